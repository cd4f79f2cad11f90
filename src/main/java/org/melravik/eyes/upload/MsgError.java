/*
 * Two fixed UiError constants; getEntries returns them as a Kotlin EnumEntries list built once
 * from values().
 */
package org.melravik.eyes.upload;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum MsgError implements UiError {
    ERR_ALREADYPENDING,
    ERR_VERSION;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
