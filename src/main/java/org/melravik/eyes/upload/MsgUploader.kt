/*
 * Builds a zip file from a session's photos and forms through the Uploader lifecycle hooks.
 * newUploadSession trims the queue to what fits under a size limit and creates the shared upload
 * state, and resumeUploadSession stops early when that state is already ready. initializeUpload
 * opens the zip writer that the batch methods fill with photo entries while collecting photo and
 * form metadata. finalizeUpload writes that metadata as data.json, closes the zip and marks the
 * state ready. The session is saved after each item, so an interrupted run keeps its progress.
 */
@file:JvmName("MsgUploaderFiles")

package org.melravik.eyes.upload

import android.os.Environment
import android.os.StatFs

import com.suparnatural.core.fs.FileSystem

import java.io.File
import java.io.OutputStreamWriter
import java.util.ArrayList
import java.util.zip.ZipEntry

import kotlin.math.min

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okio.Path.Companion.toOkioPath

import org.melravik.eyes.android.AppStorage
import org.melravik.eyes.android.msg.MsgDialogs
import org.melravik.eyes.config.RemoteConfig
import org.melravik.eyes.forms.FormDraft
import org.melravik.eyes.msg.MsgRequestMetadata
import org.melravik.eyes.resources.AppResource
import org.melravik.eyes.resources.ImageMetadata
import org.melravik.eyes.upload.MsgPackageFiles.getResourceSize
import org.melravik.eyes.upload.MsgPackageFiles.getZipPath
import org.melravik.eyes.upload.MsgPackageFiles.zipDir

import kotlinx.serialization.json.Json

class MsgUploader(uiFeedback: MsgDialogs) : Uploader() {

    override val uiFeedback: UiFeedback = uiFeedback

    lateinit var zipPath: String
    lateinit var zipper: ZipImpl

    /**
     * Holds the metadata builder and the ready flag; it is also stored on the session so a resumed
     * session reuses it.
     */
    lateinit var uploadState: MsgUploadState

    override fun newUploadSession() {
        // MsgUploader has to deal with size constraints
        val toProcess = ArrayList<AppResource>()
        // Resources are taken in order until the running total reaches the limit. For example,
        // with a limit of 100 and sizes 40, 50 and 20, the totals are 40, 90 and 110, so the third
        // and every later resource are left out.
        var currentSize = 0.0
        for (resource in session.resources) {
            currentSize += getResourceSize(resource)

            // exit early if we hit our size limit
            val config: RemoteConfig = AppStorage.config
            // The limit is the smaller of the configured maximum and the free bytes on the data
            // partition, recomputed for each resource.
            val maxSize = min(
                config.maxZipSize,
                StatFs(Environment.getDataDirectory().absolutePath).availableBytes.toDouble()
            )
            if (currentSize >= maxSize) break
            toProcess.add(resource)
        }
        val processedResources = toProcess.map { it.id }

        // Drops every queued id that did not fit, so the batches only see the kept resources.
        session.queue.removeAll { it !in processedResources }

        uploadState = MsgUploadState(MsgRequestMetadata())

        session.msgUploadState = uploadState
        session.save()
    }

    override suspend fun resumeUploadSession() {
        // Requires newUploadSession to have stored the state on this session earlier.
        uploadState = session.msgUploadState!!
        // this session already finished successfully
        if (uploadState.ready) {
            // A finished session is not rebuilt: it either reports an error or hands back the
            // existing zip path, and then leaves the run.
            if (!AppStorage.config.msgAllowResend) {
                uiFeedback.error(MsgError.ERR_ALREADYPENDING)
                throw PrematureExit(2)
            } else {
                val zipPath = getZipPath(session.id)
                uiFeedback.done(zipPath)
                throw PrematureExit(0)
            }
        }
    }

    override suspend fun initializeUpload() {
        // set initial UI progress state
        uiFeedback.progress(-1, stepsTotal)

        if (!FileSystem.exists(zipDir)) {
            FileSystem.createDirectory(zipDir)
        }

        zipPath = getZipPath(session.id)

        zipper = ZipImpl(zipPath)
    }

    override suspend fun uploadImageBatch(imageMetadata: ArrayList<ImageMetadata>) {
        // Counts on from the steps already done, so progress continues across batches.
        var currentStep = stepsDone
        for (info in imageMetadata) {
            uploadState.metadataBuilder.photos.add(info)
            withContext(Dispatchers.IO) {
                // Reads the photo from the files folder by its id but names the zip entry by its
                // fileName.
                val photoFile = File(filePath!!, info.id).toOkioPath()
                val outputStream = zipper.outputStream

                val entry = ZipEntry(info.fileName)
                outputStream.putNextEntry(entry)
                // copy the photo into the current entry
                AppStorage.fs.read(photoFile) {
                    inputStream().copyTo(outputStream)
                }
                // close the writing of the current entry
                outputStream.closeEntry()
            }
            // Marking each photo done and saving right away lets a resumed run skip photos already
            // written.
            session.done += info.id
            session.queue.remove(info.id)

            // save after every photo upload
            session.save()

            currentStep += 1
            uiFeedback.progress(currentStep, stepsTotal)
        }
    }

    override suspend fun uploadFormBatch(forms: ArrayList<FormDraft>) {
        for (form in forms) {
            // Reports the size of the whole batch once for every form.
            uiFeedback.uploadForms(forms.size)

            uploadState.metadataBuilder.forms.add(form)

            session.done += form.id
            session.queue.remove(form.id)

            // save after every form upload
            session.save()
        }
    }

    override suspend fun finalizeUpload() {
        // set final UI progress state
        uiFeedback.progress(stepsTotal, stepsTotal)

        withContext(Dispatchers.IO) {
            val mos = zipper.outputStream
            // data.json is written last, after all entries, so it lists every photo and form
            // added.
            mos.putNextEntry(ZipEntry("data.json"))

            // write collected metadata
            val writer = OutputStreamWriter(mos, Charsets.UTF_8).buffered()
            writer.write(Json.encodeToString(MsgRequestMetadata.serializer(), uploadState.metadataBuilder))
            // The writer is flushed rather than closed, because closing it would close the zip
            // stream before closeEntry and zipper.close.
            writer.flush()
            mos.closeEntry()
        }

        zipper.close()

        uiFeedback.done(zipPath)

        // Set only after the zip is closed, so a resume treats the session as finished only when
        // the file is complete.
        uploadState.ready = true

        session.save()
    }
}

/** Where the photo files are: the app's files folder. */
val filePath: String? get() = FileSystem.context.get()?.filesDir?.absolutePath
