/*
 * Keeps one upload session: the ids still queued, the ids done, optional image and message upload
 * states, and an id. The id defaults to the current epoch second as text. save() and reset() keep
 * the "upload_session" entry in SharedStorage and AppStorage.uploadSession in step.
 */
package org.melravik.eyes.upload

import com.linecorp.abc.sharedstorage.SharedStorage
import com.suparnatural.core.fs.FileSystem
import kotlinx.datetime.Clock
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.nullable
import org.melravik.eyes.android.App
import org.melravik.eyes.android.AppStorage

@Serializable(UploadSessionSerializer::class)
data class UploadSession @JvmOverloads constructor(
    val queue: MutableList<String>,
    val done: MutableList<String> = ArrayList(),
    var imgUploadState: ImageUploadState? = null,
    var msgUploadState: MsgUploadState? = null,
    val id: String = Clock.System.now().epochSeconds.toString(),
) {
    companion object {
        /**
         * Does nothing when no session is held. Otherwise it deletes that session's zip by its id,
         * then stores JSON null so the entry reads back as no session.
         */
        fun reset() {
            AppStorage.uploadSession?.let { session ->
                FileSystem.unlink(MsgPackageFiles.getZipPath(session.id))
                SharedStorage.save(App.json.encodeToString(serializer().nullable, null), "upload_session")
                AppStorage.uploadSession = null
            }
        }
    }

    /**
     * Builds a new list, in AppStorage.resources order rather than queue order, of the resources
     * whose id is queued.
     */
    val resources
        get() = ArrayList(AppStorage.resources.filter { it.id in queue })

    fun save() {
        SharedStorage.save(App.json.encodeToString(serializer().nullable, this), "upload_session")
        AppStorage.uploadSession = this
    }
}
