/*
 * Enum of twenty named constants, also exposed as a cached EnumEntries list.
 */
package org.melravik.eyes.resources;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum Icons {
    Camera, Forms, PhotoLibrary, AddAPhoto, CircleNotifications, ControlPoint, DirectionsWalk, Festival, Forest, Map, Park, Settings, Location, Star, StarBorder, Visibility, VisibilityOff, WhereToVote, Pentagon, QuestionMark;

    /**
     * Built once at class initialization from values(), so getEntries returns the same list, in
     * declaration order, on every call.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
