/*
 * Gives callers the single generated serializer instance for FieldConditionQuery.
 */
package org.melravik.eyes.forms.conditionals;

import kotlinx.serialization.KSerializer;

public final class FieldConditionQuery$Companion {
    public final KSerializer<FieldConditionQuery> serializer() {
        return FieldConditionQuery$$serializer.INSTANCE;
    }
}
