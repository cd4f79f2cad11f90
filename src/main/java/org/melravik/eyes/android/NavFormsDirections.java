package org.melravik.eyes.android;

import okio.Timeout$Companion;

public abstract class NavFormsDirections {

    /**
     * Companion built with the arguments 3 and 0.
     */
    public static final Timeout$Companion Companion = new Timeout$Companion(3, 0);
}
