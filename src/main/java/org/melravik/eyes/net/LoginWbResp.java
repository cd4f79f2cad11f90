/*
 * Two outcomes that fit LoginResult but neither the confirm nor the reset result type.
 */
package org.melravik.eyes.net;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum LoginWbResp implements LoginResult {
    SERVER500,
    OUTOFDATE;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
