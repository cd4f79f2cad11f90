/*
 * Returns the single TokenInformationRequest serializer, reached as
 * TokenInformationRequest.Companion.serializer().
 */
package org.melravik.eyes.net;

import kotlinx.serialization.KSerializer;

public final class TokenInformationRequest$Companion {
    public final KSerializer<TokenInformationRequest> serializer() {
        return TokenInformationRequest$$serializer.INSTANCE;
    }
}
