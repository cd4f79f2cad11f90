/*
 * Hands out the single SessionInformation serializer instance, so callers reach it through
 * SessionInformation.Companion.
 */
package org.melravik.eyes.net;

import kotlinx.serialization.KSerializer;

public final class SessionInformation$Companion {
    public final KSerializer<SessionInformation> serializer() {
        return SessionInformation$$serializer.INSTANCE;
    }
}
