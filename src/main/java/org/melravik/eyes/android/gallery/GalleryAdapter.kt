/*
 * Shows the gallery's standalone images in a RecyclerView and ties item selection and rendering to
 * a GalleryActionWorker that holds the current action. On attach, the adapter builds a selection
 * tracker keyed by image id. It then wires the three buttons and the back dispatcher to the worker
 * and activates the first action. Selection changes come back as string payloads that trigger
 * partial rebinds. The images and ids lists must stay index-aligned, because positions are turned
 * into selection keys through ids.
 */
package org.melravik.eyes.android.gallery

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.activity.addCallback
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.selection.DefaultSelectionTracker
import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.selection.StorageStrategy
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.widget.RecyclerView
import android.view.MotionEvent


import org.melravik.eyes.android.AppStorage
import org.melravik.eyes.android.R
import org.melravik.eyes.android.gallery.actions.DeleteAction
import org.melravik.eyes.android.gallery.actions.FormsAction
import org.melravik.eyes.android.gallery.actions.GalleryAction
import org.melravik.eyes.android.gallery.actions.GalleryActionWorker
import org.melravik.eyes.android.gallery.actions.ButtonMode
import org.melravik.eyes.android.gallery.actions.ActionSelectionPredicate
import org.melravik.eyes.android.gallery.actions.GalleryButtonListener
import org.melravik.eyes.android.gallery.actions.SubmitAction
import org.melravik.eyes.android.gallery.actions.TagAction
import org.melravik.eyes.resources.images
import org.melravik.eyes.resources.AttachmentType
import org.melravik.eyes.resources.ImageMetadata
import org.melravik.eyes.upload.UploadSession

class GalleryAdapter(
    internal val activity: GalleryActivity,
    actionI: Int
) : RecyclerView.Adapter<GalleryViewHolder>() {

    /**
     * Displayed images; an adapter position indexes straight into this list.
     */
    @JvmField
    var images: List<ImageMetadata>
    /**
     * Selection keys in the same order as images, so ids[pos] is the key of images[pos] and
     * indexOf(key) recovers the position.
     */
    @JvmField
    var ids: ArrayList<Any>
    lateinit var selectionTracker: DefaultSelectionTracker<Any>
        private set
    lateinit var recyclerView: RecyclerView
        private set

    init {
        val images = AppStorage.resources.images
        // An upload session contributes both finished and queued ids; any other value, such as no
        // session, excludes nothing.
        val uploads = AppStorage.uploadSession.let {
            when (it) {
                is UploadSession -> it.done + it.queue
                else -> listOf()
            }
        }

        // Images that are already part of an upload session are not shown
        val finalImages = images.filterNot { uploads.contains(it.id) }
        // Uploaded images are removed first, then only STANDALONE ones are kept, so the ids below
        // cover exactly the shown items.
        this.images = finalImages
            .filter { it.type == AttachmentType.STANDALONE }
        ids = ArrayList(this.images.map { it.id })
    }

    /**
     * Reads the lateinit selectionTracker, so binding any item before onAttachedToRecyclerView
     * would throw.
     */
    private val isPosSelected = { pos: Int ->
        selectionTracker.isSelected(ids[pos])
    }
    /**
     * ButtonMode.CLOSE is handed to the worker as its mode. With delete and tag enabled, l is
     * [Delete, Tag, Submit], and actionI 1 places the iterator just before TagAction.
     */
    val actionWorker = ButtonMode.CLOSE.let {
        // Actions available in the gallery, depending on the configuration
        val l = mutableListOf<GalleryAction>()
        if (AppStorage.config.deleteConfig.enableInGallery) {
            l.add(DeleteAction())
        }
        if (AppStorage.config.tagConfig.enableInGallery) {
            l.add(TagAction())
        }
        if (AppStorage.config.formsConfig.enableInGallery) {
            l.add(FormsAction(activity))
        }
        l.add(SubmitAction())

        // actionI must lie in 0..l.size, else listIterator throws IndexOutOfBoundsException; l
        // always holds at least the final SubmitAction.
        GalleryActionWorker(this, activity, it, l.listIterator(actionI))
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
        recyclerView.addOnItemTouchListener(EnlargeTouchListener())

        // The tracker's keys are the ids from ImageKeyProvider. Its predicate asks the worker
        // whether an item may be selected, so what can be picked depends on the current action.
        selectionTracker = SelectionTracker.Builder(
            "gallery", this.recyclerView,
            ImageKeyProvider(this),
            object : ItemDetailsLookup<Any>() {
                // Returns null when the touch is not on an item, which the selection library
                // treats as no item under the event.
                override fun getItemDetails(e: MotionEvent) = this@GalleryAdapter.recyclerView.findViewHolderForMotionEvent(e)?.itemDetails
            },
            StorageStrategy.createStringStorage() as StorageStrategy<Any>
        )
            .withSelectionPredicate(ActionSelectionPredicate(actionWorker))
            .build() as DefaultSelectionTracker<Any>
        selectionTracker.addObserver(object : SelectionTracker.SelectionObserver<Any>() {
            // Only the selection part of the changed row is rebound, using the payload handled
            // below.
            override fun onItemStateChanged(key: Any, selected: Boolean) =
                notifyItemChanged(ids.indexOf(key), "Selection-Changed")
        })

        // All three buttons share one listener type, told apart by the index 0, 1 or 2.
        actionWorker.binding.btnBack.setOnClickListener(GalleryButtonListener(actionWorker, 0))
        actionWorker.binding.btnAction.setOnClickListener(GalleryButtonListener(actionWorker, 1))
        actionWorker.binding.btnNext.setOnClickListener(GalleryButtonListener(actionWorker, 2))
        selectionTracker.addObserver(object : SelectionTracker.SelectionObserver<Any>() {
            override fun onSelectionChanged() = actionWorker.updateButtonMode()
        })
        activity.onBackPressedDispatcher.addCallback {
            // If the worker does not consume the back press (trigger returns false), the press
            // switches action instead.
            val deviceBack = actionWorker.trigger(false)
            if (!deviceBack) {
                actionWorker.changeAction(false)
            }
        }
        // Runs only after the tracker and buttons exist, because the worker's updates may rely on
        // them.
        actionWorker.changeAction(false)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GalleryViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.gallery_item, parent, false)
        return GalleryViewHolder(itemView)
    }

    fun setImages(images: ArrayList<ImageMetadata>) {
        // Only images that were not known before are saved
        val known = this.images.toSet()
        // With nothing known yet, every incoming image is saved; otherwise only those not equal to
        // a known entry are. For known {A, B} and input [B, C], only C is saved.
        val new = if(known.isEmpty()) {
            images.toList()
        } else {
            images.filterNot { known.contains(it) }
        }
        new
            .forEach { AppStorage.saveToStorage(it) }

        // Both lists are replaced together so ids stays aligned with images.
        ids = ArrayList(images.map { it.id })
        this.images = images
    }

    override fun onBindViewHolder(
        holder: GalleryViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // No payload means a full rebind.
        if(payloads.isEmpty()) {
            return onBindViewHolder(holder, position)
        }
        // Partial updates: only the changed part of the item is rebound
        payloads.forEach { payload ->
            when {
                payload == "Selection-Changed" -> {
                    // The holder takes the tracker's current state, and the active action then
                    // restyles it.
                    val selected = isPosSelected(position)
                    val action = actionWorker.currentAction
                    holder.selected = selected
                    action.updateSelection(holder)
                }

                payload == "Tag-Changed" -> {
                    // The tag is copied from the adapter's list into the holder's metadata before
                    // redrawing it.
                    holder.metadata = holder.metadata.replaceTags(images[position].tag)
                    holder.bindTag()
                }

                payload == "Position-Changed" -> {
                    // Keeps the item details used by the selection lookup in step with the
                    // holder's current position.
                    holder.itemDetails.pos = holder.absoluteAdapterPosition
                }

                payload == "Action-Changed" -> {
                    val action = actionWorker.currentAction
                    // Lets the newly active action redraw the item's action-specific parts.
                    action.populateItem(holder)
                }
            }
        }
    }

    override fun onBindViewHolder(holder: GalleryViewHolder, position: Int) {
        val metadata = images[position]
        val selected = isPosSelected(position)
        val action = actionWorker.currentAction

        val scope = activity.lifecycleScope
        // The activity's lifecycle scope is passed along so the holder's work is tied to the
        // activity.
        holder.bind(metadata, selected, action, scope)
    }

    override fun getItemCount(): Int = images.size


}
