/*
 * A single EMPTY outcome accepted as a general, confirm or reset login result, with a cached
 * entries list.
 */
package org.melravik.eyes.net;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum LoginValidateResp implements LoginResult, LoginConfirmResult, LoginResetResult {
    EMPTY;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
