/*
 * Loads the image at path into this DeferredDrawable through LoadImageDrawable.
 */
package org.melravik.eyes.android.gallery

import org.melravik.eyes.android.util.DeferredDrawable

suspend fun DeferredDrawable.loadImage(path: String) {
    load { LoadImageDrawable(path)(this) }
}
