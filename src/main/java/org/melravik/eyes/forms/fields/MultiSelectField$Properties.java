package org.melravik.eyes.forms.fields;

import androidx.core.os.BundleKt;
import androidx.core.os.BundleKt$$ExternalSyntheticOutline0;

import java.util.List;

import kotlinx.coroutines.JobKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.HashSetSerializer;

@Serializable
public final class MultiSelectField$Properties {
    public final List options;
    /**
     * Options are decoded as a HashSet of SelectOption, so duplicates drop and input order is not
     * kept.
     */
    public static final KSerializer[] $childSerializers = {new HashSetSerializer(SelectOption$$serializer.INSTANCE, 1)};
    public static final MultiSelectField$Properties$Companion Companion = new MultiSelectField$Properties$Companion();

    public MultiSelectField$Properties(int i, List list) {
        // Options has no default; when bit 0 is unset, construction fails with a missing-field
        // error.
        if (1 == (i & 1)) {
            this.options = list;
        } else {
            JobKt.throwMissingFieldException(i, 1, MultiSelectField$Properties$$serializer.descriptor);
            throw null;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MultiSelectField$Properties)) {
            return false;
        }
        return BundleKt.areEqual(this.options, ((MultiSelectField$Properties) obj).options);
    }

    @Override
    public final int hashCode() {
        return this.options.hashCode();
    }

    @Override
    public final String toString() {
        return BundleKt$$ExternalSyntheticOutline0.m(new StringBuilder("Properties(options="), this.options, ')');
    }
}
