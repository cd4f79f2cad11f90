/*
 * Gives callers the shared PendingResources$$serializer instance, typed as a PendingResources
 * serializer.
 */
package org.melravik.eyes.upgrade;

import kotlinx.serialization.KSerializer;

public final class PendingResources$Companion {
    public final KSerializer<PendingResources> serializer() {
        return PendingResources$$serializer.INSTANCE;
    }
}
