/*
 * Shows an upload worker's progress, results and failures as Android notifications, acting as its
 * UiFeedback. Notification ID 0 holds the running status: initialize first attaches it to the
 * worker as the foreground notification, and later progress and form updates replace it in place.
 * ID 1 carries the sign-in error and ID 2 the retryable errors. Counts gathered in progress and
 * uploadForms feed the success text that done builds.
 */
package org.melravik.eyes.android.notification

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.SystemClock

import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.work.ForegroundInfo
import kotlinx.coroutines.guava.await

import org.melravik.eyes.android.R
import org.melravik.eyes.upload.ApiError
import org.melravik.eyes.upload.MsgError
import org.melravik.eyes.upload.UiAccessError
import org.melravik.eyes.upload.UiError
import org.melravik.eyes.upload.UiFeedback
import org.melravik.eyes.upload.UiUnknownError
import org.melravik.eyes.upload.UiVersionError
import org.melravik.eyes.upload.UploadWorker

const val UPLOAD_CHANNEL = "UPLOAD_CHANNEL"
const val GENERIC_CHANNEL = "GENERIC_CHANNEL"

class NetNotifications(private val ctx: Context, private val worker: UploadWorker): UiFeedback {
	private val notificationManager = ctx.getSystemService(NotificationManager::class.java)

	/**
	 * Channels exist only from API 26 (O); on older versions no channels are created and the
	 * channel IDs passed to the builders have no effect.
	 */
	init {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			val uploadChannel = NotificationChannel(UPLOAD_CHANNEL, ctx.getString(R.string.notifyc_upload_name), NotificationManager.IMPORTANCE_LOW)
				.apply {
					description = ctx.getString(R.string.notifyc_upload_desc)
				}
			val genericChannel = NotificationChannel(GENERIC_CHANNEL, ctx.getString(R.string.notifyc_generic_name), NotificationManager.IMPORTANCE_DEFAULT)
				.apply {
					description = ctx.getString(R.string.notifyc_generic_desc)
				}
			NotificationManagerCompat.from(ctx)
				.createNotificationChannels(listOf(uploadChannel, genericChannel))
		}
	}

	/**
	 * Clears the status (0), retryable error (2) and sign-in error (1) notifications; success
	 * notifications from done use other IDs and stay visible.
	 */
	override fun dismiss() {
		notificationManager.cancel(0)
		notificationManager.cancel(2)
		notificationManager.cancel(1)
	}

	/**
	 * Set by the progress call whose finished count equals a nonzero total, and reported by done.
	 */
	private var overallTotal: Int = 0
	/**
	 * Summed over all uploadForms calls on this instance and never reset here, so repeated batches
	 * add up.
	 */
	private var totalForms: Int = 0

	override fun done(result: Any?) {
		val notification = NotificationCompat.Builder(ctx, GENERIC_CHANNEL).also { it.apply {
			setContentTitle(ctx.getString(R.string.notify_success_title))
			// The forms clause is filled in only when forms were counted; with totalForms at 0 an
			// empty string takes that slot.
			setContentText(ctx.getString(R.string.notify_success_text, overallTotal, if (totalForms > 0) ctx.getString(R.string.notify_success_text_forms, totalForms) else ""))
			setSmallIcon(R.drawable.baseline_check_24)
			priority = 0
			setCategory(NotificationCompat.CATEGORY_PROGRESS)
		}}.build()
		// Keeps the low 32 bits of the uptime as the ID, so successes posted at different moments
		// get their own notifications rather than replacing earlier ones; e.g. 0x1_0000_0005 ms
		// gives ID 5.
		notificationManager.notify((SystemClock.elapsedRealtime() and 0xFFFFFFFF).toInt(), notification)
	}

	override suspend fun initialize(): Boolean {
		// Without the POST_NOTIFICATIONS permission nothing is shown and false is returned before
		// the worker is touched.
		if (ActivityCompat.checkSelfPermission(ctx, Manifest.permission.POST_NOTIFICATIONS)
			!= PackageManager.PERMISSION_GRANTED) return false
		// Removes any retryable error left from an earlier run before the new status appears.
		notificationManager.cancel(2)

		val initialStatus = statusNotification(ctx, ctx.getString(R.string.notify_upload_start), 0, 0, true)
		// Promotes the worker to a data-sync foreground service under ID 0 and suspends until the
		// returned future completes, so later notify(0, ...) calls update this same notification.
		worker.setForegroundAsync(ForegroundInfo(0, initialStatus, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC)).await()
		return true
	}

	/**
	 * Checks run in order, and the first match posts its notification and returns; an error
	 * matching none of the branches posts nothing.
	 */
	override suspend fun error(error: UiError) {
		val alertStatus = ApiError.ERR_NETWORK
		if (error == alertStatus) {
			notificationManager.notify(2, errorRetryNotification(
				ctx,
				ctx.getString(R.string.notify_netint_title),
				ctx.getString(R.string.notify_netint_text)
			))
			return
		}
		val invTokenStatus = ApiError.ERR_UNAUTH
		if (error == invTokenStatus) {
			// Tapping the sign-in notification opens the app's launch activity.
			val intent = ctx.packageManager.getLaunchIntentForPackage(ctx.packageName)
			val accountsPendingIntent =
				PendingIntent.getActivity(ctx, 0, intent, PendingIntent.FLAG_IMMUTABLE)

			val notification = NotificationCompat.Builder(ctx, GENERIC_CHANNEL).also { it.apply {
				setContentTitle(ctx.getString(R.string.notify_invtoken_title))
				setContentText(ctx.getString(R.string.notify_invtoken_text))
				setStyle(NotificationCompat.BigTextStyle().bigText(ctx.getString(R.string.notify_invtoken_text)))
				setSmallIcon(R.drawable.baseline_login_24)
				setContentIntent(accountsPendingIntent)
				setCategory(NotificationCompat.CATEGORY_ERROR)
				priority = 0
			}}.build()
			// ID 1 keeps this prompt apart from the retryable errors on ID 2, so a later network
			// error does not replace it.
			notificationManager.notify(1, notification)
			return
		}
		val interruptStatus = ApiError.ERR_INTERRUPT
		if (error == interruptStatus) {
			notificationManager.notify(2, errorRetryNotification(
				ctx,
				ctx.getString(R.string.notify_interrupt_title),
				ctx.getString(R.string.notify_interrupt_text)
			))
			return
		}
		// After the fixed ApiError values, typed errors are matched by safe casts, and details
		// they carry are formatted into the text.
		val accessError = error as? UiAccessError
		if (accessError != null) {
			notificationManager.notify(2, errorRetryNotification(
				ctx,
				ctx.getString(R.string.notify_access_title),
				ctx.getString(R.string.notify_access_text, accessError.error.message)
			))
			return
		}
		val versionError = error as? UiVersionError
		if (versionError != null) {
			notificationManager.notify(2, errorRetryNotification(
				ctx,
				ctx.getString(R.string.notify_version_title),
				ctx.getString(R.string.notify_version_text, versionError.required, versionError.actual)
			))
			return
		}
		val unknownError = error as? UiUnknownError
		if (unknownError != null) {
			notificationManager.notify(2, errorRetryNotification(
				ctx,
				ctx.getString(R.string.notify_unknown_title),
				ctx.getString(R.string.notify_unknown_text, unknownError.exception.message)
			))
			return
		}
		// An already pending upload needs no notification
		val inputAlreadyEnqueued = MsgError.ERR_ALREADYPENDING
		if (error == inputAlreadyEnqueued) return
	}

	override suspend fun progress(uploadFinished: Int, uploadTotal: Int) {
		// Branch order matters: a finished count of 0 always takes the first branch, even when the
		// total is also 0. Because of this, overallTotal is set only when the count reaches a
		// nonzero total. Other counts, e.g. 3 of 10, post the count text with the total and
		// finished count passed as the progress values.
		when (uploadFinished) {
			0 -> notificationManager.notify(0, statusNotification(ctx, ctx.getString(R.string.notify_upload_register, uploadTotal), 0, 0, true))
			uploadTotal -> {
				overallTotal = uploadTotal
				notificationManager.notify(0, statusNotification(ctx, ctx.getString(R.string.notify_upload_confirm), 0, 0, true))
			}
			else -> notificationManager.notify(0, statusNotification(ctx, ctx.getString(R.string.notify_upload_s3, uploadFinished, uploadTotal), uploadTotal, uploadFinished, false))
		}
	}

	override fun uploadForms(formTotal: Int) {
		// Adds to the running form count used by done, while the status text shows only this
		// batch's count.
		totalForms += formTotal
		notificationManager.notify(0, statusNotification(ctx, ctx.getString(R.string.notify_upload_forms, formTotal), 0, 0, true))
	}
}
