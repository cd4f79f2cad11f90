/*
 * Carries the open_form navigation action with a draft string and a flag. It packs both into a
 * Bundle for the destination and gives value equality over those two fields.
 */
package org.melravik.eyes.android;

import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;

import androidx.navigation.NavDirections;

import org.melravik.eyes.android.R;

public final class OpenForm implements NavDirections {
    public final String draft;
    public final boolean shouldFinishActivity;
    public final int actionId;

    public OpenForm(String draft, boolean shouldFinishActivity) {
        this.draft = draft;
        this.shouldFinishActivity = shouldFinishActivity;
        actionId = R.id.open_form;
    }

    @Override
    public int getActionId() {
        return actionId;
    }

    @Override
    public Bundle getArguments() {
        // Each call builds a fresh Bundle whose keys must match the argument names the destination
        // declares.
        Bundle arguments = new Bundle();
        arguments.putString("draft", this.draft);
        arguments.putBoolean("shouldFinishActivity", this.shouldFinishActivity);
        return arguments;
    }

    @Override
    public String toString() {
        return "OpenForm(draft=" + draft + ", shouldFinishActivity=" + shouldFinishActivity + ')';
    }

    @Override
    public int hashCode() {
        int result = draft.hashCode();
        // Folds the flag into the draft hash with multiplier 31, using the same two fields that
        // equals compares.
        result = 31 * result + Boolean.hashCode(shouldFinishActivity);
        return result;
    }

    @Override
    public boolean equals(Object other) {
        // actionId takes no part in equality because the constructor always sets it to
        // R.id.open_form.
        if (this == other) return true;
        if (!(other instanceof OpenForm)) return false;

        OpenForm that = (OpenForm) other;
        if (!Intrinsics.areEqual(this.draft, that.draft)) return false;
        return this.shouldFinishActivity == that.shouldFinishActivity;
    }
}
