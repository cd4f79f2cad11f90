/*
 * One outcome that implements LoginResetResult alone, with a cached entries list.
 */
package org.melravik.eyes.net;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum LoginResetResp implements LoginResetResult {
    RESET_STEP2;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
