/*
 * Lists the three modes a gallery action button can take; getEntries returns them in declaration
 * order.
 */
package org.melravik.eyes.android.gallery.actions;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum ButtonMode 
{
    CLOSE, BACK, CLEAR;

    /**
     * Built once from values() and shared by every call to getEntries.
     */
    private static final EnumEntries<ButtonMode> $ENTRIES = EnumEntriesKt.enumEntries(values());


    public static EnumEntries<ButtonMode> getEntries() 
    {
        return $ENTRIES;
    }
}
