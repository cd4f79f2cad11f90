/*
 * Hands callers the shared UnknownField serializer instance.
 */
package org.melravik.eyes.forms.fields;

import kotlinx.serialization.KSerializer;

public final class UnknownField$Companion {
    public final KSerializer<UnknownField> serializer() {
        return UnknownField$$serializer.INSTANCE;
    }
}
