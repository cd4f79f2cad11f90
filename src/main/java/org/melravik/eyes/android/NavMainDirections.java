/*
 * Builds the argument-free navigation action with id R.id.open_gallery: the static openGallery
 * hands off to the single shared Companion instance, which returns an ActionOnlyNavDirections.
 */
package org.melravik.eyes.android;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public abstract class NavMainDirections {

    public static final Companion Companion = new Companion();

    /** The global actions of nav_main. */
    public static final class Companion {
        public NavDirections openGallery() {
            return new ActionOnlyNavDirections(R.id.open_gallery);
        }
    }

    public static NavDirections openGallery() {
        return Companion.openGallery();
    }
}
