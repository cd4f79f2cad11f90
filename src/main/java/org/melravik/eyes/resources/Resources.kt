package org.melravik.eyes.resources

import org.melravik.eyes.android.AppStorage
import org.melravik.eyes.forms.FormDraft

/**
 * The stored resources, with lookups by id.
 */
class Resources(private val list: List<AppResource>) : List<AppResource> by list {
    operator fun get(id: String?): AppResource? = list.firstOrNull { it.id == id }

    /** The standalone resources that may be uploaded now; their attachments go up with them. */
    fun canBeUploaded() = Resources(list.filter(CanBeUploadedFilter.Uploadable).filter(CanBeUploadedFilter.NonAttachments))

    val ids: List<String> get() = list.map { it.id }
}

val Collection<AppResource>.images: ArrayList<ImageMetadata> get() = ArrayList(filterIsInstance<ImageMetadata>())

val Collection<AppResource>.formDrafts: ArrayList<FormDraft> get() = ArrayList(filterIsInstance<FormDraft>())

/** The stored resources with these ids. */
fun List<String>.fromIds(): List<AppResource> = mapNotNull { AppStorage.resources[it] }

/** The stored resource with this id, if any. */
fun String?.get(resources: Resources): AppResource? = resources[this]
