package org.melravik.eyes.forms.fields

import kotlinx.serialization.json.JsonElement

/** An attachment is the id of the resource attached. */
typealias Attachment = String

interface AttachmentField {
    /**
     * Returns the updated data; the input element is left as it is.
     */
    fun removeAttachment(attachment: String, data: JsonElement): JsonElement?
    fun getAttachments(data: JsonElement?): List<Attachment>
}
