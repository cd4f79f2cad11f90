/*
 * Runs a batch upload as WorkManager background work and queues it under network and battery
 * constraints. scheduleUpload builds constraints from the stored config and enqueues UploadWorker,
 * and WorkManager later calls doWork. doWork uploads only when the stored registration state is
 * API, then maps the uploader's status code to success, retry or failure. UI feedback comes from
 * the shared companion factory, which must be assigned before a worker first uses it.
 */
package org.melravik.eyes.upload

import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import org.melravik.eyes.android.Broadcasts

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import java.util.concurrent.CancellationException
import org.melravik.eyes.android.AppStorage
import org.melravik.eyes.config.RegistrationState

class UploadWorker(
    context: Context,
    parameters: WorkerParameters,
) : CoroutineWorker(context, parameters) {
    /**
     * Lazy, so the factory runs at most once per worker, on first use, which may be inside a catch
     * block.
     */
    private val uiFeedback: UiFeedback by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        uiFeedbackFactory(context, this@UploadWorker)
    }

    companion object {
        /**
         * Shared by all workers; reading it before assignment throws.
         */
        lateinit var uiFeedbackFactory: ((context: Context, worker: UploadWorker) -> UiFeedback)
    }

    override suspend fun doWork(): Result {
        return try {
            if (AppStorage.registrationState != RegistrationState.API) {
                // A permanent failure, not a retry; the finally block still runs.
                return Result.Failure()
            }
            val uploader: Uploader = NetUploader(uiFeedback)
            // Upload status: 0 = success, 1 = retry later, anything else fails
            when (uploader.upload()) {
                0 ->
                    Result.Success(Data.EMPTY)
                1 ->
                    Result.Retry()
                else ->
                    Result.Failure()
            }
        } catch (e: CancellationException) {
            uiFeedback.error(ApiError.ERR_INTERRUPT)
            // Rethrowing after reporting lets cancellation propagate instead of becoming a result.
            throw e
        } catch (e: Exception) {
            uiFeedback.error(UiUnknownError(e))
            throw e
        } finally {
            // Runs on every exit, including the early return and rethrows, and cancels the
            // untagged notification with id 0.
            NotificationManagerCompat.from(applicationContext).cancel(null, 0)
        }
    }
}

/**
 * Enqueues UploadWorker as the unique work "batchImageUpload", keeping a batch already queued.
 * It waits for a network (an unmetered one unless the config allows metered) and, unless the
 * config allows it, for a battery that is not low.
 */
fun scheduleUpload() {
    val config = AppStorage.config
    // Config is read at enqueue time, so with KEEP an already queued request keeps its older
    // constraints.
    val constraints = Constraints.Builder()
        .setRequiredNetworkType(if (config.allowMeteredConnection) NetworkType.CONNECTED else NetworkType.UNMETERED)
        .setRequiresBatteryNotLow(!config.allowOnLowBat)
        .build()
    val request = OneTimeWorkRequestBuilder<UploadWorker>().setConstraints(constraints).build()
    WorkManager.getInstance(Broadcasts.appContext).enqueueUniqueWork("batchImageUpload", ExistingWorkPolicy.KEEP, request)
}
