/*
 * Shows a single-photo form field whose button opens the camera destination with the field's id
 * and definition. On attach it observes the back stack entry's saved state under the field id. A
 * String id arriving there, or a string restored from JSON, goes through loadPhoto, which looks
 * the id up in AppStorage.resources and, for image metadata, decodes the file into the ImageView
 * from the view tree's lifecycle scope. photoId is the field's value: getActualData wraps it as a
 * JSON string, or as JSON null before any photo is set.
 */
package org.melravik.eyes.android.forms.fields

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import org.melravik.eyes.android.forms.FormFragmentDirections
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import org.melravik.eyes.android.AppStorage
import org.melravik.eyes.android.R
import org.melravik.eyes.android.databinding.FormsFieldPhotoBinding
import org.melravik.eyes.android.util.DeferredDrawable
import org.melravik.eyes.forms.fields.PhotoField
import org.melravik.eyes.resources.ImageMetadata

class PhotoFieldLayout(context: Context, val field: PhotoField) : FieldLayout(context, field) {
    val binding: FormsFieldPhotoBinding

    private var photoId: String? = null

    init {
        val v = LayoutInflater.from(context).inflate(R.layout.forms_field_photo, this)

        binding = FormsFieldPhotoBinding.bind(v).apply {
            title.text = field.title
            if (field.optional) { optional.visibility = View.VISIBLE }
            if (!field.description.isNullOrBlank()) {
                description.visibility = View.VISIBLE
                description.text = field.description
            }

            btnTakePhoto.setOnClickListener {
                val itemId = field.id

                findNavController().navigate(
                        FormFragmentDirections
                                .actionFormFragmentToCameraFragment2(itemId, field)
                )
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        findNavController().currentBackStackEntry?.let {
            it.savedStateHandle.getLiveData<Any?>(field.id)
                    .observe(
                            findViewTreeLifecycleOwner() ?: return,
                            Observer {
                                // Null or non-string values are ignored, so the current photo
                                // stays in place.
                                val url = it as? String?

                                if (url != null) loadPhoto(url)
                            }
                    )
        }
    }

    override fun displayError() {
        binding.txtError.visibility = View.VISIBLE
    }

    override fun getActualData(): JsonPrimitive = JsonPrimitive(photoId)

    override fun restoreData(element: JsonElement) {
        onFieldChanged(element)
        if (element is JsonPrimitive && element.isString) {
            loadPhoto(element.content)
        }
    }

    fun loadPhoto(photoId: String) {
        // This is set before the lookup, so getActualData still reports an id that is not an
        // ImageMetadata resource, even though nothing is displayed for it.
        this.photoId = photoId
        val filename = AppStorage.resources[photoId].let { r ->
            if (r is ImageMetadata) {
                r.path
            } else return
        }

        binding.txtError.visibility = View.GONE
        // A black placeholder goes in first, and clearing the tint lets the loaded bitmap show in
        // its own colors.
        val deferredDrawable = DeferredDrawable(context, binding.imgPhoto, context.getColor(android.R.color.black))
        binding.imgPhoto.imageTintList = null
        binding.imgPhoto.setImageDrawable(deferredDrawable)

        // Without a lifecycle owner nothing is launched, and the placeholder stays.
        findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
            deferredDrawable.load { BitmapDrawable(resources, BitmapFactory.decodeFile(filename)) }
        }
    }
}
