/*
 * Returns the shared serializer instance used to encode and decode CameraLauncher values.
 */
package org.melravik.eyes.launchers;

import kotlinx.serialization.KSerializer;

public final class CameraLauncher$Companion {
    public final KSerializer<CameraLauncher> serializer() {
        return CameraLauncher$$serializer.INSTANCE;
    }
}
