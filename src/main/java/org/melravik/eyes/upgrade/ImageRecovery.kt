package org.melravik.eyes.upgrade

import android.content.Context
import java.io.File
import org.melravik.eyes.android.AppStorage
import org.melravik.eyes.resources.images

/**
 * Upgrade step to version 3: drops the stored image records whose file is gone, since they can
 * never be uploaded and would hold back every upload session.
 */
class ImageRecovery {
    companion object {
        lateinit var appContext: Context
    }

    init {
        AppStorage.resources.images.filterNot { File(it.path).exists() }.forEach { AppStorage.removeFromStorage(it.id) }
    }
}
