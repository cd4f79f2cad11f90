/*
 * Wraps a list of ImageMetadata items, sent under the key "media", as an immutable value object.
 * The public constructor rejects a null list. The seen-mask constructor is the one
 * UploadRequest$$serializer calls, and it rejects input that lacked "media". Equality, hash code
 * and text form all go through the list.
 */
package org.melravik.eyes.net;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.ArrayListSerializer;

import org.melravik.eyes.resources.ImageMetadata;

@Serializable
public final class UploadRequest {
    public static final UploadRequest$Companion Companion;
    public static final KSerializer[] $childSerializers;
    public final List media;

    static {
        Companion = new UploadRequest$Companion();
        // The media list is encoded through a list serializer of image metadata, keeping order
        // and duplicates; it must stay at index 0.
        $childSerializers = new KSerializer[]{new ArrayListSerializer(ImageMetadata.Companion.serializer())};
    }

    // Used by the generated serializer; bit 0 of seen marks a decoded "media" field.
    public UploadRequest(int seen, List list) {
        if (1 != (seen & 1)) {
            // throwMissingFieldException throws MissingFieldException naming the absent field, so
            // the following throw null is not reached; it only ends the branch so media need not
            // be assigned.
            PluginExceptionsKt.throwMissingFieldException(seen, 1, UploadRequest$$serializer.descriptor);
            throw null;
        }
        this.media = list;
    }

    public UploadRequest(List media) {
        Intrinsics.checkNotNullParameter(media, "media");
        this.media = media;
    }

    public final String toString() {
        return new StringBuilder("UploadRequest(media=").append(this.media).append(')').toString();
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UploadRequest)) {
            return false;
        }
        UploadRequest uploadRequest = (UploadRequest) obj;
        if (!Intrinsics.areEqual(this.media, uploadRequest.media)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Delegates to the list's hashCode, consistent with equals comparing only media.
        return this.media.hashCode();
    }
}
