/*
 * Gives callers the single shared ImageUploadState serializer instead of building a new one.
 */
package org.melravik.eyes.upload;

import kotlinx.serialization.KSerializer;

public final class ImageUploadState$Companion {
    public final KSerializer<ImageUploadState> serializer() {
        return ImageUploadState$$serializer.INSTANCE;
    }
}
