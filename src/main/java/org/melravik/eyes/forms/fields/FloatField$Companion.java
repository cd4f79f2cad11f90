/*
 * Exposes the shared FloatField serializer instance through FloatField's Companion field.
 */
package org.melravik.eyes.forms.fields;

import kotlinx.serialization.KSerializer;

public final class FloatField$Companion {
    public final KSerializer<FloatField> serializer() {
        return FloatField$$serializer.INSTANCE;
    }
}
