/*
 * Starts the upload path matching the stored registration state, either a scheduled API upload or
 * a messenger upload, then closes the gallery.
 */
package org.melravik.eyes.android.gallery.actions

import org.melravik.eyes.upload.scheduleUpload
import org.melravik.eyes.android.AppStorage
import org.melravik.eyes.android.gallery.GalleryActivity
import org.melravik.eyes.android.msg.MsgDialogs
import org.melravik.eyes.config.RegistrationState
import org.melravik.eyes.upload.MsgUploader

suspend fun GalleryActivity.submitAndFinish() {
    val dialogs = MsgDialogs(this)
    when (AppStorage.registrationState) {
        RegistrationState.API -> scheduleUpload()
        RegistrationState.MESSENGER -> MsgUploader(dialogs).upload()
        else -> { /* NO-OP */ }
    }
    // Runs after the upload call returns, and also when no upload path matched.
    finish()
}
