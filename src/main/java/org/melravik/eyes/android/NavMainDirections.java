package org.melravik.eyes.android;

import okio.Timeout$Companion;

public abstract class NavMainDirections {

    /**
     * Companion built with the arguments 4 and 0.
     */
    public static final Timeout$Companion Companion = new Timeout$Companion(4, 0);
}
