/*
 * Three fixed UiError constants; getEntries returns them as a Kotlin EnumEntries list built once
 * from values().
 */
package org.melravik.eyes.upload;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum ApiError implements UiError {
    ERR_NETWORK,
    ERR_UNAUTH,
    ERR_INTERRUPT;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
