/*
 * One outcome that is valid as a confirm or reset result but not as a LoginResult.
 */
package org.melravik.eyes.net;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum LoginNewPwdResp implements LoginConfirmResult, LoginResetResult {
    PWD_NOT_MATCHING;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
