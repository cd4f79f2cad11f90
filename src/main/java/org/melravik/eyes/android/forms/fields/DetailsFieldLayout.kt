/*
 * Shows a read-only block with a title and an HTML description, and gives the form no data. The
 * layout is its own Html.ImageGetter, so each image in the description gets a placeholder drawable
 * that loads later.
 */
package org.melravik.eyes.android.forms.fields

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Html
import android.view.LayoutInflater
import android.widget.TextView
import androidx.core.view.doOnAttach
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonNull
import org.melravik.eyes.android.databinding.FormsFieldDetailsBinding
import org.melravik.eyes.android.util.DeferredDrawable
import org.melravik.eyes.forms.fields.DetailsField

internal class DetailsFieldLayout(context: Context, val field: DetailsField): FieldLayout(context, field), Html.ImageGetter {
    val binding = FormsFieldDetailsBinding.inflate(LayoutInflater.from(context), this)

    init {
        if (field.title.isNotBlank()) {
            binding.title.visibility = TextView.VISIBLE
            binding.title.text = field.title
        }

        field.description?.takeUnless{ it.isBlank() }?.let { description ->
            binding.description.visibility = TextView.VISIBLE
            // Compact mode separates block elements with single line breaks; passing this sends
            // every img tag through getDrawable, and with a null tag handler unknown tags are
            // ignored.
            val html = Html.fromHtml(
                description,
                Html.FROM_HTML_MODE_COMPACT,
                this, null)
            binding.description.text = html
        }
    }

    /**
     * Holds no value, so it is always JsonNull and has no error to show.
     */
    override fun getActualData() = JsonNull

    override fun displayError() {}

    /**
     * The placeholder is returned at once because Html.fromHtml needs a Drawable synchronously;
     * the image fills in later, loaded once the view is attached and has a lifecycle owner.
     */
    override fun getDrawable(source: String): Drawable {
        val drawable = DeferredDrawable(context, binding.description,
            context.getColor(android.R.color.black))
        // Without a lifecycle owner the load is skipped and the placeholder stays; a launched load
        // is cancelled when that lifecycle is destroyed.
        doOnAttach { view -> view.findViewTreeLifecycleOwner()?.lifecycleScope?.launch{
            drawable.load { vm.loadImage(source) }
        } }
        return drawable
    }
}
