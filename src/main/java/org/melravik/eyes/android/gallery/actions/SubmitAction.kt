/*
 * Submit mode for the gallery: it leaves cells without any selection look and shows a
 * primary-coloured upload button. Running it launches the activity's submitAndFinish, ignoring the
 * adapter and selection. Cleanup hides the button again.
 */
package org.melravik.eyes.android.gallery.actions

import android.content.res.ColorStateList
import android.view.View
import android.widget.Button

import androidx.core.widget.TextViewCompat
import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.launch

import org.melravik.eyes.android.R
import org.melravik.eyes.android.gallery.GalleryActivity
import org.melravik.eyes.android.gallery.GalleryAdapter
import org.melravik.eyes.android.gallery.GalleryViewHolder

class SubmitAction : GalleryAction() {
    override fun canSetStateForKey(key: String, selected: Boolean): Boolean {
        // Returns false whenever selected is true, so a key is accepted only in the unselected
        // state.
        return !selected
    }

    override val titleText: Int get() {
        return R.string.gaction_submit_title
    }

    override val actionButtonText: Int get() {
        return R.string.gaction_submit_btn
    }

    override fun executeAction(adapter: GalleryAdapter, activity: GalleryActivity) {
        // lifecycleScope ties the submission to the activity's lifecycle, so it is cancelled if
        // the activity is destroyed.
        activity.lifecycleScope.launch {
            activity.submitAndFinish()
        }
    }

    override fun populateItem(holder: GalleryViewHolder) {
        super.populateItem(holder)
    }

    /**
     * Left empty, so selection changes show nothing on the cells.
     */
    override fun updateSelection(holder: GalleryViewHolder) {

    }

    override fun populateUI(activity: GalleryActivity) {
        (activity.binding.btnAction as Button).apply {
            super.populateUI(activity)
            setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.baseline_cloud_upload_24, 0, 0, 0)
            setTextColor(activity.getColor(android.R.color.white))
            setBackgroundTintList(ColorStateList.valueOf(activity.getColor(R.color.colorPrimary)))
            TextViewCompat.setCompoundDrawableTintList(
                this,
                ColorStateList.valueOf(activity.getColor(android.R.color.white))
            )
            setVisibility(View.VISIBLE)
        }
    }

    override fun doCleanup(activity: GalleryActivity) {
        (activity.binding.btnAction as Button).visibility = View.INVISIBLE
    }
}
