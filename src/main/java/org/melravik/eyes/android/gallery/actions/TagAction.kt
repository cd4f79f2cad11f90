/*
 * Tag mode for the gallery: selected cells show a tag icon, and the action button is white with
 * black text. Running it opens a tag dialog. The chosen tag, or null, is then written to each
 * selected image and saved to storage. The adapter's list and rows are then updated.
 */
package org.melravik.eyes.android.gallery.actions

import android.content.res.ColorStateList
import android.view.View
import android.widget.Button
import android.widget.ImageView

import androidx.core.widget.TextViewCompat
import androidx.recyclerview.selection.MutableSelection

import org.melravik.eyes.android.R
import org.melravik.eyes.android.gallery.GalleryActivity
import org.melravik.eyes.android.gallery.GalleryAdapter
import org.melravik.eyes.android.gallery.GalleryViewHolder
import org.melravik.eyes.android.util.SelectTagDialog
import org.melravik.eyes.android.AppStorage
import org.melravik.eyes.config.ImageTag

class TagAction : GalleryAction() {
    override val titleText: Int get() {
        return R.string.gaction_tag_title
    }

    override val actionButtonText: Int get() {
        return R.string.gaction_tag_btn
    }

    override fun canSetStateForKey(key: String, selected: Boolean): Boolean {
        return true
    }

    override fun populateItem(holder: GalleryViewHolder) {
        val binding = holder.binding

        (binding.projectChooser as ImageView).apply {
            setImageResource(R.drawable.baseline_tag_24)
        }
    }

    override fun updateSelection(holder: GalleryViewHolder) {
        holder.binding.apply {
            (projectChooser as ImageView).visibility =
                if (holder.selected) View.VISIBLE else View.INVISIBLE
        }
    }

    override fun doCleanup(activity: GalleryActivity) {
        super.doCleanup(activity)
    }

    override fun executeAction(adapter: GalleryAdapter, activity: GalleryActivity) {
        // Snapshot the selection so later changes don't affect the pending dialog
        val selection = MutableSelection<Any>()
        adapter.selectionTracker.copySelection(selection)

        // The callback runs once the dialog returns a choice, and tag is null when none is chosen,
        // so tag?.name passes null to replaceTags.
        val frag = SelectTagDialog(null, null, fun(tag: ImageTag?) {
            // Set tag on all selected images
            selection.forEach { key ->
                val image = adapter.images.first { it.id == key }
                val tagged = image.replaceTags(tag?.name)
                AppStorage.saveToStorage(tagged)
                // The tagged copy replaces the old element in a new list, so other images keep
                // their positions.
                adapter.images = adapter.images.map { if (it.id == key) tagged else it }
                // The payload reaches the adapter's bind with payloads, letting it redraw only
                // what changed.
                adapter.notifyItemChanged(adapter.ids.indexOf(key), "Tag-Changed")
            }
        })

        frag.show(activity.supportFragmentManager, null)
    }

    override fun populateUI(activity: GalleryActivity) {
        (activity.binding.btnAction as Button).apply {
            // The base setup runs first, so the white background and black text below are applied
            // after it.
            super.populateUI(activity)
            setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.baseline_tag_24, 0, 0, 0)
            setTextColor(activity.getColor(android.R.color.black))
            setBackgroundTintList(ColorStateList.valueOf(activity.getColor(android.R.color.white)))
            TextViewCompat.setCompoundDrawableTintList(
                this,
                ColorStateList.valueOf(activity.getColor(android.R.color.black))
            )
        }
    }
}
