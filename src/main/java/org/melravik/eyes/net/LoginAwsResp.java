/*
 * Three login outcomes that can be used wherever a LoginAwsResponses or LoginResult is expected,
 * with a cached entries list.
 */
package org.melravik.eyes.net;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum LoginAwsResp implements LoginAwsResponses {
    ALREADY_SIGNED_IN,
    FORCE_CHANGE,
    RESET;

    private static final /* synthetic */ EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
