/*
 * Holds the optional unit conversion of a float field's properties, decoded through the serializer
 * that the Companion returns. The constructor takes a presence bitmask and the decoded value, so
 * an element missing from input becomes null. Equality and hashing depend only on unitConversion,
 * so two instances with no conversion are equal and both hash to 0.
 */
package org.melravik.eyes.forms.fields;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.Serializable;

@Serializable
public final class FloatField$Properties {

    public static final FloatField$Properties$Companion Companion = new FloatField$Properties$Companion();

    public final FloatField$UnitConversion unitConversion;

    // bit 0 of i tells whether unitConversion was present when decoding
    public FloatField$Properties(int seen, FloatField$UnitConversion unitConversion) {
        // A clear bit 0 forces null even if a value argument was passed; for example seen = 0 yields
        // null, while seen = 1 keeps the given conversion.
        if ((seen & 1) == 0) {
            this.unitConversion = null;
        } else {
            this.unitConversion = unitConversion;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FloatField$Properties)) {
            return false;
        }
        return Intrinsics.areEqual(this.unitConversion, ((FloatField$Properties) other).unitConversion);
    }

    @Override
    public final int hashCode() {
        FloatField$UnitConversion unitConversion = this.unitConversion;
        if (unitConversion == null) {
            return 0;
        }
        return unitConversion.hashCode();
    }

    @Override
    public final String toString() {
        return "Properties(unitConversion=" + this.unitConversion + ")";
    }
}
