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
    @JvmField val adapter: GalleryAdapter,
    @JvmField val activity: GalleryActivity,
    @JvmField var buttonMode: ButtonMode,
    @JvmField val actions: ListIterator<GalleryAction>,
) {
    /** The current action. */
    @JvmField
    var currentAction: GalleryAction = GalleryAction.EmptyAction

    val binding get() = activity.binding

    /** Moves on to the next action, or back to the previous one; the old action cleans up and the new one sets up the screen and the items. */
    fun changeAction(back: Boolean) {
        val action = if (back) {
            if (actions.previousIndex() < 1) return
            actions.previous()
            actions.previous().also { actions.next() }
        } else {
            if (!actions.hasNext()) return
            actions.next()
        }
        currentAction.doCleanup(activity)
        currentAction = action
        action.populateUI(activity)
        adapter.selectionTracker.clearSelection()
        adapter.notifyItemRangeChanged(0, adapter.itemCount, "Action-Changed")
        updateButtonMode()
    }

    /** The back button: clears the selection, goes back an action, or closes the gallery. */
    fun backButtonClick() {
        when (buttonMode) {
            ButtonMode.CLEAR -> adapter.selectionTracker.clearSelection()
            ButtonMode.BACK -> changeAction(true)
            ButtonMode.CLOSE -> activity.finish()
        }
    }

    /** Runs the action button ([isAction]) or the back button; true when it was handled. */
    fun trigger(isAction: Boolean): Boolean {
        if (isAction) GalleryButtonListener(this, 1).onClick(binding.btnAction) else backButtonClick()
        return true
    }

    /** The next button: the next action, or closing the gallery after the last one. */
    fun next() = GalleryButtonListener(this, 2).onClick(binding.btnNext)

    /** The back button follows the selection: with one it clears it, otherwise it goes back or closes. */
    fun updateButtonMode() {
        buttonMode = when {
            adapter.selectionTracker.hasSelection() -> ButtonMode.CLEAR
            actions.previousIndex() > 0 -> ButtonMode.BACK
            else -> ButtonMode.CLOSE
        }
        binding.btnBack.setText(when (buttonMode) {
            ButtonMode.CLEAR -> R.string.gallery_clear
            ButtonMode.BACK -> R.string.back
            ButtonMode.CLOSE -> R.string.btn_close
        })
    }
}
