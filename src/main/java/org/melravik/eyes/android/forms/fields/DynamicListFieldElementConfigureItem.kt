/*
 * Adds a field layout to the element's root LinearLayout. It restores the layout's value only when
 * restoreData holds the field's id.
 */
package org.melravik.eyes.android.forms.fields

import android.widget.LinearLayout
import kotlinx.serialization.json.JsonObject
import org.melravik.eyes.forms.fields.FormField

internal fun DynamicListFieldElement.configureItem(
    fieldView: FieldLayout,
    restoreData: JsonObject?,
    field: FormField,
) {
    (binding.rootView as LinearLayout).addView(fieldView)
    restoreData?.get(field.id)?.let { data ->
        fieldView.restoreData(data)
    }
}
