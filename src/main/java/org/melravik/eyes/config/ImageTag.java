/*
 * Holds an immutable name and color pair that is serializable through ImageTag$$serializer. Its
 * equality and hashing are based on both strings.
 */
package org.melravik.eyes.config;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.Serializable;

@Serializable
public final class ImageTag {
    public final String name;
    public final String color;

    public static final ImageTag$Companion Companion = new ImageTag$Companion();

    public ImageTag(int seenFields, String name, String color) {
        // Both fields (bits 0 and 1) are required.
        if (3 != (seenFields & 3)) {
            // This reports the absent required elements by name, using the descriptor and the
            // mask. The branch never falls through to assignment.
            PluginExceptionsKt.throwMissingFieldException(seenFields, 3, ImageTag$$serializer.descriptor);
            throw null;
        }
        this.name = name;
        this.color = color;
    }

    @Override
    public String toString() {
        return "ImageTag(name=" + this.name + ", color=" + this.color + ')';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ImageTag)) return false;
        ImageTag imageTag = (ImageTag) o;
        // Equality compares both fields in turn, which is consistent with hashCode combining the
        // same two fields.
        if (!Intrinsics.areEqual(this.name, imageTag.name)) return false;
        return Intrinsics.areEqual(this.color, imageTag.color);
    }

    @Override
    public int hashCode() {
        // The name hash is multiplied by 31 before the color hash is added, so swapping the two
        // values usually changes the result.
        int result = name.hashCode();
        return result * 31 + color.hashCode();
    }
}
