/*
 * Stands for unknown component options as one shared object holding no data.
 */
package org.melravik.eyes.launchers

import kotlinx.serialization.Serializable

@Serializable
data object UnknownOptions : ComponentOptions
