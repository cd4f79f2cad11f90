package org.melravik.eyes.msg

import kotlinx.serialization.Serializable
import org.melravik.eyes.forms.FormDraft
import org.melravik.eyes.resources.ImageMetadata

/** The data.json of a messenger package: the photos and forms it carries. */
@Serializable
data class MsgRequestMetadata(
    val photos: MutableList<ImageMetadata> = mutableListOf(),
    val forms: MutableList<FormDraft> = mutableListOf(),
)
