/*
 * Navigation arguments for the form fragment. fromBundle rebuilds them from a Bundle: draft must
 * be a non-null string, and shouldFinishActivity defaults to false. equals, hashCode and toString
 * work by value, so two instances holding the same values are interchangeable.
 */
package org.melravik.eyes.android.forms;

import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;

import androidx.navigation.NavArgs;

public final class FormFragmentArgs implements NavArgs {
    public final String draft;

    public final boolean shouldFinishActivity;

    public FormFragmentArgs(String draft, boolean shouldFinishActivity) {
        this.draft = draft;
        this.shouldFinishActivity = shouldFinishActivity;
    }

    public static final FormFragmentArgs fromBundle(Bundle __bundle) {
        // The class loader is set before any read, so values the Bundle unparcels resolve against
        // this app's classes.
        __bundle.setClassLoader(FormFragmentArgs.class.getClassLoader());
        if (__bundle.containsKey("draft")) {
            String draft;
            draft = __bundle.getString("draft");
            // A draft key that is present but holds null is rejected just like a missing key, only
            // with a different message.
            if (draft == null) {
                throw new IllegalArgumentException("Argument \"draft\" is marked as non-null but was passed a null value.");
            } else {
                boolean shouldFinishActivity;
                if (__bundle.containsKey("shouldFinishActivity")) {
                    shouldFinishActivity = __bundle.getBoolean("shouldFinishActivity");
                } else {
                    shouldFinishActivity = false;
                }
                return new FormFragmentArgs(draft, shouldFinishActivity);
            }
        } else {
            throw new IllegalArgumentException("Required argument \"draft\" is missing and does not have an android:defaultValue");
        }
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        FormFragmentArgs that = (FormFragmentArgs) object;
        // areEqual compares with equals and treats two nulls as equal.
        if (!Intrinsics.areEqual(this.draft, that.draft)) {
            return false;
        }
        if (this.shouldFinishActivity != that.shouldFinishActivity) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // For example, draft "a" hashes to 97, so result is 3007; adding Boolean.hashCode(true),
        // 1231, gives 4238, while false (1237) gives 4244.
        int result = draft.hashCode() * 31;
        return Boolean.hashCode(shouldFinishActivity) + result;
    }

    @Override
    public String toString() {
        return new StringBuilder("FormFragmentArgs(draft=").append(draft)
                .append(", shouldFinishActivity=").append(shouldFinishActivity).append(')').toString();
    }

}
