package org.melravik.eyes.android.startup;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import org.melravik.eyes.android.R;

/**
 * Holds the navigation actions that leave the loading screen, such as reloadUi.
 */
public abstract class LoadingFragmentDirections {
    /**
     * The first argument only picks which helper variant the shared class uses here.
     */
    public static final Companion Companion = new Companion();

    /** The actions that leave the loading screen. */
    public static final class Companion {
        public NavDirections actionLogin() {
            return new ActionOnlyNavDirections(R.id.action_login);
        }

        /** Back to the loading screen, dropping everything above it, so the UI is built anew. */
        public NavDirections reloadUi() {
            return new ActionOnlyNavDirections(R.id.reload_ui);
        }
    }

    public static NavDirections actionLogin() {
        return Companion.actionLogin();
    }
}
