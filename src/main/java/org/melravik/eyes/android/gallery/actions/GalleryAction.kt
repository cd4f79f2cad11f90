/*
 * Defines the base for gallery modes. Each mode decides which selection states may be set, may
 * style each item and the activity, and may react to the action button, while the default
 * populateUI only sets the bar title and button label. The companion runs a callback over list
 * items, and EmptyAction refuses every state and changes no UI.
 */
package org.melravik.eyes.android.gallery.actions

import android.widget.Button
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import org.melravik.eyes.android.R
import org.melravik.eyes.android.gallery.GalleryActivity
import org.melravik.eyes.android.gallery.GalleryAdapter
import org.melravik.eyes.android.gallery.GalleryViewHolder

sealed class GalleryAction {
    @StringRes
    open val titleText = R.string.flavored_appname
    @StringRes
    open val actionButtonText = R.string.flavored_appname

    abstract fun canSetStateForKey(key: String, value: Boolean): Boolean
    abstract fun updateSelection(viewHolder: GalleryViewHolder)

    open fun doCleanup(activity: GalleryActivity) { /* NO-OP */ }
    open fun executeAction(adapter: GalleryAdapter, activity: GalleryActivity) { /* NO-OP */ }
    open fun populateItem(viewHolder: GalleryViewHolder) { /* NO-OP */ }
    /**
     * FormsAction calls this first, then restyles the button.
     */
    open fun populateUI(activity: GalleryActivity): Unit = with (activity.binding) {
        activity.supportActionBar?.setTitle(titleText)
        (btnAction as Button).setText(actionButtonText)
    }

    companion object {
        /** Runs [action] on each gallery item attached to the list. */
        @JvmName("forEachViewHolderOf")
        fun RecyclerView.forEachViewHolder(action: GalleryViewHolder.() -> Unit) = forEachViewHolder(this) { it.action() }

        /**
         * Walks only the children currently attached to the list, casting each holder; a holder of
         * another type would throw ClassCastException.
         */
        fun forEachViewHolder(recycler: RecyclerView, action: (vh: GalleryViewHolder) -> Unit) {
            repeat(recycler.childCount) {
                recycler.getChildAt(it)?.also { view ->
                    action(recycler.getChildViewHolder(view) as GalleryViewHolder)
                }
            }
        }
    }

    @Suppress("unused")
    object EmptyAction : GalleryAction() {
        override fun canSetStateForKey(key: String, value: Boolean): Boolean = false
        override fun populateUI(activity: GalleryActivity): Unit { /* NO-OP */ }
        override fun updateSelection(viewHolder: GalleryViewHolder) { /* NO-OP */ }
    }
}
