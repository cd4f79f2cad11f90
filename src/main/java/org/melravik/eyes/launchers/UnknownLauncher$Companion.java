/*
 * Hands out the shared UnknownLauncher serializer instance.
 */
package org.melravik.eyes.launchers;

import kotlinx.serialization.KSerializer;

public final class UnknownLauncher$Companion {
    public final KSerializer<UnknownLauncher> serializer() {
        return UnknownLauncher$$serializer.INSTANCE;
    }
}
