/*
 * Exposes the shared MultiSelectField serializer instance to callers.
 */
package org.melravik.eyes.forms.fields;

import kotlinx.serialization.KSerializer;

public final class MultiSelectField$Companion {
    public final KSerializer<MultiSelectField> serializer() {
        return MultiSelectField$$serializer.INSTANCE;
    }
}
