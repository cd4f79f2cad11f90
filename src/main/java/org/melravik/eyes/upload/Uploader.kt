/*
 * Uploads stored resources in layers, deepest attachments first, so that each parent is sent only
 * after its attachments. upload calls its steps in order: preconditions, version check, loading or
 * creating the session, step count, the layered image and form-draft batches, then finalizeUpload.
 * The session is saved after each batch so an aborted run can resume.
 */
package org.melravik.eyes.upload

import org.melravik.eyes.android.AppStorage
import org.melravik.eyes.net.ExpiredVersionError
import org.melravik.eyes.resources.*
import org.melravik.eyes.resources.AppResource
import org.melravik.eyes.resources.FileAppResource
import org.melravik.eyes.forms.FormDraft

abstract class Uploader {

    lateinit var session: UploadSession
    var stepsTotal = 0
    var stepsDone = 0

    abstract val uiFeedback: UiFeedback

    /**
     * Hooks throw this to stop the run, and upload returns its returns value after saving the
     * session.
     */
    class PrematureExit(val returns: Int): Exception()

    // Returns 0 when the upload ran through, 2 when it was aborted.
    suspend fun upload(): Int {
        try {
            if (!uiFeedback.initialize()) return 2
            checkPreconditions()
            if (AppStorage.config.compatibility.isExpired) {
                val error = ExpiredVersionError.fromWarnings()
                uiFeedback.error(UiVersionError(error.required, error.actual))
                return 2
            }
            getUploadSession()

            // With nothing to upload, the stored session is reset and the run counts as completed.
            if (session.resources.isEmpty()) {
                uiFeedback.dismiss()
                UploadSession.reset()
                return 0
            }

            stepsTotal = countUploadSteps(session.resources)
            initializeUpload()

            uploadLayer(session.resources, 0)
            finalizeUpload()
            return 0
        } catch (e: PrematureExit) {
            // The session may not be assigned yet, for example when checkPreconditions throws, and
            // reading an unassigned lateinit would throw.
            if (::session.isInitialized) session.save()
            return e.returns
        }
    }

    @Throws(PrematureExit::class)
    open suspend fun checkPreconditions() {}
    open suspend fun initializeUpload() {}

    @Throws(PrematureExit::class)
    suspend fun getUploadSession() {
        val cachedSession = AppStorage.uploadSession
        if (cachedSession == null) {
            // A fresh session starts from the ids of the uploadable resources. It is saved at once
            // so a later run resumes it.
            session = UploadSession(AppStorage.resources.canBeUploaded().ids.toMutableList())
            newUploadSession()
        } else {
            session = cachedSession
            resumeUploadSession()
        }
        session.save()
    }


    open fun newUploadSession() {}
    @Throws(PrematureExit::class)
    open suspend fun resumeUploadSession() {}

    suspend fun uploadLayer(layer: ArrayList<AppResource>, layerNr: Int) {
        if (layer.isEmpty()) return

        val attachmentLayer = ArrayList<AppResource>()
        for (parent in layer) {
            attachmentLayer.addAll(parent.getAttachmentResources())
        }
        // The recursion uploads every deeper attachment layer before this one.
        uploadLayer(attachmentLayer, layerNr+1)

        // A parent is skipped in this run if any of its attachments is not yet in session.done.
        val filteredLayer = layer.filter { parent -> parent.attachments.all { attachment -> session.done.contains(attachment) } }

        val imageBatch = filteredLayer.images
        if (imageBatch.isNotEmpty())
            uploadImageBatch(imageBatch)
        // Saving after each batch keeps the progress if a later batch throws.
        session.save()
        stepsDone += imageBatch.size

        val formBatch = filteredLayer.formDrafts
        if (formBatch.isNotEmpty())
            uploadFormBatch(formBatch)
        session.save()
        stepsDone++
    }

    abstract suspend fun uploadImageBatch(batch: ArrayList<ImageMetadata>)
    abstract suspend fun uploadFormBatch(batch: ArrayList<FormDraft>)
    abstract suspend fun finalizeUpload()

    companion object {
        // Adds this layer's file resources to the largest count among its parents' attachment
        // trees. Two files whose subtree counts are 3 and 1 give 2 + 3 = 5, and an empty layer
        // gives 0.
        fun countUploadSteps(layer: List<AppResource>): Int {
            return layer.count { it is FileAppResource } +
                    (layer.map { countUploadSteps(it.getAttachmentResources()) }.maxOrNull() ?:0)
        }
    }
}
