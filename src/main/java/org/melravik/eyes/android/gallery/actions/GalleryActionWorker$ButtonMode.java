package org.melravik.eyes.android.gallery.actions;

import kotlin.enums.EnumEntriesKt;
import io.ktor.http.QueryKt;

import kotlin.enums.EnumEntries;

/**
 * Mode of the gallery action button: close, back or clear.
 */
public enum GalleryActionWorker$ButtonMode 
{
    CLOSE, BACK, CLEAR;

    /**
     * Built once from values(), so getEntries returns the same shared instance every time.
     */
    private static final EnumEntries<GalleryActionWorker$ButtonMode> $ENTRIES = EnumEntriesKt.enumEntries(values());


    public static EnumEntries<GalleryActionWorker$ButtonMode> getEntries() 
    {
        return $ENTRIES;
    }
}
