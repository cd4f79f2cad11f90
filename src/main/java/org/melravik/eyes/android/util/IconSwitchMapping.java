/*
 * Gives each of twenty listed Icons constants a fixed number from 1 to 20, stored at the index of
 * that constant's ordinal. Any Icons constant not listed here keeps 0.
 */
package org.melravik.eyes.android.util;

import org.melravik.eyes.resources.Icons;

public abstract class IconSwitchMapping {
    public static final int[] CASES;

    static {
        // Sized by the number of Icons constants present at run time, so every ordinal has a slot.
        // For example, CASES[Icons.Map.ordinal()] is 10 wherever Map sits in the enum.
        int[] mapping = new int[Icons.values().length];
        // Guards each assignment separately. If a constant is missing from Icons at run time,
        // NoSuchFieldError is caught, its slot stays 0, and the remaining entries are still
        // filled.
        try {
            mapping[Icons.Camera.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Icons.Forms.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Icons.PhotoLibrary.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Icons.AddAPhoto.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Icons.CircleNotifications.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Icons.ControlPoint.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Icons.DirectionsWalk.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Icons.Festival.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Icons.Forest.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Icons.Map.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Icons.Park.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Icons.Settings.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Icons.Location.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Icons.Star.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Icons.StarBorder.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Icons.Visibility.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Icons.VisibilityOff.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Icons.WhereToVote.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Icons.Pentagon.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Icons.QuestionMark.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
        CASES = mapping;
    }
}
