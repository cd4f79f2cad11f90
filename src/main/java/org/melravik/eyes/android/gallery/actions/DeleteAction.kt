/*
 * Delete mode for the gallery: selected cells show a red delete icon over a greyed thumbnail, and
 * the action button turns red. Running the action deletes every selected image's resource and
 * removes it from the adapter one by one. Cleanup strips the tints from the cells.
 */
package org.melravik.eyes.android.gallery.actions

import android.content.res.ColorStateList
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.view.View
import android.widget.Button
import android.widget.ImageView

import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView

import org.melravik.eyes.android.R
import org.melravik.eyes.android.gallery.GalleryActivity
import org.melravik.eyes.android.gallery.GalleryAdapter
import org.melravik.eyes.android.gallery.GalleryViewHolder

class DeleteAction : GalleryAction() {
    override fun canSetStateForKey(key: String, selected: Boolean): Boolean {
        return true
    }

    override val titleText: Int get() {
        return R.string.gaction_delete_title
    }

    override val actionButtonText: Int get() {
        return R.string.delete
    }

    override fun populateItem(holder: GalleryViewHolder) {
        val binding = holder.binding

        (binding.projectChooser as ImageView).apply {
            setImageResource(R.drawable.outline_delete_24)
            setColorFilter(context.getColor(R.color.error_red))
        }
    }

    override fun updateSelection(holder: GalleryViewHolder) {
        holder.binding.apply {
            (projectChooser as ImageView).visibility =
                if (holder.selected) View.VISIBLE else View.INVISIBLE

            // Saturation 0 greys the thumbnail, and the else branch clears it because holders are
            // reused and a deselected cell would otherwise stay grey.
            if (holder.selected) {
                (projectSpinner as ImageView).colorFilter =
                    ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(0f) })
            } else {
                (projectSpinner as ImageView).clearColorFilter()
            }
        }
    }

    override fun executeAction(adapter: GalleryAdapter, activity: GalleryActivity) {
        val key = adapter.selectionTracker.selection
        val selected = adapter.images.filter { key.contains(it.id) }
        selected.forEach { metadata ->
            metadata.deleteResource()
            // The index is looked up after earlier removals, so it matches the list the adapter
            // has been told about: with [a,b,c,d] and b,d selected, b goes at 1, then d is found
            // at 2, not 3.
            val pos = adapter.images.indexOf(metadata)
            adapter.images -= metadata
            adapter.notifyItemRangeRemoved(pos, 1)
        }
    }

    override fun populateUI(activity: GalleryActivity) {
        (activity.binding.btnAction as Button).apply {
            // The base setup runs first, so the styling below is applied after it.
            super.populateUI(activity)
            setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.outline_delete_24, 0, 0, 0)
            setTextColor(activity.getColor(android.R.color.white))
            setBackgroundTintList(ColorStateList.valueOf(activity.getColor(R.color.error_red)))
            TextViewCompat.setCompoundDrawableTintList(
                this,
                ColorStateList.valueOf(activity.getColor(android.R.color.white))
            )
        }
    }

    override fun doCleanup(activity: GalleryActivity) {
        (activity.binding.recyclerView as RecyclerView).forEachViewHolder {
            binding.apply {
                (projectChooser as ImageView).apply {
                    // Clears the red icon tint and the greyscale so cells don't keep them once
                    // this action ends.
                    clearColorFilter()
                }
                (projectSpinner as ImageView).apply {
                    clearColorFilter()
                }
            }
        }
    }
}
