package org.melravik.eyes.upload

import org.melravik.eyes.forms.FormDraft
import org.melravik.eyes.net.AuthError
import org.melravik.eyes.net.ExpiredVersionError
import org.melravik.eyes.net.MmsError
import org.melravik.eyes.net.checkSessionAndFetchConfig
import org.melravik.eyes.net.isOnline
import org.melravik.eyes.resources.fromIds
import org.melravik.eyes.net.NetworkApi
import org.melravik.eyes.net.NetworkError
import org.melravik.eyes.resources.ImageMetadata

class NetUploader(override val uiFeedback: UiFeedback) : Uploader() {

    val net = NetworkApi()

    /**
     * Set by uploadImageBatch before its loop. confirmImageUpload reads it, so calling that method
     * first throws, because the lateinit is still unset.
     */
    lateinit var uploadState: ImageUploadState

    /**
     * Connectivity is checked before the session. Being offline exits with 1, and a failed session
     * or config check exits with 2.
     */
    override suspend fun checkPreconditions() {
        if (!isOnline()) {
            uiFeedback.error(ApiError.ERR_NETWORK)
            throw PrematureExit(1)
        }
        if (!net.checkSessionAndFetchConfig()) {
            uiFeedback.error(ApiError.ERR_UNAUTH)
            throw PrematureExit(2)
        }
    }

    /**
     * A state already stored in the session is returned without a new request. A batch resumed
     * after a premature exit therefore reuses the earlier request id and upload URLs instead of
     * registering the queue again.
     */
    suspend fun getImageUploadState(queue: List<ImageMetadata>): ImageUploadState {
        val stored = session.imgUploadState
        if (stored != null) {
            return stored
        }
        val resp = net.requestUpload(queue)
        val err = resp.error
        if (err == null) {
            val images = resp.media!!.map {
                RegisteredImage(it.id, it.s3Url)
            }
            val state = ImageUploadState(resp.requestId!!, ArrayList(images))
            // The state is saved before any image is sent, which is what makes that resume
            // possible.
            session.imgUploadState = state
            session.save()
            return state
        }
        return handleResponseError(
            err,
            uiFeedback
        )
    }

    suspend fun confirmImageUpload() {
        // Only registered images whose ids are in session.done are confirmed. For example, three
        // registered images with one failed upload confirm two ids.
        val uploaded = uploadState.registeredImages.mapNotNull {
            if (session.done.contains(it.id)) {
                it.id
            } else {
                null
            }
        }
        val error = net.confirmUpload(uploadState.requestId, uploaded).error
        if (error == null) {
            // Clearing the stored state makes the next batch register a new request.
            session.imgUploadState = null
            session.save()
            return
        }
        handleResponseError(error, uiFeedback)
    }

    suspend fun uploadImage(
        image: RegisteredImage,
    ): Boolean {
        val url = image.url
        val filePath = ImageMetadata.getPath(image.id)
        val resp = net.uploadS3(url, filePath)
        val err = resp.error
        if (err == null) {
            // A response with no error but not successful returns false. The image stays queued,
            // and the batch loop moves on without throwing.
            if (resp.successful) {
                session.done.add(image.id)
                session.queue.remove(image.id)
                session.save()
                return true
            }
            return false
        }
        // Any error here ends the whole upload. Network and other errors both exit with 1, unlike
        // in handleResponseError.
        if (err is NetworkError) {
            uiFeedback.error(ApiError.ERR_NETWORK)
        } else {
            uiFeedback.error(UiUnknownError(err))
        }
        throw PrematureExit(1)
    }

    override suspend fun uploadImageBatch(
        chunk: ArrayList<ImageMetadata>
    ) {
        uiFeedback.progress(stepsDone, stepsTotal)
        uploadState = getImageUploadState(chunk)
        // A local counter, so an image that fails does not advance progress. stepsDone itself is
        // not changed here.
        var stepsCurrentlyDone = stepsDone
        for (image in uploadState.registeredImages) {
            val success = uploadImage(
                image = image,
            )
            if (success) {
                stepsCurrentlyDone += 1
            }
            uiFeedback.progress(stepsCurrentlyDone, stepsTotal)
        }
        // After the loop, progress moves to the full chunk size even if some images failed.
        uiFeedback.progress(stepsDone + chunk.size, stepsTotal)
        confirmImageUpload()
    }

    override suspend fun uploadFormBatch(chunk: ArrayList<FormDraft>) {
        uiFeedback.uploadForms(chunk.size)
        val resp = net.uploadForms(chunk)
        val err = resp.error
        if (err == null) {
            // Unlike uploadImage, this does not call session.save().
            for (id in resp.successful!!) {
                session.done.add(id)
                session.queue.remove(id)
            }
            return
        }
        handleResponseError(err, uiFeedback)
    }

    override suspend fun finalizeUpload() {
        // Every resource whose id reached session.done is deleted before the session is reset.
        for (resource in session.done.fromIds()) {
            resource.deleteResource()
        }
        uiFeedback.done(null)
        UploadSession.reset()
    }
}

/** Reports a server error to the user, then ends the upload: 1 retries later, 2 gives up. */
suspend fun handleResponseError(error: MmsError?, uiFeedback: UiFeedback): Nothing {
    when (error) {
        is AuthError -> uiFeedback.error(UiAccessError(error))
        is ExpiredVersionError -> uiFeedback.error(UiVersionError(error.required, error.actual))
        is NetworkError -> uiFeedback.error(ApiError.ERR_NETWORK)
        else -> uiFeedback.error(UiUnknownError(error))
    }
    // The return type Nothing lets getImageUploadState return this call as its result, since the
    // function always throws.
    throw Uploader.PrematureExit(if (error is NetworkError) 1 else 2)
}
