/*
 * Holds one entry of a dynamic list: its field layouts, a random group id handed to each of them,
 * and a number label. getData merges the layouts into one JSON object keyed by field id.
 */
package org.melravik.eyes.android.forms.fields

import android.content.Context
import android.util.AttributeSet
import androidx.cardview.widget.CardView
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import org.melravik.eyes.android.databinding.MainMenuBinding
import java.util.UUID

class DynamicListFieldElement(ctx: Context, atts: AttributeSet?): CardView(ctx, atts) {
    lateinit var binding: MainMenuBinding
    val fieldLayouts: MutableList<FieldLayout> = mutableListOf()
    val fieldGroupId: String = UUID.randomUUID().toString()

    fun getData(): JsonObject
        = JsonObject(fieldLayouts.mapNotNull { layout ->
            val data = layout.data
            // JsonNull values are dropped, so unset fields get no key in the object.
            if (data == JsonNull)
                null
            else
                Pair(layout.field.id, data)
        }.toMap())

    fun updateNumber(position: Int) {
        binding.txtMessage.text = "#$position"
    }
}
