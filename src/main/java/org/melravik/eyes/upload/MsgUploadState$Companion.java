package org.melravik.eyes.upload;

import kotlinx.serialization.KSerializer;

/**
 * Gives callers the single shared MsgUploadState serializer instead of building a new one.
 */
public final class MsgUploadState$Companion {
    public final KSerializer<MsgUploadState> serializer() {
        return MsgUploadState$$serializer.INSTANCE;
    }
}
