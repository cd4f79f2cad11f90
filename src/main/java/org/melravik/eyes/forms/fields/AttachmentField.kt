package org.melravik.eyes.forms.fields

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
sealed interface AttachmentField {
    /**
     * Returns the updated data; the input element is left as it is.
     */
    fun removeAttachment(attachment: String, data: JsonElement): JsonElement
    fun getAttachments(data: JsonElement): List<Attachment>
}
