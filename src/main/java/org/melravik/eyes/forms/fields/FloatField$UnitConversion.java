/*
 * Describes a float field's unit conversion: an si unit name plus alternative units, with
 * selectorOptions precomputed as the alternatives followed by a unit built from si.
 * selectorOptions is derived in the constructor and left out of equals, hashCode and toString, so
 * it never affects comparisons.
 */
package org.melravik.eyes.forms.fields;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;


import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.ArrayListSerializer;


@Serializable
public final class FloatField$UnitConversion {

    public static final FloatField$UnitConversion$Companion Companion = new FloatField$UnitConversion$Companion();

    public static final KSerializer[] $childSerializers;

    public final List conversions;

    public final String si;

    public final ArrayList selectorOptions;

    static {
        // Index 1 handles conversions with the FloatField$NumberUnit serializer; index 0 is null
        // because si needs no entry here.
        $childSerializers = new KSerializer[]{null, new ArrayListSerializer(FloatField$NumberUnit$$serializer.INSTANCE)};
    }

    // both fields are required: bits 0 and 1 of i must be set
    public FloatField$UnitConversion(int seen, String si, List conversions) {
        // Both elements are mandatory: seen = 3 passes, while seen = 1 or 2 goes to
        // throwMissingFieldException with the expected mask 3.
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, FloatField$UnitConversion$$serializer.descriptor);
            throw null;
        }
        this.si = si;
        this.conversions = conversions;
        // The si unit is appended after the conversions, so with two conversions selectorOptions
        // holds three entries, the last built from si.
        this.selectorOptions = (ArrayList) CollectionsKt.plus((Iterable) conversions, (Collection) CollectionsKt.listOf(new FloatField$NumberUnit(si)));
    }

    @Override
    public final String toString() {
        return "UnitConversion(si=" + this.si + ", conversions=" + this.conversions + ")";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FloatField$UnitConversion)) {
            return false;
        }
        FloatField$UnitConversion conversion = (FloatField$UnitConversion) obj;
        return Intrinsics.areEqual(this.si, conversion.si) && Intrinsics.areEqual(this.conversions, conversion.conversions);
    }

    @Override
    public final int hashCode() {
        // Example: if si hashes to 5 and conversions to 7, the result is 5 * 31 + 7 = 162.
        return this.conversions.hashCode() + (this.si.hashCode() * 31);
    }
}
