package org.melravik.eyes.launchers

import kotlinx.serialization.Serializable

/**
 * Sealed marker with no members; options types must live in this module to be serialized
 * polymorphically.
 */
@Serializable
sealed interface ComponentOptions
