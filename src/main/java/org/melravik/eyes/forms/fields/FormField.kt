package org.melravik.eyes.forms.fields

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import org.melravik.eyes.forms.FormElement
import org.melravik.eyes.forms.conditionals.ConditionalFormElement
import org.melravik.eyes.forms.conditionals.FieldConditionQuery

@Serializable
sealed class FormField: FormElement, ConditionalFormElement {
    abstract val optional: Boolean

    /**
     * Inactive fields pass validation whatever their data.
     */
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
