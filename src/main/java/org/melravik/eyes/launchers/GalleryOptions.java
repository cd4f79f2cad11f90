/*
 * Holds one string option, asdf, and bases equality, hashing and text form on that value alone.
 * The serializer builds it from a presence bitmask and the value.
 */
package org.melravik.eyes.launchers;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.Serializable;

@Serializable
public final class GalleryOptions implements ComponentOptions {
    public static final GalleryOptions$Companion Companion = new GalleryOptions$Companion();
    public final String asdf;

    @Override
    public final String toString() {
        return "GalleryOptions(asdf=" + this.asdf + ')';
    }

    @Override
    public final int hashCode() {
        // Uses only the string's hash, which matches equals comparing only asdf.
        return this.asdf.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Also returns false for null, because instanceof is false for null.
        if (!(obj instanceof GalleryOptions)) {
            return false;
        }
        GalleryOptions galleryOptions = (GalleryOptions) obj;
        return Intrinsics.areEqual(this.asdf, galleryOptions.asdf);
    }

    // Bit 0 of seen tells whether asdf was present; otherwise it falls back to "".
    public GalleryOptions(int seen, String asdf) {
        if ((seen & 1) == 0) {
            this.asdf = "";
        } else {
            this.asdf = asdf;
        }
    }
}
