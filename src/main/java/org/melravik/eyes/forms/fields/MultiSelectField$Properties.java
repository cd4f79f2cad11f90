/*
 * Holds the list of SelectOption choices for a multi-select field. The only way to build it is the
 * mask constructor used by its serializer, which requires bit 0 (options) to be set. Equality and
 * hashing depend only on options, and $childSerializers supplies the list serializer that both
 * directions of serialization share.
 */
package org.melravik.eyes.forms.fields;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.ArrayListSerializer;

@Serializable
public final class MultiSelectField$Properties {
    public final List<SelectOption> options;
    /**
     * Options are decoded as a list of SelectOption, so duplicates and input order are
     * kept.
     */
    public static final KSerializer[] $childSerializers = {new ArrayListSerializer(SelectOption.Companion.serializer())};
    public static final MultiSelectField$Properties$Companion Companion = new MultiSelectField$Properties$Companion();

    /**
     * seen is the element mask from decoding: 1 means options was read, and 0 makes
     * throwMissingFieldException throw before any field is set.
     */
    public MultiSelectField$Properties(int seen, List options) {
        if (1 == (seen & 1)) {
            this.options = options;
        } else {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, MultiSelectField$Properties$$serializer.descriptor);
            // throwMissingFieldException always throws, so this line only closes the branch for
            // Java's definite-assignment check.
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
        return Intrinsics.areEqual(this.options, ((MultiSelectField$Properties) obj).options);
    }

    @Override
    public final int hashCode() {
        // options is set only after the required check passes, so hashCode does not guard against
        // null.
        return this.options.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder("Properties(options=").append(this.options).append(')').toString();
    }
}
