/*
 * Renders a repeatable group of sub-fields. Each add appends a DynamicListFieldElement card to
 * element_list, numbers it and fills it with the field's sub-fields off the main thread. The
 * elements list drives the counter, the error text, the numbering and the add button's enabled
 * state. updateCountAndError refreshes all of these after every add or remove. Data is one JSON
 * object per card, and restoring rebuilds the cards from such an array.
 */
package org.melravik.eyes.android.forms.fields

import android.content.Context
import android.icu.text.DecimalFormatSymbols
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.Barrier
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import org.melravik.eyes.android.R
import org.melravik.eyes.android.databinding.FormsFieldDynamiclistBinding
import org.melravik.eyes.android.databinding.MainMenuBinding
import org.melravik.eyes.forms.fields.DynamicListField

class DynamicListFieldLayout(
    context: Context,
    field: DynamicListField,
)
    : FieldLayout(context, field) {

    val field: DynamicListField = field
    /**
     * Inflates the layout into this view, then fetches each child by id. A missing id throws at
     * construction.
     */
    val binding = run {
        LayoutInflater.from(context).inflate(R.layout.forms_field_dynamiclist, this)

        requireChildView<Barrier>(R.id.barrier_list)

        FormsFieldDynamiclistBinding(
            requireChildView(R.id.btn_add_element),
            requireChildView(R.id.counter),
            requireChildView(R.id.counter_static),
            requireChildView(R.id.description),
            requireChildView(R.id.element_list),
            requireChildView(R.id.optional),
            requireChildView(R.id.title),
            requireChildView(R.id.txt_error),
        )
    }

    val elements = mutableListOf<DynamicListFieldElement>()

    init {
        binding.title.text = field.title
        if (field.optional) {
            binding.optional.visibility = View.VISIBLE
        }

        val descriptionText = field.description
        if (!descriptionText.isNullOrBlank()) {
            binding.description.visibility = View.VISIBLE
            binding.description.text = field.description
        }

        // Shows the minimum (range.gte, default 1) and the maximum (size), or the infinite string
        // when size is null.
        binding.counterStatic.text = context.getString(
            R.string.forms_collection_counter,
            field.properties?.range?.gte ?: 1,
            field.size ?: context.getString(R.string.forms_collectioncount_infinite)
        )
        // Starts at the locale's zero digit; updateCountAndError later writes elements.size with
        // toString.
        binding.counter.text = zeroDigit

        binding.btnAddElement.setOnClickListener {
            addElement(JsonObject(emptyMap()))
        }
    }

    // Looks up a view of the inflated layout, failing when the layout lacks it.
    private fun <T : View> requireChildView(id: Int): T =
        ViewBindings.findChildViewById<T>(this, id)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

    fun addElement(
        data: JsonObject
    ) {
        // The card is inflated unattached and then added by hand. The view bound as projectChooser
        // must be a DynamicListFieldElement, or the cast throws.
        val elementBinding = MainMenuBinding.bind(LayoutInflater.from(context).inflate(R.layout.forms_field_dynamiclist_element, binding.elementList, false))
        val element = elementBinding.projectChooser as DynamicListFieldElement
        binding.elementList.addView(element)

        // The number is the 1-based index: with two cards already shown, the new one is #3.
        val position = binding.elementList.indexOfChild(element) + 1

        // Removes the card from both the view and elements, then renumbers the rest without
        // showing the error.
        val onRemove: (DynamicListFieldElement) -> Unit = { removed ->
            binding.elementList.removeView(removed)
            elements.remove(removed)
            updateCountAndError(false)
        }

        val fields = field.fields

        // The card's own binding must be set before updateNumber, which writes through it;
        // projectSpinner acts as the remove control.
        element.binding = MainMenuBinding.bind(element)
        element.binding.projectSpinner.setOnClickListener {
            onRemove(element)
        }

        element.updateNumber(position)

        // Sub-fields are built on IO. If no lifecycle owner is found, the launch is skipped and
        // the card stays empty.
        element.findViewTreeLifecycleOwner()?.lifecycleScope?.launch(Dispatchers.IO) {
            element.configure(fields, data)
        }

        elements.add(element)

        updateCountAndError(false)
    }

    /**
     * Shows the list-size error when the count is out of range, then asks every sub-field in every
     * card to show its own.
     */
    override fun displayError() {
        updateCountAndError(true)

        elements.forEach { element ->
            element.fieldLayouts.forEach { field ->
                field.showErrorIfInvalid()
            }
        }
    }

    /**
     * Gives one JSON object per card, in list order; a card with no fields gives {}.
     */
    override fun getActualData(): JsonArray {
            return this.elements.map { element ->
                element.getData()
            }.let(::JsonArray)
        }

    /**
     * Non-array data and non-object items are skipped. Each object becomes a new card appended
     * after any existing ones.
     */
    override fun restoreData(data: JsonElement) {
        onFieldChanged(data)

        (data as? JsonArray)
            ?.mapNotNull { it as? JsonObject }
            ?.forEach {
                this.addElement(it)
            }
    }

    /**
     * Uses the zero digit of the first locale in the current configuration.
     */
    private val zeroDigit: String
        get() {
            val config = context.resources.configuration
            return DecimalFormatSymbols.getInstance(config.locales.get(0)).zeroDigit.toString()
        }

    /**
     * An optional empty list never shows an error. A count below range.gte (default 1) or above
     * size shows the error only when showError is true, and an in-range count hides it. For
     * example, with gte 2 and size 4, three cards pass, while one card is flagged on displayError.
     */
    fun updateCountAndError(showError: Boolean) {
        binding.counter.text = elements.size.toString()

        if (field.optional && elements.size == 0) {
            binding.txtError.visibility = View.GONE
        }
        else if (
            elements.size.toLong()
            <
                (field.properties?.range?.gte ?: 1)

            || elements.size
            >
                (field.size ?: Int.MAX_VALUE)
        ) {
            // When the count is out of range and showError is false, visibility is left unchanged,
            // so an error shown earlier stays until the count is valid.
            if (showError) {
                binding.txtError.visibility = View.VISIBLE
            }
        } else {
            binding.txtError.visibility = View.GONE
        }

        elements.forEachIndexed { index, elementView ->
            elementView.updateNumber(index + 1)
        }

        // Add stays enabled only below size: with size 3, the third card disables it, and a null
        // size never disables it.
        binding.btnAddElement.isEnabled = (elements.size < (field.size ?: Int.MAX_VALUE))
    }
}
