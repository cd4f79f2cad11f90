package org.melravik.eyes.android

import org.melravik.eyes.resources.VersionName

/** The running version of the app, as sent to the server and compared with the config's compatibility. */
object VersionConfig {
    val name = VersionName("1.0.0")

    /** The version text, for the Java callers. */
    @JvmStatic
    fun getVersionText() = name.name
}
