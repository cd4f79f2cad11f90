/*
 * Returns the shared MmsError serializer instance for callers that need a KSerializer.
 */
package org.melravik.eyes.net;

import kotlinx.serialization.KSerializer;

public final class MmsError$Companion {
    public final KSerializer<MmsError> serializer() {
        return MmsError$$serializer.INSTANCE;
    }

}
