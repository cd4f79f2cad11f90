/*
 * Exposes PhotoField$$serializer.INSTANCE as the serializer for PhotoField.
 */
package org.melravik.eyes.forms.fields;

import kotlinx.serialization.KSerializer;

public final class PhotoField$Companion {
    public final KSerializer<PhotoField> serializer() {
        return PhotoField$$serializer.INSTANCE;
    }
}
