/*
 * Handles a broadcast by cancelling unique work "batchImageUpload", calling scheduleUpload, then
 * removing notification 2.
 */
package org.melravik.eyes.upload

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import androidx.core.app.NotificationManagerCompat
import androidx.work.WorkManager


class RetryUploadReceiver : BroadcastReceiver() {
    /**
     * The cancel comes before scheduleUpload, so pending batch work is dropped before the new
     * scheduling call runs.
     */
    override fun onReceive(context: Context, intent: Intent) {
        // Cancel the pending batch upload
        WorkManager.getInstance(context).cancelUniqueWork("batchImageUpload")
        // Schedule new upload
        scheduleUpload()
        // Cancel notification
        with(NotificationManagerCompat.from(context)) {
            // Has no effect if no notification with ID 2 is showing.
            cancel(2)
        }
    }
}
