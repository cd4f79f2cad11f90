/*
 * Supplies PhotoField$Properties$$serializer.INSTANCE as the serializer for PhotoField$Properties.
 */
package org.melravik.eyes.forms.fields;

import kotlinx.serialization.KSerializer;

public final class PhotoField$Properties$Companion {
    public final KSerializer serializer() {
        return PhotoField$Properties$$serializer.INSTANCE;
    }
}
