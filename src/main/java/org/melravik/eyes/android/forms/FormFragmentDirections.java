package org.melravik.eyes.android.forms;

import okio.Timeout$Companion;

public abstract class FormFragmentDirections {
    /**
     * Shared instance created once when the class loads; the constructor arguments 7 and 0 are
     * passed as given.
     */
    public static final Timeout$Companion Companion;

    static {
        Companion = new Timeout$Companion(7, 0);
    }
}
