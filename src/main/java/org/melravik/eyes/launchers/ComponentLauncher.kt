package org.melravik.eyes.launchers

import kotlinx.serialization.Serializable
import org.melravik.eyes.resources.Icons

/**
 * Sealed and serializable, so only this module's implementations can be encoded and decoded
 * polymorphically.
 */
@Serializable
sealed interface ComponentLauncher {
    val titleDefault: String
    val aboutDefault: String

    val title: String
    val about: String

    val titleI18n: List<String>
    val aboutI18n: List<String>

    val color: String
    val icon: Icons
}
