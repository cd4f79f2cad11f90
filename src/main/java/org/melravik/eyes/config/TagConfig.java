/*
 * Holds the tag list and gallery flag that TagConfig$$serializer reads and writes. An empty list
 * and false are the defaults in both constructors. Equality, hashing and the text form each cover
 * both fields.
 */
package org.melravik.eyes.config;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlin.collections.EmptyList;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.ArrayListSerializer;

@Serializable
public final class TagConfig {
    public static final TagConfig$Companion Companion = new TagConfig$Companion();
    /**
     * Index 0 serializes tags as a list of ImageTag values, in their order, duplicates kept.
     * Index 1 is null because a boolean needs no generic serializer.
     */
    public static final KSerializer[] $childSerializers = {new ArrayListSerializer(ImageTag$$serializer.INSTANCE), null};
    public final boolean enableInGallery;
    public final List<ImageTag> tags;

    /**
     * The deserializer calls this with its presence mask, and a clear bit selects the default. For
     * example, seen = 1 keeps the decoded tags and sets enableInGallery to false.
     */
    public TagConfig(int seen, List tags, boolean enableInGallery) {
        this.tags = (seen & 1) == 0 ? EmptyList.INSTANCE : tags;
        if ((seen & 2) == 0) {
            this.enableInGallery = false;
        } else {
            this.enableInGallery = enableInGallery;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TagConfig)) {
            return false;
        }
        TagConfig tagConfig = (TagConfig) obj;
        return Intrinsics.areEqual(this.tags, tagConfig.tags) && this.enableInGallery == tagConfig.enableInGallery;
    }

    @Override
    public final int hashCode() {
        // Adds the flag's hash to 31 times the list's hash. For an empty list and false this is
        // 1237 + 31 * 1 = 1268.
        return Boolean.hashCode(this.enableInGallery) + (this.tags.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("TagConfig(tags=");
        sb.append(this.tags);
        sb.append(", enableInGallery=");
        return sb.append(this.enableInGallery).append(')').toString();
    }

    public TagConfig() {
        EmptyList emptyList = EmptyList.INSTANCE;
        this.tags = emptyList;
        this.enableInGallery = false;
    }
}
