package org.melravik.eyes.forms.fields;

import kotlinx.serialization.KSerializer;

/**
 * Hands out the shared generated serializer instance for the properties value.
 */
public final class PhotoCollectionField$Properties$Companion {
    public final KSerializer serializer() {
        return PhotoCollectionField$Properties$$serializer.INSTANCE;
    }
}
