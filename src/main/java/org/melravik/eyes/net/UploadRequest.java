package org.melravik.eyes.net;

import androidx.core.os.BundleKt;
import androidx.core.os.BundleKt$$ExternalSyntheticOutline0;

import java.util.List;

import kotlinx.coroutines.JobKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.HashSetSerializer;

import org.melravik.eyes.resources.ImageMetadata$$serializer;

/**
 * Wire form of a media upload; "media" is required, so decoding input without it fails.
 */
@Serializable
public final class UploadRequest {
    public static final UploadRequest$Companion Companion;
    public static final KSerializer[] $childSerializers;
    public final List media;

    static {
        Companion = new UploadRequest$Companion();
        // The media list is encoded through a set serializer of image metadata, so duplicates
        // collapse on decoding; it must stay at index 0.
        $childSerializers = new KSerializer[]{new HashSetSerializer(ImageMetadata$$serializer.INSTANCE, 1)};
    }

    // Used by the generated serializer; bit 0 of seen marks a decoded "media" field.
    public UploadRequest(int seen, List list) {
        // A missing "media" field is rejected; the throw after the call only tells the compiler
        // that control never continues.
        if (1 != (seen & 1)) {
            JobKt.throwMissingFieldException(seen, 1, UploadRequest$$serializer.descriptor);
            throw null;
        }
        this.media = list;
    }

    /**
     * Null is refused here, which lets hashCode skip a null check.
     */
    public UploadRequest(List media) {
        BundleKt.checkNotNullParameter(media, "media");
        this.media = media;
    }

    public final String toString() {
        return BundleKt$$ExternalSyntheticOutline0.m(new StringBuilder("UploadRequest(media="), this.media, ')');
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UploadRequest)) {
            return false;
        }
        UploadRequest uploadRequest = (UploadRequest) obj;
        if (!BundleKt.areEqual(this.media, uploadRequest.media)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.media.hashCode();
    }
}
