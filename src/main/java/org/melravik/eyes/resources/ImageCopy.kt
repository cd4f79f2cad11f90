/*
 * At start-up, the androidx.startup initializer copies the app's ContentResolver and a
 * subdirectory name from string resources into top-level properties read elsewhere.
 */
package org.melravik.eyes.resources

import android.content.Context
import androidx.startup.Initializer
import android.content.ContentResolver
import org.melravik.eyes.android.R

class ImageCopy {
    class ImgCopyInitializer: Initializer<Unit> {
        override fun create(context: Context) {
            contentResolver = context.contentResolver
            subdirName = context.getString(R.string.application_subdirs)
        }

        override fun dependencies(): List<Class<out Initializer<*>>> {
            return emptyList()
        }

    }
}

/** Where shared copies of the photos go; set at start-up by ImgCopyInitializer. */
lateinit var contentResolver: ContentResolver
/**
 * Like contentResolver, reading this before create has run throws
 * UninitializedPropertyAccessException.
 */
lateinit var subdirName: String
