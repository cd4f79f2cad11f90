// Stand-in for the file-system library com.suparnatural.core.fs, which no registry here serves: the members the
// app calls, over java.io.File.
package com.suparnatural.core.fs

import android.content.Context
import java.io.File
import java.util.concurrent.atomic.AtomicReference

enum class FileType { Regular, Directory, Unknown }

class StatResult(@JvmField val type: FileType, @JvmField val size: Double?)

/** A file-system path; [component] is its text. */
class Path(@JvmField val component: String) {
    fun byAppending(name: String): Path? = Path(File(component, name).path)
}

object FileSystem {
    /** The app's Context, set when the application starts. */
    @JvmField
    val context = AtomicReference<Context>()

    @JvmStatic
    fun exists(path: Path): Boolean = File(path.component).exists()

    @JvmStatic
    fun createDirectory(path: Path): Boolean = File(path.component).mkdirs()

    @JvmStatic
    fun unlink(path: String): Boolean = File(path).delete()

    @JvmStatic
    fun stat(path: String): StatResult {
        val file = File(path)
        return when {
            file.isFile -> StatResult(FileType.Regular, file.length().toDouble())
            file.isDirectory -> StatResult(FileType.Directory, null)
            else -> StatResult(FileType.Unknown, null)
        }
    }
}
