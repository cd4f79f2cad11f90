/*
 * Hands out the single shared serializer instance for Location values.
 */
package org.melravik.eyes.gps;

import kotlinx.serialization.KSerializer;

public final class Location$Companion {
    public final KSerializer<Location> serializer() {
        return Location$$serializer.INSTANCE;
    }
}
