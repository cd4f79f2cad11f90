/*
 * Builds the navigation action that opens a form: the static openForm hands off to the single
 * shared Companion instance, which wraps the draft string and finish flag in a new OpenForm.
 */
package org.melravik.eyes.android;

import androidx.navigation.NavDirections;

public abstract class NavFormsDirections {

    public static final Companion Companion = new Companion();

    /** The global actions of nav_forms. */
    public static final class Companion {
        public NavDirections openForm(String draft, boolean shouldFinishActivity) {
            return new OpenForm(draft, shouldFinishActivity);
        }
    }

    public static NavDirections openForm(String draft, boolean shouldFinishActivity) {
        return Companion.openForm(draft, shouldFinishActivity);
    }
}
