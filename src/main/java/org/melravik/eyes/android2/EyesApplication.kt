package org.melravik.eyes.android2

import android.app.Application
import com.suparnatural.core.fs.FileSystem
import org.melravik.eyes.android.notification.NetNotifications
import org.melravik.eyes.upload.UploadWorker

/** The application: hands the app's context to the file system and the upload worker its notifications. */
class EyesApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        FileSystem.context.set(this)
        UploadWorker.uiFeedbackFactory = { context, worker -> NetNotifications(context, worker) }
    }
}
