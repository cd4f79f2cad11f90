/*
 * Hands out the shared FloatField$UnitConversion serializer instance through serializer().
 */
package org.melravik.eyes.forms.fields;

import kotlinx.serialization.KSerializer;

public final class FloatField$UnitConversion$Companion {

    public final KSerializer serializer() {
        return FloatField$UnitConversion$$serializer.INSTANCE;
    }
}
