/*
 * Shows a form field that collects several photos: it fills in the title, optional marker,
 * description and a minimum/maximum counter, and its button navigates to the camera destination
 * with the field's id and definition. Once attached, it observes the current back stack entry's
 * saved state under the field id, so a list placed there on return replaces mData and refreshes
 * the counter. restoreData and getActualData convert mData to and from JSON with the Data
 * serializer. displayError shows the error text, and updateData hides it again once the minimum
 * count is reached.
 */
package org.melravik.eyes.android.forms.fields

import android.content.Context
import android.icu.text.DecimalFormatSymbols
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.navigation.findNavController
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.JsonElement
import org.melravik.eyes.android.App
import org.melravik.eyes.android.R
import org.melravik.eyes.android.databinding.FormsFieldPhotoCollectionBinding
import org.melravik.eyes.forms.fields.PhotoCollectionField
import org.melravik.eyes.forms.fields.`PhotoCollectionField$Data`
import org.melravik.eyes.android.forms.FormFragmentDirections

class PhotoCollectionFieldLayout(context: Context, val field: PhotoCollectionField) : FieldLayout(context, field) {
    val binding: FormsFieldPhotoCollectionBinding
    /**
     * Stays null until a camera result or a restored value arrives; until then currentSize reads 0
     * and getActualData encodes JSON null.
     */
    private var mData: `PhotoCollectionField$Data`? = null

    init {
        val v = LayoutInflater.from(context).inflate(R.layout.forms_field_photo_collection, this)

        binding = FormsFieldPhotoCollectionBinding.bind(v).run {
            title.text = field.title

            if (field.optional) { optional.visibility = View.VISIBLE }
            if (!field.description.isNullOrBlank()) {
                description.visibility = View.VISIBLE
                description.text = field.description
            }

            // The upper bound falls back to the infinite text when field.size is null, so min 2
            // with no size shows 2 alongside that text.
            counterStatic.text = context.getString(R.string.forms_collection_counter,
                    field.min,
                    field.size ?: context.getString(R.string.forms_collectioncount_infinite)
            )
            // Shows the locale's zero digit before any data is present.
            counter.text = zeroDigit
            btnTakePhoto.setOnClickListener {
                val itemId = field.id

                findNavController().navigate(
                        FormFragmentDirections
                                .actionFormFragmentToCameraFragment2(
                                        id = itemId,
                                        photoCollection = field
                                )
                )
            }

            this
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        findNavController().currentBackStackEntry?.let {
            it.savedStateHandle.getLiveData<Any?>(field.id)
                    .observe(
                            findViewTreeLifecycleOwner() ?: return,
                            Observer {
                                updateData(it as List<*>?)
                            }
                    )
        }
    }

    // With attachBool set, the result is a list of (photo, flag) pairs; otherwise a plain list of photos.
    private fun updateData(list: List<*>?) {
        // attachBool chooses the list shape, and the casts rely on the saved state value having
        // that shape; for example, [("a", true), ("b", false)] splits into photos [a, b] and flags
        // [true, false].
        mData = if (field.camOptions.attachBool) {
            val pairs = list as List<Pair<String, Boolean>>
            `PhotoCollectionField$Data`(pairs.map { it.first }, pairs.map { it.second })
        } else {
            `PhotoCollectionField$Data`(list as List<String>, 2)
        }
        binding.counter.text = currentSize.toString()
        // The error text is only hidden here; only displayError makes it visible.
        if (currentSize >= field.min) {
            binding.txtError.visibility = View.GONE
        }
    }

    override fun restoreData(element: JsonElement) {
        // onFieldChanged gets the raw element before decoding, so it is notified even when
        // decoding fails.
        onFieldChanged(element)
        // On an IllegalArgumentException from decoding, mData keeps its previous value while the
        // counter shows zero.
        try {
            mData = App.json.decodeFromJsonElement(`PhotoCollectionField$Data`.Companion.serializer(), element)
            binding.counter.text = currentSize.toString()
        } catch (ex: IllegalArgumentException) { binding.counter.text = zeroDigit }
    }

    override fun getActualData(): JsonElement {
        // The nullable serializer lets a null mData encode as JSON null.
        return App.json.encodeToJsonElement(`PhotoCollectionField$Data`.Companion.serializer().nullable, mData)
    }

    override fun displayError() {
        binding.txtError.visibility = View.VISIBLE
    }

    /**
     * Counts only photos, so the attached flags never affect the minimum check.
     */
    private val currentSize: Int
        get() = mData?.photos?.size ?: 0

    private val zeroDigit: String
        get() = DecimalFormatSymbols.getInstance(resources.configuration.locales[0]).zeroDigit.toString()
}
