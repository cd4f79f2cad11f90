/*
 * Returns the single shared UploadFormsRequest serializer,
 * UploadFormsRequest$$serializer.INSTANCE, to callers.
 */
package org.melravik.eyes.net;

import kotlinx.serialization.KSerializer;

public final class UploadFormsRequest$Companion {
    public final KSerializer<UploadFormsRequest> serializer() {
        return UploadFormsRequest$$serializer.INSTANCE;
    }
}
