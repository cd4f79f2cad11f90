@file:JvmName("RemoteConfigs")

package org.melravik.eyes.config

import org.melravik.eyes.android.AppStorage
import org.melravik.eyes.resources.areRequiredFormAttachmentsPresent
import org.melravik.eyes.resources.images

/** Whether the start page is the main menu: it is when the config gives it launchers. */
val RemoteConfig.shouldDisplayMenu: Boolean
    get() = startPageConfig.launchers.isNotEmpty()

/** Whether the config sends every upload through the gallery first. */
fun RemoteConfig.isInterventionEnabled(): Boolean = enforceGallery

/** Whether the stored photos need the gallery before an upload: one lacks a required form. */
fun RemoteConfig.isInterventionEnforcedByLocal(): Boolean =
    AppStorage.resources.images.any { !it.areRequiredFormAttachmentsPresent }
