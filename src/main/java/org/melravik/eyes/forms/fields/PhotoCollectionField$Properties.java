/*
 * Immutable serializable holder of two nullable settings, a range and camera options, built by the
 * generated serializer from a presence mask. Equality and hashing compare both fields with
 * null-safe checks, so two instances whose fields are both null are equal.
 */
package org.melravik.eyes.forms.fields;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.Serializable;

import org.melravik.eyes.launchers.CameraOptions;

@Serializable
public final class PhotoCollectionField$Properties {
    public static final PhotoCollectionField$Properties$Companion Companion = new PhotoCollectionField$Properties$Companion();
    public final Range range;
    public final CameraOptions camOptions;

    // used by the generated serializer; seenMask marks which fields were present
    public PhotoCollectionField$Properties(int seenMask, Range range, CameraOptions camOptions) {
        // Bits follow the serializer: bit 0 for range and bit 1 for camera options. A clear bit
        // forces null even if an argument was passed, so mask 2 keeps only camOptions.
        if ((seenMask & 1) == 0) {
            this.range = null;
        } else {
            this.range = range;
        }
        if ((seenMask & 2) == 0) {
            this.camOptions = null;
        } else {
            this.camOptions = camOptions;
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PhotoCollectionField$Properties)) {
            return false;
        }
        PhotoCollectionField$Properties other = (PhotoCollectionField$Properties) o;
        if (!Intrinsics.areEqual(range, other.range)) {
            return false;
        }
        if (!Intrinsics.areEqual(camOptions, other.camOptions)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Range range = this.range;
        // Computes 31 times the range hash plus the camOptions hash, using 0 for each null field,
        // consistent with equals.
        int result = (range == null ? 0 : range.hashCode()) * 31;
        CameraOptions camOptions = this.camOptions;
        return result + (camOptions != null ? camOptions.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "Properties(range=" + range + ", camOptions=" + camOptions + ")";
    }
}
