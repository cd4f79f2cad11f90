/*
 * Gives callers the shared UploadFormsResponse serializer,
 * UploadFormsResponse$$serializer.INSTANCE.
 */
package org.melravik.eyes.net;

import kotlinx.serialization.KSerializer;

public final class UploadFormsResponse$Companion {
    public final KSerializer<UploadFormsResponse> serializer() {
        return UploadFormsResponse$$serializer.INSTANCE;
    }
}
