/*
 * Shows a select form field as a Spinner whose first entry is an extra unset option placed ahead
 * of field.properties.options, and reports each selection through onFieldChanged. Selecting
 * position 0 on a required field shows the error. The exception is the first selection event the
 * Spinner delivers after setup, which firstRun lets through. restoreData selects the option
 * matching a stored string, and getActualData turns a blank option value into JSON null.
 */
package org.melravik.eyes.android.forms.fields

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import org.melravik.eyes.android.R
import org.melravik.eyes.android.databinding.FormsFieldSelectBinding
import org.melravik.eyes.forms.fields.SelectField
import org.melravik.eyes.forms.fields.SelectOption

/**
 * NOTE: The `SelectFieldLayout` class adds a specially created unselected option as its first
 * option. This is used as a way to 'unset' an entry.
 *
 * `getActualData` returns a `null` JsonPrimitive if the field currently has no value.
 */
class SelectFieldLayout(
        context: Context,
        val field: SelectField
) : FieldLayout(context, field), AdapterView.OnItemSelectedListener {
    val binding: FormsFieldSelectBinding
    private val options: List<SelectOption>
    /**
     * True from setup until the first onItemSelected call, which clears it.
     */
    private var firstRun = false

    init {
        val v = LayoutInflater.from(context).inflate(R.layout.forms_field_select, this)

        options = listOf(
                SelectOption(context.getString(R.string.forms_select_unset))
        ) + field.properties.options

        binding = FormsFieldSelectBinding.bind(v).apply {
            title.text = field.title

            val adapter = ArrayAdapter(
                    context,
                    android.R.layout.simple_spinner_item,
                    options
            )
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

            spinner.adapter = adapter
            spinner.onItemSelectedListener = this@SelectFieldLayout

            if (!field.description.isNullOrBlank()) {
                description.visibility = View.VISIBLE
                description.text = field.description
            }

            firstRun = true
        }
    }

    override fun onItemSelected(
            parent: AdapterView<*>?,
            view: View?,
            position: Int,
            id: Long
    ) {
        // For example, a required field reports position 0 silently on the first event, but a
        // later pick of position 0 shows the error.
        if (firstRun
                || position != 0 || field.optional) {
            binding.txtError.visibility = View.GONE
            firstRun = false
        } else {
            displayError()
        }

        onFieldChanged(getData())
    }
    override fun onNothingSelected(parent: AdapterView<*>?) {  }

    override fun restoreData(element: JsonElement) {
        onFieldChanged(element)
        if (element is JsonPrimitive && element.isString) {
            // indexOfFirst returns -1 when nothing matches. Requiring index > 0 also skips the
            // unset entry, so an unmatched value leaves the current selection unchanged.
            val index = options.indexOfFirst { it.value == element.content }
            if (index > 0) binding.spinner.setSelection(index)
        }
    }

    override fun getActualData(): JsonPrimitive {
        // The cast holds because the adapter was built from the options list of SelectOption.
        return with(binding.spinner.selectedItem as SelectOption) {
            JsonPrimitive(if (value.isBlank()) null else value)
        }
    }

    override fun displayError() {
        binding.txtError.visibility = View.VISIBLE
    }

}
