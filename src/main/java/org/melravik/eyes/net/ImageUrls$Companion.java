/*
 * Exposes the single shared ImageUrls serializer instance.
 */
package org.melravik.eyes.net;

import kotlinx.serialization.KSerializer;

public final class ImageUrls$Companion {
    public final KSerializer<ImageUrls> serializer() {
        return ImageUrls$$serializer.INSTANCE;
    }
}
