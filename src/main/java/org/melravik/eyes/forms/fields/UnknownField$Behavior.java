/*
 * Three ways to handle an unrecognized field; isDataValid rejects an active field only under FAIL.
 */
package org.melravik.eyes.forms.fields;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum UnknownField$Behavior {
    FAIL,
    DISPLAY,
    HIDE;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
