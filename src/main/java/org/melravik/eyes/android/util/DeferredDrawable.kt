/*
 * Displays a placeholder image at level 0 until load fetches the real drawable on the IO
 * dispatcher and shows it at level 1. A null result shows a warning image instead. One placeholder
 * is shared by every instance and loaded once.
 */
package org.melravik.eyes.android.util

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.LevelListDrawable
import android.view.View

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.melravik.eyes.android.R

// Shared placeholder image, loaded on first use.
private lateinit var placeholder: Drawable

class DeferredDrawable(val ctx: Context, val view: View?, tint: Int?): LevelListDrawable() {
    init {
        if(!::placeholder.isInitialized) {
            placeholder = ctx.getDrawable(R.drawable.outline_image_24)!!
        }

        val raw = placeholder
        val cooked = (if (tint == null) raw else {
            // The tint goes on a mutated new copy so that tinting never changes the shared
            // placeholder or other instances using it.
            raw.constantState!!.newDrawable(ctx.resources).mutate().apply {
                setTint(tint)
            }
        })
        addLevel(0, 0, cooked)
        // The bounds take the placeholder's intrinsic size until load replaces them with the
        // loaded drawable's size.
        setBounds(0,0,cooked.intrinsicWidth, cooked.intrinsicHeight)
    }

    suspend fun load(getDrawable: suspend CoroutineScope.() -> Drawable?) {
        val raw = (withContext(Dispatchers.IO, getDrawable)) ?: ctx.getDrawable(R.drawable.baseline_warning_24)!!
        addLevel(1,1,raw)
        setBounds(0,0,raw.intrinsicWidth, raw.intrinsicHeight)
        level = 1
        // The bounds changed, so the view is asked to lay out again to measure the new size.
        view?.requestLayout()
    }
}
