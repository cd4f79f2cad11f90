/*
 * Copies an error text carried by a broadcast intent onto the clipboard and confirms with a short
 * toast.
 */
package org.melravik.eyes.android.notification

import android.content.BroadcastReceiver
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.widget.Toast

import org.melravik.eyes.android.R

class CopyClipboardReceiver: BroadcastReceiver() {

	override fun onReceive(context: Context, intent: Intent) {
		// Without an "error" string extra the broadcast is ignored, so nothing is copied and no
		// toast appears.
		val data = intent.getStringExtra("error") ?: return
		val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
		val clip = ClipData.newPlainText(context.getString(R.string.clipboard_error_desc), data)
		clipboard.setPrimaryClip(clip)
		Toast.makeText(context, R.string.clipboard_error_success, Toast.LENGTH_SHORT).show()
	}
}
