/*
 * Works out which runtime permissions the app needs on the running Android version and asks the
 * user for the ones still denied. When none are missing it moves setup on to LOGIN; otherwise it
 * shows a dialog that names the missing permissions by group and whose OK button passes them to
 * the activity's permission launcher. The activity keeps the dialog, so each call replaces the
 * previous one.
 */
package org.melravik.eyes.android.startup

import android.Manifest
import android.content.pm.PackageItemInfo
import android.content.pm.PackageManager
import android.os.Build
import android.text.Html
import androidx.appcompat.app.AlertDialog
import org.melravik.eyes.android.R
import org.melravik.eyes.android2.MainActivity
import org.melravik.eyes.android.main.PermissionDialogButtons

/**
 * Storage write is only needed below Android 10, and notification posting only from Android 13.
 */
val requiredPermissions = buildList {
    add(Manifest.permission.ACCESS_FINE_LOCATION)
    add(Manifest.permission.CAMERA)
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q)
        add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
        add(Manifest.permission.POST_NOTIFICATIONS)
}.toTypedArray()

// Asks the user for every required permission that has not been granted yet.
fun acquireAllPermissions(activity: MainActivity) {
    // Closes any earlier dialog so that repeated calls don't stack dialogs.
    activity.permissionDialog?.dismiss()
    val missing: List<String> = requiredPermissions.filter {
        activity.checkSelfPermission(it) == PackageManager.PERMISSION_DENIED
    }
    // All permissions are granted, move right along.
    if (missing.isEmpty()) {
        activity.viewModel.setupControl.postValue(SetupState.LOGIN)
        return
    }

    activity.permissionDialog = AlertDialog.Builder(activity).apply {
        setTitle(R.string.permission_dialog_title)
        // Maps each permission to its group when it has a real group, so that permissions sharing
        // a group collapse, through toSet, into one HTML line.
        val permNames = missing.map { permName ->
            val permission = activity.packageManager.getPermissionInfo(permName, 0)
            var info: PackageItemInfo = permission
            // Get the group info if a group is defined and it is not UNDEFINED.
            if (permission.group != null && permission.group != "android.permission-group.UNDEFINED") {
                info = activity.packageManager.getPermissionGroupInfo(permission.group!!, 0)
            }
            return@map info
        }.toSet().toList().joinToString("<br>",
            transform = { it.loadLabel(activity.packageManager) }
        )
        val permissionList = Html.fromHtml(
            activity.getString(R.string.permission_dialog_message_html, permNames),
            Html.FROM_HTML_MODE_COMPACT
        )
        setMessage(permissionList)

        setNegativeButton(R.string.permission_dialog_btn_quit, PermissionDialogButtons(activity, 1))

        // Requests only the permissions that were missing when this dialog was built.
        setPositiveButton(android.R.string.ok) { _, _ ->
            activity.requestPermissionLauncher.launch(missing.toTypedArray())
        }

        setNeutralButton(R.string.permission_dialog_btn_appinfo, PermissionDialogButtons(activity, 2))
    }.show()
}
