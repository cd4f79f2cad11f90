/*
 * Returns the single UploadConfirmationResponse serializer instance, reached through
 * UploadConfirmationResponse.Companion.serializer().
 */
package org.melravik.eyes.net;

import kotlinx.serialization.KSerializer;

public final class UploadConfirmationResponse$Companion {
    public final KSerializer<UploadConfirmationResponse> serializer() {
        return UploadConfirmationResponse$$serializer.INSTANCE;
    }
}
