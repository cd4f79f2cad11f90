// Stand-in for the shared-storage library (com.linecorp.abc:kmm-shared-storage), which no registry here serves:
// the members the app calls, kept in Android SharedPreferences so that values survive a restart.
package com.linecorp.abc.sharedstorage

import android.content.Context
import android.content.SharedPreferences
import androidx.startup.Initializer
import java.util.concurrent.atomic.AtomicBoolean

object SharedStorage {
    /** When set, each save is committed before it returns; otherwise it is applied in the background. */
    @JvmField
    val commitEditorSynchronously = AtomicBoolean(false)

    internal lateinit var preferences: SharedPreferences

    @JvmStatic
    fun load(key: String, default: String): String = preferences.getString(key, null) ?: default

    @JvmStatic
    fun load(key: String, default: Int): Int = preferences.getInt(key, default)

    @JvmStatic
    fun save(value: String?, key: String) = write { if (value == null) remove(key) else putString(key, value) }

    @JvmStatic
    fun save(value: Int, key: String) = write { putInt(key, value) }

    private fun write(change: SharedPreferences.Editor.() -> Unit) {
        val editor = preferences.edit().apply(change)
        if (commitEditorSynchronously.get()) editor.commit() else editor.apply()
    }
}

/** Opens the store when the app starts (androidx.startup). */
class WorkManagerInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        SharedStorage.preferences = context.getSharedPreferences("shared_storage", Context.MODE_PRIVATE)
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
