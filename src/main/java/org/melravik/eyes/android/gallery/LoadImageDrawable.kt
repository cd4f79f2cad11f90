/*
 * Turns a file path into a function that decodes that file into a Drawable, ignoring its scope
 * argument.
 */
package org.melravik.eyes.android.gallery

import android.graphics.drawable.Drawable

import kotlinx.coroutines.CoroutineScope

class LoadImageDrawable(private val path: String) : (CoroutineScope) -> Drawable? {
    override fun invoke(scope: CoroutineScope): Drawable? {
        // Gives null when the file can't be decoded.
        return Drawable.createFromPath(path)
    }
}
