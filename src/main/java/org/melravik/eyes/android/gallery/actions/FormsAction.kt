/*
 * Turns the gallery into a forms mode. Items that have triggered forms get an edit icon, tinted
 * red while required form attachments are missing, and touches on such items are intercepted by a
 * gesture-driven touch listener. Holding a press on an item shows a popup of form counts that
 * closes when the finger lifts. A confirmed single tap opens FormsActivity for that item.
 * populateUI must run before any result arrives, because it caches the adapter that
 * onActivityResult uses to rebind the row the tap recorded, and doCleanup removes the listener and
 * hides the icons and button again.
 */
package org.melravik.eyes.android.gallery.actions

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Intent
import android.content.res.ColorStateList
import android.text.Html
import android.widget.ImageView
import android.view.GestureDetector
import android.view.GestureDetector.SimpleOnGestureListener
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.Button
import android.widget.PopupWindow
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.core.os.bundleOf
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.OnItemTouchListener
import org.melravik.eyes.resources.formDrafts
import org.melravik.eyes.android.gallery.findViewHolderForMotionEvent
import org.melravik.eyes.resources.areRequiredFormAttachmentsPresent
import org.melravik.eyes.android.util.dpToPixels
import org.melravik.eyes.android.R
import org.melravik.eyes.android.forms.FormsActivity
import org.melravik.eyes.android.gallery.GalleryActivity
import org.melravik.eyes.android.gallery.GalleryAdapter
import org.melravik.eyes.android.gallery.GalleryViewHolder
import org.melravik.eyes.forms.FormDraft

class FormsAction(activity: GalleryActivity) : GalleryAction(), ActivityResultCallback<ActivityResult> {
    override val titleText: Int
        get() = R.string.gaction_forms_title
    override val actionButtonText: Int
        get() = R.string.gaction_forms_btn
    private lateinit var adapter: GalleryAdapter
    /**
     * Registered in the constructor because AndroidX only allows result registration before the
     * activity is started; the result comes back through this object's onActivityResult.
     */
    private val openForms = activity.registerForActivityResult(StartActivityForResult(), this)
    /**
     * Adapter position of the item whose forms were last opened; onActivityResult rebinds only
     * this row, and it stays 0 until a tap sets it.
     */
    private var currentPosition: Int = 0
    private val itemTouchListener: RecyclerView.OnItemTouchListener =
        ItemTouchListener(this)

    private class ItemTouchListener(private val action: FormsAction) : SimpleOnGestureListener(),
        OnItemTouchListener {
        private lateinit var rv: RecyclerView
        private lateinit var viewHolder: GalleryViewHolder
        private var popupWindow: PopupWindow? = null
        private lateinit var gestureDetector: GestureDetector

        override fun onInterceptTouchEvent(rv: RecyclerView, evt: MotionEvent): Boolean {
            // Created on the first intercepted touch because the list's context is only reachable
            // here; the list is kept too, since the gesture callbacks receive no RecyclerView.
            if (!this::gestureDetector.isInitialized) {
                gestureDetector = GestureDetector(rv.context, this).also { this.rv = rv }
            }
            when (evt.action) {
                MotionEvent.ACTION_DOWN -> {
                    // The holder found on ACTION_DOWN is kept for onShowPress; a touch outside any
                    // item is not intercepted.
                    viewHolder = rv.findViewHolderForMotionEvent(evt) ?: return false
                    // Intercepts only when the item has triggered forms and the touch is not on
                    // the enlarge button, so those other touches still reach the item itself.
                    return if (viewHolder.isEvtOnEnlargeBtn(rv, evt) ||
                        viewHolder.metadata.getTriggeredForms().isEmpty()) {
                        false
                    } else true
                }
                else -> return false
            }
        }

        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean)  { /* IGNORED */ }

        @SuppressLint("InflateParams")
        override fun onShowPress(evt: MotionEvent) {
            val cl = viewHolder.binding.rootView
            val popupText = LayoutInflater.from(rv.context)
                .inflate(R.layout.gallery_popup_forms, null) as TextView
            with(popupText) {
                val ctx = context
                val md = viewHolder.metadata
                val cnt = md.getAttachmentResources().formDrafts.size
                val pending = md.getTriggeredForms().size
                // Counts attachment resources that are non-optional FormDraft instances.
                val missingReq = md.getAttachmentResources()
                    .filter { it is FormDraft && !it.optional }
                    .size
                val toUpload = md.getTriggeredForms(true).size
                val htmlStr = ctx.getString(
                    R.string.gallery_popup_forms_html,
                    cnt,
                    pending,
                    missingReq,
                    toUpload)
                text = Html.fromHtml(htmlStr, Html.FROM_HTML_MODE_COMPACT)
                // Measures with unspecified size specs so measuredWidth and measuredHeight hold
                // the text's natural size, which the positioning and the PopupWindow size below
                // depend on.
                measure(0,0)
            }

            // Center the popup horizontally over the item and keep it inside the list
            val loc = intArrayOf(0,0)
            // Uses a 4 dp margin: an item at x=100 and 300 wide with a 200-wide popup gives x=150;
            // in a 320-px list 150+200+4 exceeds 320, so x becomes 320-200-4=116.
            4F.dpToPixels(rv.context).also {
                cl.getLocationInWindow(loc)
                loc[1] += it
                loc[0] += (cl.width - popupText.measuredWidth) / 2
                if (rv.width < loc[0] + popupText.measuredWidth + it) {
                    loc[0] = rv.width - popupText.measuredWidth - it
                } else if (loc[0] < 0) {
                    loc[0] = it
                }
            }

            popupWindow = PopupWindow(popupText, popupText.measuredWidth, popupText.measuredHeight)
                .also { it.showAtLocation(rv, Gravity.NO_GRAVITY, loc[0], loc[1]) }
        }

        // Looks the holder up again at the tap point; no holder or no triggered forms means
        // nothing opens, yet the tap is always consumed.
        override fun onSingleTapConfirmed(evt: MotionEvent): Boolean {
            (rv.findViewHolderForMotionEvent(evt) ?: return true)
                .takeIf { it.metadata.getTriggeredForms().isNotEmpty() }
                ?.let {
                    val frmActivity = Intent(
                        rv.context, FormsActivity::class.java,
                    ).putExtras(
                        bundleOf(
                            "attachmentOwner" to it.metadata.id,
                            "form_id" to null
                        )
                    )
                    action.openForms.launch(frmActivity)
                    // Remembered so the returning result refreshes this row.
                    action.currentPosition = it.absoluteAdapterPosition
                }
            return true
        }

        override fun onTouchEvent(rv: RecyclerView, evt: MotionEvent) {
            gestureDetector.onTouchEvent(evt)
            // Lifting the finger dismisses any shown popup, so it stays up only while the press is
            // held.
            if (evt.action == MotionEvent.ACTION_UP) popupWindow?.dismiss()
        }
    }

    /**
     * Allows a state change only when the value is false.
     */
    override fun canSetStateForKey(key: String, value: Boolean): Boolean = value.not()
    override fun doCleanup(activity: GalleryActivity): Unit = with (activity.binding) {
        (recyclerView as RecyclerView).also {
            it.removeOnItemTouchListener(itemTouchListener)
            // Only attached holders are reset here, hiding the icon that populateItem shows.
            forEachViewHolder(it) { vh -> vh.binding.projectChooser.visibility = GONE }
        }
        (btnAction as Button).visibility = GONE
    }

    /**
     * In this mode the action button only explains forms in a dialog; nothing is submitted.
     */
    override fun executeAction(adapter: GalleryAdapter, activity: GalleryActivity) {
        AlertDialog.Builder(activity)
            .setTitle(R.string.gallery_forms_about_title)
            .setMessage(R.string.gallery_forms_about_desc)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    override fun onActivityResult(result: ActivityResult) {
        // Uses the adapter cached by populateUI and passes a payload so only the single row at
        // currentPosition is rebound.
        adapter.notifyItemRangeChanged(currentPosition, 1, "Action-Changed")
    }

    override fun populateItem(viewHolder: GalleryViewHolder) {
        with(viewHolder.binding.projectChooser as ImageView) {
            // Hidden when there are no triggered forms; otherwise tinted red until
            // areRequiredFormAttachmentsPresent is true.
            visibility = if (viewHolder.metadata.getTriggeredForms().isEmpty()) GONE
            else {
                if (viewHolder.metadata.areRequiredFormAttachmentsPresent) clearColorFilter()
                else setColorFilter(context.getColor(R.color.error_red))
                setImageResource(R.drawable.baseline_edit_note_24)
                VISIBLE
            }
        }
    }

    override fun populateUI(activity: GalleryActivity): Unit = with (activity.binding) {
        // The base call sets the title and button text; this mode then restyles the button as
        // white with black text and a help icon.
        super.populateUI(activity)
        (recyclerView as RecyclerView).also {
            // Cached here because onActivityResult has no other way to reach the adapter.
            adapter = it.adapter as GalleryAdapter
            it.addOnItemTouchListener(itemTouchListener)
        }
        (btnAction as Button).also {
            it.backgroundTintList = ColorStateList.valueOf(
                activity.getColor(android.R.color.white))
            it.setTextColor(activity.getColor(android.R.color.black))
            it.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.baseline_help_outline_24, 0, 0, 0)
            TextViewCompat.setCompoundDrawableTintList(it, ColorStateList.valueOf(
                activity.getColor(android.R.color.black)))
            it.visibility = VISIBLE
        }
    }

    override fun updateSelection(viewHolder: GalleryViewHolder) { /* NO-OP */ }
}
