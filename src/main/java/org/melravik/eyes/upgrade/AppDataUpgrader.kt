/*
 * Migrates legacy stored images and form drafts into the current storage layout as soon as an
 * instance is constructed. The init block first turns the stored and pending image records into
 * image metadata, then walks the plain and the pending drafts. Images with a non-standalone role
 * are held in attachedImages until a draft lists their id, so the image steps must run before the
 * form steps. The legacy keys are then overwritten with null.
 */
package org.melravik.eyes.upgrade

import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.decodeFromJsonElement
import kotlinx.serialization.json.encodeToJsonElement

import org.melravik.eyes.android.App
import org.melravik.eyes.android.AppStorage
import org.melravik.eyes.forms.FormDraft
import org.melravik.eyes.resources.AttachmentType
import org.melravik.eyes.resources.ImageMetadata
import org.melravik.eyes.resources.LocationSerializer

/**
 * Stands in for a missing "tags" or "forms" field so that decoding yields an empty list.
 */
private val emptyArray: JsonElement = JsonArray(emptyList())

class AppDataUpgrader {
    // Images attached to forms; they are only stored once a migrated form references them.
    val attachedImages = ArrayList<ImageMetadata>()

    init {
        val json = App.json
        // Both legacy image keys are read before any form so that attachedImages already holds
        // every attached image when moveForms looks up attachment ids.
        loadAndMoveImages("image_metadata")
        loadAndMoveImages("attachments")

        val plainForms = run {
            val rawForms = App.data["form_drafts", "{}"]
            val formDrafts =
                json.decodeFromString(
                    MapSerializer(String.serializer(), JsonObject.serializer()),
                    rawForms,
                )

            formDrafts.values
        }

        run {
            val rawResources = App.data["pending_resources", "{}"]
            val resources = json.decodeFromString(PendingResources.Companion.serializer(), rawResources)

            // Pending images are moved before the plain and the pending forms for the same reason
            // as the stored images above.
            moveImages(resources.images.values)
            moveForms(plainForms, false)
            moveForms(resources.forms.values, true)
        }

        App.data.save("image_metadata", null)
        App.data.save("attachments", null)
        App.data.save("form_drafts", null)
        App.data.save("pending_resources", null)
        App.data.save("upload_session", null)
    }

    fun loadAndMoveImages(key: String) {
        val json = App.json
        val rawImages = App.data[key, "{}"]
        val images =
            json.decodeFromString(MapSerializer(String.serializer(), JsonObject.serializer()), rawImages)

        moveImages(images.values)
    }

    fun moveForms(forms: Collection<JsonObject>, encrypted: Boolean) {
        for (rawDraft in forms) {
            // Forms that belong to a photo are migrated together with that photo.
            if ("Photo" in rawDraft["origin"]?.toString().orEmpty()) {
                continue
            }

            // Plain drafts are stored as not submitted and pending drafts as submitted.
            var draft = App.json.decodeFromJsonElement<FormDraft>(rawDraft).copy(isSubmitted = encrypted)

            for (id in draft.attachments) {
                // A matched image is saved and removed from the list, so if two drafts name the
                // same id, only the first keeps it and the second drops that attachment at the
                // removeAttachment step.
                if (id in attachedImages.map(ImageMetadata::id)) {
                    attachedImages.first { it.id == id }.also { image ->
                        AppStorage.saveToStorage(image)
                        attachedImages.remove(image)
                    }
                    continue
                }

                // Ids without a held image are dropped from the draft, for example a standalone
                // image, which was saved directly and never added to the list.
                draft = draft.removeAttachment(id)
            }

            AppStorage.saveToStorage(draft)
        }
    }

    fun moveImages(resources: Collection<JsonObject>) {
        for (rawImage in resources) {
            val json = App.json
            // "uuid" takes precedence over "id"; a record lacking both, or lacking gps_location,
            // taken_time or project, is skipped entirely and nothing from it is stored.
            val id = json.decodeFromJsonElement<String>(
                rawImage["uuid"] ?: rawImage["id"] ?: continue
            )
            val location = json.decodeFromJsonElement(LocationSerializer, rawImage["gps_location"] ?: continue)
            val takenTime = json.decodeFromJsonElement<Long>(rawImage["taken_time"] ?: continue)
            val tags = json.decodeFromJsonElement<List<String>>(rawImage["tags"] ?: emptyArray)
            val project = json.decodeFromJsonElement<String>(rawImage["project"] ?: continue)
            val forms = ArrayList<String>()

            val rawForms = json.decodeFromJsonElement<List<FormDraft>>(
                rawImage["forms"] ?: emptyArray
            )
            // Nested drafts are saved before the image itself, and their ids are collected into
            // forms for the image metadata.
            for (resource in rawForms) {
                // Forms nested in an image become its attachments and are always stored as
                // submitted.
                val draft = resource.copy(attachmentOwner = id, isSubmitted = true)
                forms += draft.id
                AppStorage.saveToStorage(draft)
            }

            // A record without a role is treated as standalone and saved at once.
            val role = json.decodeFromJsonElement<AttachmentType>(
                rawImage["role"] ?: json.encodeToJsonElement(AttachmentType.STANDALONE)
            )

            val image = ImageMetadata(id, location, takenTime, tags, forms, null, project)
            if (role != AttachmentType.STANDALONE) {
                attachedImages += image
            } else {
                AppStorage.saveToStorage(image)
            }
        }
    }
}
