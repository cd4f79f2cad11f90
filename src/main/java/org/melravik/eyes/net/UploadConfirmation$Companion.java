/*
 * Returns the single UploadConfirmation serializer, reached through UploadConfirmation.Companion.
 */
package org.melravik.eyes.net;

import kotlinx.serialization.KSerializer;

public final class UploadConfirmation$Companion {
    public final KSerializer<UploadConfirmation> serializer() {
        return UploadConfirmation$$serializer.INSTANCE;
    }
}
