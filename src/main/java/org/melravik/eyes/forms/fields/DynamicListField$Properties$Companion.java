/*
 * Returns the shared serializer instance for DynamicListField$Properties through the static
 * Companion field.
 */
package org.melravik.eyes.forms.fields;

import kotlinx.serialization.KSerializer;

public final class DynamicListField$Properties$Companion {
    public final KSerializer serializer() {
        return DynamicListField$Properties$$serializer.INSTANCE;
    }
}
