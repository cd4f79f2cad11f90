/*
 * Builds a gallery cell's view binding from four required child views, and fills the cell on bind.
 * bind stores the image metadata and selection flag, then loads the thumbnail in the given scope
 * and writes the tag label. It then lets the current GalleryAction draw its icon and selection
 * look from this holder. itemDetails is kept in step with the image id and adapter position.
 * isEvtOnEnlargeBtn tells touch handling whether a RecyclerView event landed on the enlarge
 * button.
 */
package org.melravik.eyes.android.gallery

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.melravik.eyes.android.gallery.actions.GalleryAction
import org.melravik.eyes.android.util.DeferredDrawable

import android.graphics.Color
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import org.melravik.eyes.android.AppStorage
import org.melravik.eyes.android.R
import org.melravik.eyes.android.databinding.MainMenuBinding
import org.melravik.eyes.resources.ImageMetadata

class GalleryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val binding: MainMenuBinding
    lateinit var metadata: ImageMetadata
    var selected: Boolean = false
    val itemDetails = ImageItemDetails()

    init {
        val btnEnlarge = ViewBindings.findChildViewById<ImageButton>(view, R.id.btn_enlarge)
            ?: throw missingView(view, R.id.btn_enlarge)
        val iconAction = ViewBindings.findChildViewById<ImageView>(view, R.id.icon_action)
            ?: throw missingView(view, R.id.icon_action)
        val image = ViewBindings.findChildViewById<ImageView>(view, R.id.image)
            ?: throw missingView(view, R.id.image)
        val tag = ViewBindings.findChildViewById<TextView>(view, R.id.tag)
            ?: throw missingView(view, R.id.tag)
        // Each lookup above throws the exception from missingView when a child is absent, and this
        // cast throws ClassCastException unless the root is a ConstraintLayout.
        binding = MainMenuBinding(view as ConstraintLayout, btnEnlarge, iconAction, image, tag)

        itemDetails.pos = -1
    }

    private fun missingView(view: View, id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

    fun bindTag() {
        binding.txtMessage.apply {
            if (metadata.tag != null) {
                // first throws NoSuchElementException when no stored tag has this name, and
                // parseColor throws on a colour string it can't read.
                val tag = AppStorage.tags.first { it.name == metadata.tag }
                setTextColor(Color.parseColor(tag.color))
                text = context.getString(R.string.tag_prefix, tag.name)
            } else {
                setTextColor(Color.WHITE)
                text = ""
            }
        }
    }

    fun isEvtOnEnlargeBtn(rv: RecyclerView, e: MotionEvent): Boolean {
        val rect = Rect()
        val btnEnlarge = binding.btnContainer as ImageButton
        // The visible area, in the button's own coordinates, is shifted into the RecyclerView's
        // coordinates to compare with the event; for example (0,0,48,48) on a button at (200,100)
        // becomes (200,100,248,148), so a touch at (210.7,120.2) truncates to (210,120) and hits.
        btnEnlarge.getLocalVisibleRect(rect)
        rv.offsetDescendantRectToMyCoords(btnEnlarge, rect)

        return rect.contains(e.x.toInt(), e.y.toInt())
    }

    /** Shows an image of the gallery: its thumbnail, tag, and what the current action makes of it. */
    fun bind(metadata: ImageMetadata, selected: Boolean, action: GalleryAction, scope: CoroutineScope) {
        this.metadata = metadata
        this.selected = selected
        itemDetails.key = metadata.id
        itemDetails.pos = absoluteAdapterPosition
        val image = binding.projectSpinner as ImageView
        val drawable = DeferredDrawable(image.context, image, null)
        image.setImageDrawable(drawable)
        scope.launch { drawable.loadImage(metadata.path) }
        // metadata and selected must be set first, because bindTag and both action calls read
        // them.
        bindTag()
        action.populateItem(this)
        action.updateSelection(this)
    }
}
