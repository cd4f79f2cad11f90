package org.melravik.eyes.android.startup;

import okio.Timeout$Companion;

/**
 * Holds the navigation actions that leave the loading screen, such as reloadUi.
 */
public abstract class LoadingFragmentDirections {
    /**
     * The first argument only picks which helper variant the shared class uses here.
     */
    public static final Timeout$Companion Companion = new Timeout$Companion(17, 0);
}
