package org.melravik.eyes.upload;

import kotlinx.serialization.KSerializer;

/**
 * Gives callers the single shared RegisteredImage serializer instead of building a new one.
 */
public final class RegisteredImage$Companion {
    public final KSerializer<RegisteredImage> serializer() {
        return RegisteredImage$$serializer.INSTANCE;
    }
}
