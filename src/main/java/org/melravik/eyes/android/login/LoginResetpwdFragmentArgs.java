/*
 * Reads the username argument of the password reset screen from a Bundle, the counterpart of
 * ActionResetpwd.getArguments, and compares instances by username alone.
 */
package org.melravik.eyes.android.login;

import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;

import androidx.navigation.NavArgs;

public final class LoginResetpwdFragmentArgs implements NavArgs {
    public final String username;

    @Override
    public final String toString() {
        return new StringBuilder("LoginResetpwdFragmentArgs(username=").append(username).append(')').toString();
    }

    public LoginResetpwdFragmentArgs(String username) {
        this.username = username;
    }

    public static final LoginResetpwdFragmentArgs fromBundle(Bundle bundle) {
        // Sets the class loader before reading, so the bundle can unparcel its contents with this
        // app's classes.
        bundle.setClassLoader(LoginResetpwdFragmentArgs.class.getClassLoader());
        // A missing key and a key stored with a null value both give a null username. For example,
        // the bundle from new ActionResetpwd(null) yields a username of null.
        return new LoginResetpwdFragmentArgs(bundle.containsKey("username") ? bundle.getString("username") : null);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LoginResetpwdFragmentArgs)) {
            return false;
        }
        LoginResetpwdFragmentArgs args = (LoginResetpwdFragmentArgs) other;
        if (!Intrinsics.areEqual(username, args.username)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String username = this.username;
        return username == null ? 0 : username.hashCode();
    }
}
