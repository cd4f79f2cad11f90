/*
 * Holds two optional Long values, gte and lt, and gives value equality, hashing and a text form
 * that are built from both fields. The constructor takes the presence mask that Range$$serializer
 * fills while decoding.
 */
package org.melravik.eyes.forms.fields;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.Serializable;

@Serializable
public final class Range {
    public static final Range$Companion Companion = new Range$Companion();
    public final Long gte;
    public final Long lt;

    // Bit 0 of the mask marks gte as present, bit 1 marks lt; absent values stay null.
    public Range(int seen, Long gte, Long lt) {
        if ((seen & 1) == 0) {
            this.gte = null;
        } else {
            this.gte = gte;
        }
        if ((seen & 2) == 0) {
            this.lt = null;
        } else {
            this.lt = lt;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Range)) {
            return false;
        }
        Range range = (Range) obj;
        // areEqual compares by value and treats two nulls as equal.
        return Intrinsics.areEqual(this.gte, range.gte) && Intrinsics.areEqual(this.lt, range.lt);
    }

    @Override
    public final int hashCode() {
        Long l = this.gte;
        int i = 0;
        // A null field counts as 0, so gte=null with lt=5 gives 0*31 + 5 = 5.
        int hashCode = (l == null ? 0 : l.hashCode()) * 31;
        Long l2 = this.lt;
        if (l2 != null) {
            i = l2.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public final String toString() {
        return "Range(gte=" + this.gte + ", lt=" + this.lt + ')';
    }
}
