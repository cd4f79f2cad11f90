/*
 * Builds one field layout per form field and tags it with the element's group id. Then, on the
 * main thread, it attaches the layout, restores its data and records it, in field order.
 */
package org.melravik.eyes.android.forms.fields

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonObject
import org.melravik.eyes.forms.fields.FormField

suspend fun DynamicListFieldElement.configure(
    fields: List<FormField>,
    restoreData: JsonObject?,
)
{
    fields.forEach { field ->
        val fieldView = FieldLayout.newInstance(context, field)
        fieldView.setFieldGroupId(fieldGroupId)

        withContext(Dispatchers.Main) {
            this@configure.configureItem(fieldView, restoreData, field)
            fieldLayouts.add(fieldView)
        }
    }
}
