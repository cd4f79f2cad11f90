/*
 * Hands out the shared GalleryOptions serializer instance.
 */
package org.melravik.eyes.launchers;

import kotlinx.serialization.KSerializer;

public final class GalleryOptions$Companion {
    public final KSerializer<GalleryOptions> serializer() {
        return GalleryOptions$$serializer.INSTANCE;
    }
}
