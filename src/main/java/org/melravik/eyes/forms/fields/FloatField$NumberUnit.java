/*
 * Names a measurement unit together with a float ratio; it is built directly from a name with
 * ratio 1, or by its serializer with both values required.
 */
package org.melravik.eyes.forms.fields;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.Serializable;

@Serializable
public final class FloatField$NumberUnit {
    public static final FloatField$NumberUnit$Companion Companion = new FloatField$NumberUnit$Companion();
    public final String name;
    public final float ratio;

    /**
     * Direct construction always sets ratio to 1.0f; a null name is rejected.
     */
    public FloatField$NumberUnit(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
        this.ratio = 1.0f;
    }

    public FloatField$NumberUnit(int seenFields, String name, float ratio) {
        // both name and ratio are required
        if (3 != (seenFields & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 3, FloatField$NumberUnit$$serializer.descriptor);
            throw null;
        }
        this.name = name;
        this.ratio = ratio;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FloatField$NumberUnit)) {
            return false;
        }
        FloatField$NumberUnit numberUnit = (FloatField$NumberUnit) other;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, which keeps
        // equals consistent with Float.hashCode.
        return Intrinsics.areEqual(this.name, numberUnit.name) && Float.compare(this.ratio, numberUnit.ratio) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.ratio) + (this.name.hashCode() * 31);
    }

    @Override
    public final String toString() {
        // Only the name is shown, so two units that differ only in ratio print the same.
        return this.name;
    }
}
