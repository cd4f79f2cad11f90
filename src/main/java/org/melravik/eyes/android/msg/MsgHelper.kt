/*
 * Shows the messenger sending tutorial in a one-button dialog; the OK button has a null listener,
 * so it only closes the dialog.
 */
package org.melravik.eyes.android.msg

import android.content.Context
import androidx.appcompat.app.AlertDialog
import org.melravik.eyes.android.R

/** Explains how sending by messenger works. */
object MsgHelper {
    fun help(ctx: Context) {
        AlertDialog.Builder(ctx)
            .setTitle(R.string.send_tutorial_neutral)
            .setMessage(R.string.send_tutorial_text)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }
}
