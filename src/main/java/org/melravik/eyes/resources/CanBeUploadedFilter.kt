/*
 * Holds ready-made predicates over AppResource: Uploadable and UploadableMember both test
 * canBeUploaded, while NonAttachments rejects ATTACHMENT-typed resources.
 */
package org.melravik.eyes.resources

typealias CAN_BE_UPLOADED_FILTER = (AppResource) -> Boolean

open class CanBeUploadedFilter {

    companion object {
        val Uploadable: CAN_BE_UPLOADED_FILTER = { it.canBeUploaded }
        val UploadableMember: CAN_BE_UPLOADED_FILTER = { it.canBeUploaded }
        val NonAttachments: CAN_BE_UPLOADED_FILTER = { it.type != AttachmentType.ATTACHMENT }
    }

}
