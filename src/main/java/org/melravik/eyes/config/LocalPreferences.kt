package org.melravik.eyes.config

import kotlinx.serialization.Serializable

import org.melravik.eyes.android.AppStorage
import org.melravik.eyes.resources.Project

@Serializable
data class LocalPreferences(val autoUploadPref: Boolean = true, val selectedProject: Project? = null,
    val justLoggedIn: Boolean = false) {
    /**
     * Falls back to the first configured project, then to a default Project(), so the result is
     * never null.
     */
    fun getEffectiveProject(): Project {
        return selectedProject ?: AppStorage.getConfig().projects.firstOrNull() ?: Project()
    }
}
