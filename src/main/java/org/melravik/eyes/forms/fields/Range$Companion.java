/*
 * Returns the single shared serializer for Range values.
 */
package org.melravik.eyes.forms.fields;

import kotlinx.serialization.KSerializer;

public final class Range$Companion {
    public final KSerializer<Range> serializer() {
        return Range$$serializer.INSTANCE;
    }
}
