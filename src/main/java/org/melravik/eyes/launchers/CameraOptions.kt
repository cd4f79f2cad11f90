/*
 * Serializable option set implementing ComponentOptions, which maps snake_case JSON keys onto its
 * Kotlin properties.
 */
package org.melravik.eyes.launchers

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so an empty JSON object decodes to null nullable fields, false
 * flags and a zero collectionSize.
 */
@Serializable
data class CameraOptions(
    val tags: List<String>? = null, // preset tags to add to image
    @SerialName("forced_tag") val forceTag: Boolean = false,
    @SerialName("gps_min_accuracy") val requiredAccuracy: Float? = null, // minimum location accuracy
    @SerialName("attach_bools") val attachBool: Boolean = false,
    @SerialName("attach_to") val attachTo: String? = null,
    @SerialName("collection_size") val collectionSize: Int = 0): ComponentOptions
