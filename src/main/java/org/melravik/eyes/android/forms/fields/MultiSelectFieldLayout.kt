/*
 * Shows a titled list of checkboxes, one per option, and reports the checked option values as a
 * JSON array of strings. Each checkbox carries its option value as its tag. This layout is the
 * shared listener for every box, so each toggle is mirrored into cache and the new data goes to
 * onFieldChanged. Restoring marks values in cache and ticks the matching boxes.
 */
package org.melravik.eyes.android.forms.fields

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import androidx.viewbinding.ViewBindings
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import org.melravik.eyes.android.R
import org.melravik.eyes.android.databinding.FormsFieldMultiselectBinding
import org.melravik.eyes.forms.fields.MultiSelectField
import org.melravik.eyes.resources.TranslationProvider

class MultiSelectFieldLayout(context: Context, field: MultiSelectField)
    : FieldLayout(context, field),
        CompoundButton.OnCheckedChangeListener
{
    val field: MultiSelectField = field
    // Maps option value to checked state. It is insertion-ordered, so output follows first toggle
    // or restore order, not option order. Unchecked keys stay in it with false.
    val cache: LinkedHashMap<String, Boolean> = LinkedHashMap()

    val binding: FormsFieldMultiselectBinding = run {
        LayoutInflater.from(context).inflate(R.layout.forms_field_multiselect, this)

        FormsFieldMultiselectBinding(
            requireChildView(R.id.container),
            requireChildView(R.id.description),
            requireChildView(R.id.title),
            requireChildView(R.id.txt_error),
        )
    }

    // Looks up a view of the inflated layout, failing when the layout lacks it.
    private fun <T : View> requireChildView(id: Int): T =
        ViewBindings.findChildViewById<T>(this, id)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

    override fun displayError() {
        binding.txtError.visibility = View.VISIBLE
    }

    init {
        binding.title.text = field.title
        val descriptionText = field.description
        if (!descriptionText.isNullOrBlank()) {
            binding.description.visibility = View.VISIBLE
            binding.description.text = field.description
        }

        field.properties.options.forEach {
            val value = it.value
            // The !! throws during construction when the lookup returns null.
            val label = TranslationProvider.getLocalizedString(it.titleI18n, it.titleDefault)!!
            binding.container.addView(
                (LayoutInflater.from(context).inflate(R.layout.forms_field_multiselect_option, null, false) as CheckBox).apply {
                    text = label
                    tag = value
                    setOnCheckedChangeListener(this@MultiSelectFieldLayout)
                }
            )
        }
    }

    // Only true entries are emitted: checking a, then b, then unchecking a gives ["b"].
    override fun getActualData(): JsonElement =
        cache.filter { it.value }.map { (key, _) -> JsonPrimitive(key) }.let(::JsonArray)

    override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
        // Buttons without a String tag are ignored.
        val key = button?.tag as? String ?: return

        // Checking any box hides the error; unchecking never shows it again.
        if (isChecked) {
            binding.txtError.visibility = View.GONE
        }

        cache[key] = isChecked

        onFieldChanged(this.data)
    }

    override fun restoreData(data: JsonElement) {
        this.onFieldChanged(data)

        (data as? JsonArray)?.forEach { selected ->
            (selected as? JsonPrimitive)
                ?.takeIf { it.isString }
                ?.let { actualId ->
                    cache[actualId.content] = true
                    // A value with no matching checkbox still enters cache, so it stays in the
                    // output.
                    val button = findViewWithTag<CheckBox>(actualId.content) ?: return@let

                    button.isChecked = true
                }
        }
    }
}
