package org.melravik.eyes.android.camera

import android.widget.CompoundButton

import io.ktor.http.scheduleUpload

import okio.isInterventionEnabled

import org.melravik.eyes.android.AppStorage
import org.melravik.eyes.config.RegistrationState

/**
 * Stores the auto-upload choice, schedules an upload when something is waiting for it
 * and explains the option to the user.
 */
fun onAutoUploadCheckedChanged(button: CompoundButton, isChecked: Boolean) {
    // The preference is stored before the upload check, so a scheduled upload already sees the new
    // choice.
    AppStorage.setPreferences(AppStorage.getPreferences().copy(isChecked))
    // An upload is scheduled only when resources are waiting, no intervention is on and
    // registration is API, on checking and unchecking alike.
    if (!AppStorage.getResources().canBeUploaded().isEmpty()
        && !isInterventionEnabled(AppStorage.getConfig())
    ) {
        when (AppStorage.getRegistrationState()) {
            RegistrationState.API -> scheduleUpload()
            else -> {}
        }
    }
    checkboxInfoPopup(button.context, "autoupload", isChecked)
}
