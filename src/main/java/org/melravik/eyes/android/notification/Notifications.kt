/*
 * Builds the two notifications of the upload path. The first is an ongoing progress notification
 * on the upload channel. The second is an error notification on the generic channel, whose actions
 * broadcast to RetryUploadReceiver and CopyClipboardReceiver. Both functions only build the
 * Notification, and the caller posts it.
 */
package org.melravik.eyes.android.notification

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import org.melravik.eyes.android.R
import org.melravik.eyes.upload.RetryUploadReceiver

/** An ongoing upload notification; with [indeterminate] the bar just runs, otherwise it shows [progress] of [max]. */
fun statusNotification(ctx: Context, text: String, max: Int, progress: Int, indeterminate: Boolean): Notification =
    NotificationCompat.Builder(ctx, UPLOAD_CHANNEL)
        .setContentTitle(text)
        .setSmallIcon(R.drawable.baseline_cloud_upload_24)
        .setOngoing(true)
        .setOnlyAlertOnce(true)
        .setProgress(max, progress, indeterminate)
        .setCategory(NotificationCompat.CATEGORY_PROGRESS)
        .build()

/** An upload error, with Retry (schedules the upload again) and Copy (puts the text on the clipboard). */
fun errorRetryNotification(ctx: Context, title: String, text: String): Notification {
    // Request codes 0 and 1 keep the two broadcasts separate PendingIntents even though both
    // target this app.
    val retry = PendingIntent.getBroadcast(ctx, 0, Intent(ctx, RetryUploadReceiver::class.java), PendingIntent.FLAG_IMMUTABLE)
    // The copy intent carries the error text under "error", and FLAG_UPDATE_CURRENT replaces that
    // extra in an existing matching PendingIntent, so Copy takes the latest error text.
    val copy = PendingIntent.getBroadcast(ctx, 1, Intent(ctx, CopyClipboardReceiver::class.java).putExtra("error", text),
        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
    return NotificationCompat.Builder(ctx, GENERIC_CHANNEL)
        .setContentTitle(title)
        .setContentText(text)
        .setStyle(NotificationCompat.BigTextStyle().bigText(text))
        .setSmallIcon(R.drawable.baseline_error_24)
        .setCategory(NotificationCompat.CATEGORY_ERROR)
        .addAction(0, ctx.getString(R.string.notify_retry), retry)
        .addAction(0, ctx.getString(R.string.notify_copy), copy)
        .build()
}
