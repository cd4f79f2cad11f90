/*
 * Maps each RegistrationState constant's ordinal to a fixed case number from 1 to 4, in a table
 * built once when the class loads.
 */
package org.melravik.eyes.upload;

import org.melravik.eyes.config.RegistrationState;

public abstract class RegistrationStateSwitchMapping {
    public static final int[] CASES;

    static {
        // The table is sized by the enum's count of constants at run time, and any slot not set
        // below stays 0. A NoSuchFieldError is caught for each constant, so a constant missing at
        // run time leaves 0 instead of failing class initialization.
        int[] mapping = new int[RegistrationState.values().length];
        try {
            mapping[RegistrationState.NONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[RegistrationState.INVALID.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[RegistrationState.API.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[RegistrationState.MESSENGER.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        CASES = mapping;
    }
}
