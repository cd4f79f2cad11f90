/*
 * Exposes the single shared DateField serializer instance through the companion object.
 */
package org.melravik.eyes.forms.fields;

import kotlinx.serialization.KSerializer;

public final class DateField$Companion {
    public final KSerializer<DateField> serializer() {
        return DateField$$serializer.INSTANCE;
    }
}
