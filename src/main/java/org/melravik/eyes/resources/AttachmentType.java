/*
 * Two-valued enum, STANDALONE or ATTACHMENT, also exposed as an EnumEntries list built once from
 * values().
 */
package org.melravik.eyes.resources;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum AttachmentType {
    STANDALONE, ATTACHMENT;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
