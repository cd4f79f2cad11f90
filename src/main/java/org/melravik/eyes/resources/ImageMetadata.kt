/*
 * Describes one stored photo as a serializable resource with its id, GPS location, capture time,
 * tags, attachment ids, owner and project. Reading JSON also accepts "uuid" as the id. Changes go
 * through copies: attachResource saves its copy to AppStorage, while removeAttachment and
 * replaceTags only return theirs. The photo file sits in the app's files directory under its id,
 * and uploading waits until required form drafts are attached.
 */
package org.melravik.eyes.resources

import com.suparnatural.core.fs.FileSystem
import java.io.File
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames
import org.melravik.eyes.android.AppStorage
import org.melravik.eyes.forms.Form
import org.melravik.eyes.gps.Location
import kotlinx.serialization.KSerializer

@OptIn(ExperimentalSerializationApi::class)
@Serializable
data class ImageMetadata (
    @JsonNames("uuid")
    override val id: String,
    @SerialName("gps_location")
    val location: @Serializable(with = LocationSerializer::class) Location,
    @SerialName("taken_time")
    val timestamp: Long,
    val tags: List<String> = emptyList(),
    override val attachments: List<String> = emptyList(),
    @SerialName("attachment_owner")
    override val attachmentOwner: String? = null,
    @EncodeDefault
    override val project: String = AppStorage.preferences.effectiveProject.id,
) : FileAppResource {
    /**
     * STANDALONE when attachmentOwner is null, otherwise ATTACHMENT; it is always written out,
     * even when it equals its default.
     */
    @EncodeDefault
    override val type: AttachmentType = if (attachmentOwner == null) { AttachmentType.STANDALONE } else { AttachmentType.ATTACHMENT }
    /**
     * The set drops duplicates but keeps first-seen order, so attaching an id that is already
     * present leaves the list unchanged; only the saved copy changes, not this object.
     */
    override fun attachResource(id: String) {
        AppStorage.saveToStorage(
            copy(
                attachments = attachments.plus(id)
                    .toMutableSet().toList()
            )
        )
    }
    /**
     * Unlinks the photo file before the shared removal runs.
     */
    override fun deleteResource() {
        FileSystem.unlink(path)
        super.deleteResource()
    }
    override fun getAttachmentResources(): ArrayList<AppResource> {
        return super.getAttachmentResources()
    }
    /**
     * Both the shared upload rule and a submitted draft for every required triggered form must
     * hold.
     */
    override val canBeUploaded: Boolean get() = (super.canBeUploaded && areRequiredFormAttachmentsPresent)
    // First tag that is not an internal "__"-prefixed tag
    val tag: String? get() = tags.firstOrNull { !it.startsWith("__") }
    override fun getTriggeredForms(
        includeManual: Boolean,
        uploadedOnly: Boolean
    ): List<Form> {
        return super.getTriggeredForms(includeManual, uploadedOnly)
    }
    override fun removeAsAttachment() {
        super.removeAsAttachment()
    }
    override fun removeAttachment(attachment: String): AppResource {
        return copy(
            attachments = attachments.minus(attachment)
        )
    }
    /**
     * Keeps all "__"-prefixed tags and then appends the non-null arguments. For example, tags
     * [__a, old] with replaceTags("b", null) give [__a, b].
     */
    fun replaceTags(vararg tag: String?): ImageMetadata {
        return this.copy(
            tags = buildList {
                addAll(tags.filter { it.startsWith("__") })
                tag.filterNotNull().forEach {
                    add(it)
                }
            }
        )
    }

    val path: String get() = getPath(id)

    /** The photo's name in a messenger package. */
    val fileName: String get() = "$id.jpg"

    companion object {
        /**
         * Creates the files directory if needed, makes it canonical and joins the id as a child,
         * so id "abc" yields the canonical path of filesDir/abc.
         */
        fun getPath(id: String) = FileSystem.context.get().filesDir.absolutePath.apply {
            File(this).mkdirs()
        }.let {
            File(it).canonicalFile
        }.let {
            File(it.absolutePath, id).canonicalFile.absolutePath
        }
    }

}

/** True when every non-optional form this image triggers has a submitted draft attached, as stored now. */
val ImageMetadata.areRequiredFormAttachmentsPresent: Boolean
    get() {
        // Reads the stored version first, so drafts attached after this copy was made still count;
        // falls back to this instance when the id is not stored.
        val drafts = (AppStorage.resources[id] ?: this).getAttachmentResources().formDrafts
        // A form passes when none of its triggers both matches this image and is non-optional, or
        // when a submitted draft with that form id exists; no triggered forms gives true.
        return getTriggeredForms().all { form ->
            form.triggers.none { it.contains(this) && !it.optional } || drafts.any { it.formId == form.id && it.isSubmitted }
        }
    }

/** The Java serializer of Location, typed for the Kotlin classes that hold one. */
@Suppress("UNCHECKED_CAST")
object LocationSerializer : KSerializer<Location> by (Location.Companion.serializer() as KSerializer<Location>)
