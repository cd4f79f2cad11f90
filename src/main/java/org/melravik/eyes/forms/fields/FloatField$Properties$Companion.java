/*
 * Hands out the shared serializer instance for FloatField$Properties through serializer().
 */
package org.melravik.eyes.forms.fields;

import kotlinx.serialization.KSerializer;

public final class FloatField$Properties$Companion {

    public final KSerializer serializer() {
        return FloatField$Properties$$serializer.INSTANCE;
    }
}
