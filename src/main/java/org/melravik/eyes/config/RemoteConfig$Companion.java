/*
 * Gives callers RemoteConfig's serializer by returning the shared RemoteConfig$$serializer
 * singleton.
 */
package org.melravik.eyes.config;

import kotlinx.serialization.KSerializer;

public final class RemoteConfig$Companion {
    public final KSerializer<RemoteConfig> serializer() {
        return RemoteConfig$$serializer.INSTANCE;
    }
}
