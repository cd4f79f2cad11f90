package org.melravik.eyes.resources

import org.melravik.eyes.android.AppStorage
import org.melravik.eyes.forms.Form
import org.melravik.eyes.forms.ManualTrigger

/**
 * Common contract for a project resource that can stand alone or be attached to another resource
 * through resource ids.
 */
interface AppResource {
    val id: String
    val project: String
    val type: AttachmentType
    val attachmentOwner: String?
    val attachments: List<String>

    /** Stored resources whose ids are among [attachments]. */
    fun getAttachmentResources(): ArrayList<AppResource> =
        ArrayList(AppStorage.resources.filter { it.id in attachments })

    val canBeUploaded: Boolean get() = true

    fun attachResource(resourceId: String)

    fun removeAttachment(resourceId: String): AppResource

    /** Detaches this resource from its owner and stores the changed owner. */
    fun removeAsAttachment() {
        AppStorage.resources[attachmentOwner]?.let { AppStorage.saveToStorage(it.removeAttachment(id)) }
    }

    /** Deletes the attachments, then this resource, and detaches it from its owner. */
    fun deleteResource() {
        getAttachmentResources().forEach { it.deleteResource() }
        AppStorage.removeFromStorage(id)
        removeAsAttachment()
    }

    /** Configured forms that this resource triggers, and the manual ones when asked for. */
    fun getTriggeredForms(includeManual: Boolean = false, uploadedOnly: Boolean = false): List<Form> =
        AppStorage.config.formsConfig.forms.values.filter { form ->
            form.triggers.any { it.contains(this) } || (includeManual && ManualTrigger.contains(form))
        }.sorted()
}
