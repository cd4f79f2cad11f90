/*
 * Three outcomes that fit all four login result types through LoginGenericResponses.
 */
package org.melravik.eyes.net;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum LoginGenResp implements LoginGenericResponses {
    DONE,
    INVALID,
    OFFLINE;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
