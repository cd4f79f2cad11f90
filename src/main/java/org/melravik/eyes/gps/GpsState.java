/*
 * Lists six state constants and caches them once, in declaration order, as an EnumEntries list
 * that getEntries returns.
 */
package org.melravik.eyes.gps;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum GpsState {
    ACQUIRED,
    DISABLED,
    SEARCHING,
    MOCKED,
    IMPRECISE,
    UNKNOWN;
    
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
