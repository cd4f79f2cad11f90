/*
 * Returns the single shared UploadRequest serializer, UploadRequest$$serializer.INSTANCE, to
 * callers.
 */
package org.melravik.eyes.net;

import kotlinx.serialization.KSerializer;

public final class UploadRequest$Companion {
    public final KSerializer<UploadRequest> serializer() {
        return UploadRequest$$serializer.INSTANCE;
    }
}
