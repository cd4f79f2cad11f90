/*
 * Exposes the shared NumberUnit serializer instance through FloatField$NumberUnit's Companion
 * field.
 */
package org.melravik.eyes.forms.fields;

import kotlinx.serialization.KSerializer;

public final class FloatField$NumberUnit$Companion {
    public final KSerializer serializer() {
        return FloatField$NumberUnit$$serializer.INSTANCE;
    }
}
