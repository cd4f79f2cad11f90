package org.melravik.eyes.android.camera

import android.content.Context
import android.view.View
import android.widget.CompoundButton
import android.widget.Toast
import org.melravik.eyes.android.R

import org.melravik.eyes.upload.scheduleUpload

import org.melravik.eyes.config.isInterventionEnabled

import org.melravik.eyes.android.AppStorage
import org.melravik.eyes.config.RegistrationState

/**
 * Stores the auto-upload choice, schedules an upload when something is waiting for it
 * and explains the option to the user.
 */
fun onAutoUploadCheckedChanged(button: CompoundButton, isChecked: Boolean) {
    // The preference is stored before the upload check, so a scheduled upload already sees the new
    // choice.
    AppStorage.preferences = AppStorage.preferences.copy(isChecked)
    // An upload is scheduled only when resources are waiting, no intervention is on and
    // registration is API, on checking and unchecking alike.
    if (!AppStorage.resources.canBeUploaded().isEmpty()
        && !AppStorage.config.isInterventionEnabled()
    ) {
        when (AppStorage.registrationState) {
            RegistrationState.API -> scheduleUpload()
            else -> {}
        }
    }
    checkboxInfoPopup(button.context, "autoupload", isChecked)
}

/** Explains a camera option just switched on or off; [key] names the option. */
fun checkboxInfoPopup(ctx: Context, key: String, checked: Boolean) {
    val text = when (key) {
        "autoupload" -> if (checked) R.string.checkbox_info_autoupload_on else R.string.checkbox_info_autoupload_off
        else -> return
    }
    Toast.makeText(ctx, text, Toast.LENGTH_LONG).show()
}

/**
 * Sets up the camera screen's option check boxes from the config and the preferences: auto
 * upload always, private mode and training mode where the config offers them. A new config sets
 * them up again.
 */
fun CamContentFragment.setupModuleButtons() {
    val config = AppStorage.config
    binding.cbAutoupload.apply {
        setOnCheckedChangeListener(null)
        isChecked = AppStorage.preferences.autoUploadPref
        visibility = View.VISIBLE
        setOnCheckedChangeListener(::onAutoUploadCheckedChanged)
    }
    val vmPhoto = vmPhotoDelegate.value
    binding.cbPrivatemode.apply {
        visibility = if (config.privateModeAvailable) View.VISIBLE else View.GONE
        isChecked = vmPhoto.privateMode
        setOnCheckedChangeListener { _, checked -> vmPhoto.privateMode = checked }
    }
    binding.cbTrainingwheels.apply {
        visibility = if (config.trainingWheelsAvailable) View.VISIBLE else View.GONE
        isChecked = vmPhoto.trainingWheels
        setOnCheckedChangeListener { _, checked -> vmPhoto.trainingWheels = checked }
    }
    if (configChangeReceiver == null) configChangeReceiver = TagChangeReceiver(this, 2).apply { register() }
}
