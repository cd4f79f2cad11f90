/*
 * Holds a non-null photo list and an optional data list as a serializable value. The serializer's
 * constructor fills missing fields from a presence mask, and the companion's fallback uses the
 * defaults-mask constructor. The direct constructor rejects a null photo list, and equals and
 * hashCode cover both fields.
 */
package org.melravik.eyes.forms.fields;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlin.collections.EmptyList;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class PhotoCollectionField$Data {
    public static final PhotoCollectionField$Data$Companion Companion = new PhotoCollectionField$Data$Companion();
    /**
     * Child serializers in field order: a list of strings, then a list of booleans.
     */
    public static final KSerializer[] $childSerializers = {new ArrayListSerializer(StringSerializer.INSTANCE),
            new ArrayListSerializer(BooleanSerializer.INSTANCE)};
    public final List photos;
    public final List data;

    // used by the generated serializer; seenMask marks which fields were present
    public PhotoCollectionField$Data(int seenMask, List photos, List data) {
        // Bit 0 clear means photos was absent, so it defaults to the empty list; bit 1 clear
        // leaves data null. For example, mask 1 keeps the decoded photos and sets data to null.
        this.photos = (seenMask & 1) == 0 ? EmptyList.INSTANCE : photos;
        if ((seenMask & 2) == 0) {
            this.data = null;
        } else {
            this.data = data;
        }
    }

    // defaultsMask bit 0 set means photos falls back to an empty list
    public PhotoCollectionField$Data(List photos, int defaultsMask) {
        // Data is always null on this path. Mask bit 0 swaps photos for the empty list, so mask 1
        // gives (empty list, null) whatever is passed. Mask 0 forwards photos to the checked
        // constructor, which rejects null.
        this((defaultsMask & 1) != 0 ? EmptyList.INSTANCE : photos, null);
    }

    public PhotoCollectionField$Data(List photos, List data) {
        Intrinsics.checkNotNullParameter(photos, "photos");
        this.photos = photos;
        this.data = data;
    }

    @Override
    public final String toString() {
        return "Data(photos=" + photos + ", data=" + data + ")";
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PhotoCollectionField$Data)) {
            return false;
        }
        PhotoCollectionField$Data other = (PhotoCollectionField$Data) o;
        if (!Intrinsics.areEqual(photos, other.photos)) {
            return false;
        }
        if (!Intrinsics.areEqual(data, other.data)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines both fields as 31 times the photos hash plus the data hash, with 0 for a null
        // data list, matching the fields compared in equals.
        int result = photos.hashCode() * 31;
        List data = this.data;
        return result + (data == null ? 0 : data.hashCode());
    }
}
