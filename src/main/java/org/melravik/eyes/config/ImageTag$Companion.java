/*
 * Exposes the shared ImageTag serializer through ImageTag.Companion.
 */
package org.melravik.eyes.config;

import kotlinx.serialization.KSerializer;

public final class ImageTag$Companion {
    public final KSerializer<ImageTag> serializer() {
        return ImageTag$$serializer.INSTANCE;
    }
}
