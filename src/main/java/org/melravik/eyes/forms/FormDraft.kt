/*
 * Holds a user's answers to one form as a serializable record whose data maps group id to field id
 * to JSON value, with the form definition looked up from app config by formId on construction.
 * Copies keep id, project and created but get a fresh modified time, which is what drafts are
 * ordered by. Attachment handling walks the form's groups and fields and hands each attachment
 * field its stored value.
 */
package org.melravik.eyes.forms

import java.time.Clock
import java.util.UUID

import kotlinx.datetime.toKotlinInstant
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNames

import org.melravik.eyes.android.AppStorage
import org.melravik.eyes.forms.fields.AttachmentField
import org.melravik.eyes.resources.AppResource
import org.melravik.eyes.resources.AttachmentType

@Serializable
class FormDraft(
    @JsonNames("uuid") override val id: String,
    @SerialName("definition") val formId: String,
    @SerialName("attachment_owner") override val attachmentOwner: String? = null,
    val data: Map<String, Map<String, JsonElement>> = mapOf(),
    @EncodeDefault override val project: String = AppStorage.preferences.effectiveProject.id,
    val created: Long = Clock.systemUTC().instant().toKotlinInstant().toEpochMilliseconds(),
    val isSubmitted: Boolean = false
) : Comparable<FormDraft>, AppResource {
    /**
     * No attachment owner means STANDALONE; any owner id means ATTACHMENT.
     */
    @EncodeDefault
    override val type: AttachmentType = if (attachmentOwner == null) AttachmentType.STANDALONE else AttachmentType.ATTACHMENT
    /**
     * Stamped with the current UTC millis each time the constructor runs, so every copy gets a
     * newer value.
     */
    val modified: Long = Clock.systemUTC().instant().toKotlinInstant().toEpochMilliseconds()

    companion object {
        // Starts a draft with a random UUID, no answers, the current project, the creation time
        // now and not submitted.
        fun createNew(formId: String, attachmentOwner: String? = null) =
            FormDraft(UUID.randomUUID().toString(), formId, attachmentOwner, emptyMap(), AppStorage.preferences.effectiveProject.id, Clock.systemUTC().instant().toKotlinInstant().toEpochMilliseconds(), false)
    }

    /**
     * The !! throws on construction or decoding if formId is not among the configured forms.
     */
    @Transient
    val form: Form = AppStorage.config.formsConfig.forms[formId]!!

    // A draft is optional unless some non-optional trigger of its form applies to it
    @Transient
    val optional: Boolean = form.triggers.none { it.contains(this) && !it.optional }

    /**
     * Only these three can change; id, formId, project and created carry over, so the copy stays
     * equal in identity fields but gets a new modified.
     */
    fun copy(
        attachmentOwner: String? = this.attachmentOwner,
        data: Map<String, Map<String, JsonElement>> = this.data,
        isSubmitted: Boolean = this.isSubmitted
    ) = FormDraft(
        id, formId, attachmentOwner, data,
        project, created, isSubmitted
    )

    /**
     * Orders drafts by last modification, oldest first.
     */
    override fun compareTo(other: FormDraft) = modified.compareTo(other.modified)

    /**
     * Uses the same fields as equals, leaving out modified and the derived type, form and
     * optional.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + formId.hashCode()
        result = 31 * result + (attachmentOwner?.hashCode() ?: 0)
        result = 31 * result + data.hashCode()
        result = 31 * result + project.hashCode()
        result = 31 * result + created.hashCode()
        result = 31 * result + isSubmitted.hashCode()
        return result
    }

    override fun attachResource(id: String) {
    }

    override fun deleteResource() = super.deleteResource()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FormDraft) return false

        if (id != other.id) return false
        if (formId != other.formId) return false
        if (attachmentOwner != other.attachmentOwner) return false
        if (data != other.data) return false
        if (project != other.project) return false
        if (created != other.created) return false
        if (isSubmitted != other.isSubmitted) return false

        return true
    }

    override fun getAttachmentResources() = super.getAttachmentResources()

    /**
     * An unsubmitted draft is never uploadable, whatever the inherited rule says.
     */
    override val canBeUploaded: Boolean
        get() = super.canBeUploaded && isSubmitted

    override fun getTriggeredForms(includeManual: Boolean, uploadedOnly: Boolean) = super.getTriggeredForms(includeManual, uploadedOnly)

    override fun removeAsAttachment() = super.removeAsAttachment()

    /**
     * Rebuilds data from the form's structure, so groups or fields in data that the form no longer
     * defines are dropped too.
     */
    override fun removeAttachment(attachment: String): FormDraft {
        return copy(data = buildMap {
            form.groups.forEach { group ->
                val groupData = data[group.id] ?: return@forEach
                this@buildMap[group.id] = buildMap {
                    group.fields.forEach { field ->
                        put(field.id, run {
                            // These returns leave the inner forEach lambda, skipping the put: a
                            // missing value, or an attachment field returning null, drops that
                            // field.
                            var value = groupData[field.id] ?: return@forEach
                            if (field is AttachmentField) value = field.removeAttachment(attachment, value) ?: return@forEach
                            value
                        })
                    }
                }
            }
        })
    }

    /**
     * Lists attachments across all attachment fields in form order; a field with no stored value
     * passes null to getAttachments.
     */
    override val attachments: List<String>
        get() = form.groups.flatMap { group ->
            group.fields.flatMap { field -> if (field is AttachmentField) field.getAttachments(data[group.id]?.get(field.id)) else listOf() }
        }

    override fun toString(): String {
        return "FormDraft(id=$id, formId=$formId, attachmentOwner=$attachmentOwner, data=$data, project=$project, created=$created, isSubmitted=$isSubmitted)"
    }
}
