/*
 * Holds a dynamic list field's properties: a list of FormField values and an optional Range. The
 * constructor takes a presence mask from the serializer and uses defaults for any element the
 * input lacked. equals, hashCode and toString each use both fields.
 */
package org.melravik.eyes.forms.fields;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlin.collections.EmptyList;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.ArrayListSerializer;

@Serializable
public final class DynamicListField$Properties {

    public static final DynamicListField$Properties$Companion Companion = new DynamicListField$Properties$Companion();
    /**
     * Entry 0 serializes the list as FormField items; entry 1 is null, and the serializer uses
     * Range$$serializer for range instead.
     */
    public static final KSerializer[] $childSerializers = {new ArrayListSerializer(FormField.Companion.serializer()), null};

    public final List<FormField> fields;

    public final Range range;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DynamicListField$Properties)) {
            return false;
        }
        DynamicListField$Properties dynamicListField$Properties = (DynamicListField$Properties) other;
        return Intrinsics.areEqual(this.fields, dynamicListField$Properties.fields) && Intrinsics.areEqual(this.range, dynamicListField$Properties.range);
    }

    @Override
    public final int hashCode() {
        // The result is the hash of fields times 31 plus the hash of range, where a null range
        // adds 0.
        int iHashCode = this.fields.hashCode() * 31;
        Range range = this.range;
        return iHashCode + (range == null ? 0 : range.hashCode());
    }

    @Override
    public final String toString() {
        return "Properties(fields=" + this.fields + ", range=" + this.range + ')';
    }

    // bit 0 / bit 1 of the mask tell whether fields / range were given
    public DynamicListField$Properties(int seen, List list, Range range) {
        // With seen = 3 both arguments are kept; with seen = 1 the list is kept and range becomes
        // null, whatever value is passed for it.
        if ((seen & 1) == 0) {
            this.fields = EmptyList.INSTANCE;
        } else {
            this.fields = list;
        }
        if ((seen & 2) == 0) {
            this.range = null;
        } else {
            this.range = range;
        }
    }
}
