package org.melravik.eyes.android.gallery.actions

import org.melravik.eyes.android.R
import org.melravik.eyes.android.gallery.GalleryActivity
import org.melravik.eyes.android.gallery.GalleryAdapter

/**
 * Walks the gallery through its actions, one after the other, and keeps the back button in line
 * with the selection: it clears a selection, goes back to the previous action, or closes the
 * gallery on the first one.
 */
class GalleryActionWorker(
    @JvmField val context: GalleryAdapter,
    @JvmField val intent: GalleryActivity,
    @JvmField var graph: `GalleryActionWorker$ButtonMode`,
    @JvmField val destinations: ListIterator<GalleryAction>,
) {
    /** The current action. */
    @JvmField
    var globalArgs: GalleryAction = GalleryAction.EmptyAction

    val binding get() = intent.binding

    /** Moves on to the next action, or back to the previous one; the old action cleans up and the new one sets up the screen and the items. */
    fun changeAction(back: Boolean) {
        val action = if (back) {
            if (destinations.previousIndex() < 1) return
            destinations.previous()
            destinations.previous().also { destinations.next() }
        } else {
            if (!destinations.hasNext()) return
            destinations.next()
        }
        globalArgs.doCleanup(intent)
        globalArgs = action
        action.populateUI(intent)
        context.selectionTracker.clearSelection()
        context.notifyItemRangeChanged(0, context.itemCount, "Action-Changed")
        updateButtonMode()
    }

    /** The back button: clears the selection, goes back an action, or closes the gallery. */
    fun backButtonClick() {
        when (graph) {
            `GalleryActionWorker$ButtonMode`.CLEAR -> context.selectionTracker.clearSelection()
            `GalleryActionWorker$ButtonMode`.BACK -> changeAction(true)
            `GalleryActionWorker$ButtonMode`.CLOSE -> intent.finish()
        }
    }

    /** Runs the action button ([isAction]) or the back button; true when it was handled. */
    fun trigger(isAction: Boolean): Boolean {
        if (isAction) GalleryActionWorkerLambda0(this, 1).onClick(binding.btnAction) else backButtonClick()
        return true
    }

    /** The next button: the next action, or closing the gallery after the last one. */
    fun next() = GalleryActionWorkerLambda0(this, 2).onClick(binding.btnNext)

    /** The back button follows the selection: with one it clears it, otherwise it goes back or closes. */
    fun updateButtonMode() {
        graph = when {
            context.selectionTracker.hasSelection() -> `GalleryActionWorker$ButtonMode`.CLEAR
            destinations.previousIndex() > 0 -> `GalleryActionWorker$ButtonMode`.BACK
            else -> `GalleryActionWorker$ButtonMode`.CLOSE
        }
        binding.btnBack.setText(when (graph) {
            `GalleryActionWorker$ButtonMode`.CLEAR -> R.string.gallery_clear
            `GalleryActionWorker$ButtonMode`.BACK -> R.string.back
            `GalleryActionWorker$ButtonMode`.CLOSE -> R.string.btn_close
        })
    }
}
