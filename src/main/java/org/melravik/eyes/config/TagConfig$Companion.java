/*
 * Returns the shared TagConfig$$serializer singleton as TagConfig's serializer.
 */
package org.melravik.eyes.config;

import kotlinx.serialization.KSerializer;

public final class TagConfig$Companion {
    public final KSerializer<TagConfig> serializer() {
        return TagConfig$$serializer.INSTANCE;
    }
}
