/*
 * Holds an upload request's id together with its registered images, and is serialized through
 * ImageUploadState$$serializer. The mask-taking constructor is the decoding path and fills in an
 * empty list when none was read. The two-argument constructor stores exactly what it is given.
 * Equality and hashing cover both fields.
 */
package org.melravik.eyes.upload;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.EmptyList;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.ArrayListSerializer;

@Serializable
public final class ImageUploadState {
    public static final ImageUploadState$Companion Companion = new ImageUploadState$Companion();
    /**
     * Index 0 is null because the serializer writes requestId with StringSerializer directly; only
     * index 1, the list of RegisteredImage, is read from here.
     */
    public static final KSerializer[] $childSerializers = {null,
            new ArrayListSerializer(RegisteredImage$$serializer.INSTANCE)};
    public final String requestId;
    public final List<RegisteredImage> registeredImages;

    // used by the serializer; seenFields has one bit per decoded element
    public ImageUploadState(int seenFields, String requestId, List registeredImages) {
        // requestId is required: a mask without bit 1, such as 2 or 0, throws
        // MissingFieldException, and no object is built.
        if (1 != (seenFields & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 1, ImageUploadState$$serializer.descriptor);
            throw null;
        }
        this.requestId = requestId;
        // An absent list (mask 1) becomes the shared empty list, which the serializer treats as
        // the default.
        if ((seenFields & 2) == 0) {
            this.registeredImages = EmptyList.INSTANCE;
        } else {
            this.registeredImages = registeredImages;
        }
    }

    public ImageUploadState(String requestId, ArrayList<RegisteredImage> registeredImages) {
        this.requestId = requestId;
        this.registeredImages = registeredImages;
    }

    public String toString() {
        return "ImageUploadState(requestId=" + this.requestId + ", registeredImages=" + this.registeredImages + ")";
    }

    public int hashCode() {
        // Combines the two hashes as 31 * requestId hash + list hash, consistent with equals,
        // which compares the same two fields.
        int result = this.requestId.hashCode();
        result = result * 31 + this.registeredImages.hashCode();
        return result;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ImageUploadState)) {
            return false;
        }
        ImageUploadState state = (ImageUploadState) other;
        return Intrinsics.areEqual(this.requestId, state.requestId)
                && Intrinsics.areEqual(this.registeredImages, state.registeredImages);
    }
}
