/*
 * States that the main view model's setupControl holds, posted elsewhere as LOGIN and VALIDATE.
 * getEntries returns a list built once from values().
 */
package org.melravik.eyes.android.startup;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum SetupState {
    START,
    PERMISSIONS,
    LOGIN,
    VALIDATE,
    DONE;

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
