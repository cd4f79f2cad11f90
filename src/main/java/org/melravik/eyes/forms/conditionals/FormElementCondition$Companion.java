/*
 * Exposes the shared FormElementCondition$$serializer instance as the serializer for
 * FormElementCondition.
 */
package org.melravik.eyes.forms.conditionals;

import kotlinx.serialization.KSerializer;

public final class FormElementCondition$Companion {
    public final KSerializer<FormElementCondition> serializer() {
        return FormElementCondition$$serializer.INSTANCE;
    }
}
