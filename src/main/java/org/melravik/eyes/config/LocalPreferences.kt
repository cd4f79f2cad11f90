/*
 * Holds local preferences serialized with kotlinx.serialization. The selected project is optional
 * and goes through ProjectSerializer.
 */
package org.melravik.eyes.config

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

import org.melravik.eyes.android.AppStorage
import org.melravik.eyes.resources.Project

@Serializable
data class LocalPreferences(val autoUploadPref: Boolean = true,
    val selectedProject: @Serializable(with = ProjectSerializer::class) Project? = null,
    @JvmField val justLoggedIn: Boolean = false) {
    /**
     * Falls back to the first configured project, then to a default Project, so it is never null.
     */
    val effectiveProject: Project get() {
        return selectedProject ?: AppStorage.config.projects.firstOrNull() ?: Project()
    }
}

/** The Java serializer of Project, typed for the Kotlin classes that hold one. */
@Suppress("UNCHECKED_CAST")
object ProjectSerializer : KSerializer<Project> by (Project.Companion.serializer() as KSerializer<Project>)
