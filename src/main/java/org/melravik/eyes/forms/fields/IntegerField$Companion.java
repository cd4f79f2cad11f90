/*
 * Provides IntegerField's shared serializer instance through serializer().
 */
package org.melravik.eyes.forms.fields;

import kotlinx.serialization.KSerializer;

public final class IntegerField$Companion {

    public final KSerializer<IntegerField> serializer() {
        return IntegerField$$serializer.INSTANCE;
    }
}
