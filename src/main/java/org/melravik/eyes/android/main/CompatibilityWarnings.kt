@file:JvmName("CompatibilityWarnings")

package org.melravik.eyes.android.main

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import java.text.DateFormat
import java.util.Date
import org.melravik.eyes.android.AppStorage
import org.melravik.eyes.android.R
import org.melravik.eyes.android.VersionConfig
import org.melravik.eyes.android2.MainActivity
import org.melravik.eyes.resources.VersionName

/** Warns when the running version is below the config's required one, or has a warning with a deadline. */
fun MainActivity.performVersionChecks() {
    val compatibility = AppStorage.config.compatibility
    if (VersionConfig.name < VersionName(compatibility.required)) {
        showVersionWarning(0L)
    } else {
        compatibility.warning?.let { showVersionWarning(it.second as Long) }
    }
}

/** Tells the user that this version has expired (a deadline in the past, as 0) or expires at [expiry] (epoch milliseconds). */
fun MainActivity.showVersionWarning(expiry: Long) {
    // Several checks may warn at once; one dialog is enough.
    if (versionWarning?.isShowing == true) return
    val message = if (expiry <= System.currentTimeMillis()) getString(R.string.version_expiry_msg)
        else getString(R.string.version_warning_msg, DateFormat.getDateInstance().format(Date(expiry)))
    versionWarning = AlertDialog.Builder(this)
        .setTitle(R.string.version_expiry_title)
        .setMessage(message)
        .setPositiveButton(android.R.string.ok, null)
        .show()
}

/** Buttons of the permission dialog: kind 1 quits the app, kind 2 opens the app's system settings. */
class PermissionDialogButtons(private val activity: MainActivity, private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (kind) {
            1 -> activity.finish()
            else -> activity.startActivity(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null)))
        }
    }
}
