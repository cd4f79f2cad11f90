/*
 * Navigation action that carries a username to the password reset destination. getActionId names
 * the action, and getArguments packs the username under the "username" key, which
 * LoginResetpwdFragmentArgs.fromBundle reads back; equality and hashing depend on the username
 * alone.
 */
package org.melravik.eyes.android.login;

import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;

import androidx.navigation.NavDirections;

import org.melravik.eyes.android.R;

public final class ActionResetpwd implements NavDirections {
    public final String username;

    @Override
    public final String toString() {
        return new StringBuilder("ActionResetpwd(username=").append(username).append(')').toString();
    }

    public ActionResetpwd(String username) {
        this.username = username;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ActionResetpwd)) {
            return false;
        }
        ActionResetpwd resetpwd = (ActionResetpwd) other;
        if (!Intrinsics.areEqual(username, resetpwd.username)) {
            return false;
        }
        return true;
    }

    @Override
    public final int getActionId() {
        return R.id.action_resetpwd;
    }

    @Override
    public final Bundle getArguments() {
        // Builds a new Bundle on each call. A null username is still stored under the key, so the
        // receiving side sees the key as present.
        Bundle bundle = new Bundle();
        bundle.putString("username", username);
        return bundle;
    }

    @Override
    public final int hashCode() {
        String username = this.username;
        // A null username hashes to 0, which agrees with equals, where two null usernames compare
        // equal.
        return username == null ? 0 : username.hashCode();
    }
}
