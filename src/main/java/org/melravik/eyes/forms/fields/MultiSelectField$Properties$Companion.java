/*
 * Exposes the shared Properties serializer instance to callers.
 */
package org.melravik.eyes.forms.fields;

import kotlinx.serialization.KSerializer;

public final class MultiSelectField$Properties$Companion {
    public final KSerializer serializer() {
        return MultiSelectField$Properties$$serializer.INSTANCE;
    }
}
