package org.melravik.eyes.config

import kotlinx.serialization.Serializable
import org.melravik.eyes.launchers.ComponentLauncher

/**
 * The start page: the launchers the main menu shows, in order.
 */
@Serializable
data class StartPageConfig(val launchers: List<ComponentLauncher> = emptyList())
