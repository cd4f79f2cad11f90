package org.melravik.eyes.android.gallery

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/** The gallery item under the touch, if any. */
fun RecyclerView.findViewHolderForMotionEvent(e: MotionEvent): GalleryViewHolder? =
    findChildViewUnder(e.x, e.y)?.let { getChildViewHolder(it) as GalleryViewHolder }
