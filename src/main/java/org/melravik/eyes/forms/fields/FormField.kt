package org.melravik.eyes.forms.fields

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import org.melravik.eyes.forms.FormElement
import org.melravik.eyes.forms.conditionals.ConditionalFormElement
import org.melravik.eyes.forms.conditionals.FieldConditionQuery
import org.melravik.eyes.forms.conditionals.FormElementCondition

// Abstract rather than sealed, so that the Java field classes can extend it; App.json registers them.
@Serializable
abstract class FormField: FormElement, ConditionalFormElement {
    abstract val optional: Boolean

    /**
     * Inactive fields pass validation whatever their data.
     */
    @Transient
    override var isActive: Boolean = true

    /**
     * Fields that cannot answer a condition query report false.
     */
    open fun evaluateConditionQuery(
        query: FieldConditionQuery?,
        data: JsonElement,
    ): Boolean = false

    /**
     * Valid when inactive, optional, or holding any non-null value; only a missing value fails
     * here.
     */
    open fun isDataValid(data: JsonElement): Boolean {
        return !isActive || this.optional || data != JsonNull
    }
}

/** The Java serializer of FormElementCondition, typed for the Kotlin fields. */
@Suppress("UNCHECKED_CAST")
object FormElementConditionSerializer : KSerializer<FormElementCondition> by (FormElementCondition.Companion.serializer() as KSerializer<FormElementCondition>)
