/*
 * Reads a file opened through this activity's intent URI as UTF-8 text, parses it on an IO
 * coroutine, and shows the result as a formatted status message. Back on the main thread, the
 * parsed identifier selects a string resource and the response details fill its placeholders.
 * Every outcome ends in displayMessage, including failing to open the file and having no URI, so
 * the binding must be inflated before any of these paths run.
 */
package org.melravik.eyes.android.msg

import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.melravik.eyes.android.R
import org.melravik.eyes.android.databinding.FileHandlerBinding
import org.melravik.eyes.android.util.setupSystemBars
import org.melravik.eyes.msg.FileParser
import org.melravik.eyes.msg.UiResponse
import org.melravik.eyes.msg.UiResponse.Identifier.*

class FileHandlerActivity : AppCompatActivity() {

    // Assigned first thing in onCreate; displayMessage reads it, so calling that earlier throws
    // UninitializedPropertyAccessException.
    lateinit var root: FileHandlerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        root = FileHandlerBinding.inflate(layoutInflater)
        setContentView(root.root)
        setupSystemBars()

        root.chpwBtn.setOnClickListener { finish() }

        //handle file uri
        intent.data?.apply {
            val inputStream = try {
                // A null stream fails the !! check, and the catch turns that into the same
                // open-error message as a thrown exception, then returns from onCreate.
                contentResolver.openInputStream(this)!!
            } catch (e: Exception) {
                return displayMessage(UiResponse.Severity.ERROR, getString(R.string.status_openerror))
            }
            val reader = inputStream.bufferedReader(Charsets.UTF_8)
            // The whole file is read into memory here on the main thread; only the parsing moves
            // to IO.
            val fileContent = reader.readText()
            reader.close()
            inputStream.close()

            //spawn coroutine to do file parsing blocks on io thread instead of main (ui)
            lifecycleScope.launch(Dispatchers.IO) {
                val fileResponse = FileParser.parseFileResponse(fileContent)
                //and switch back to ui thread to display response message
                withContext(Dispatchers.Main) {
                    // Update message depending on context
                    val details = fileResponse.details.toMutableList()
                    if (fileResponse.identifier == UPLOAD_CONFIRMED) {
                        // For UPLOAD_CONFIRMED, details[2] and details[4] must be Int counts or
                        // the cast throws. A zero count becomes an empty string so that clause
                        // disappears; a count of 3 becomes the forms sentence formatted with 3.
                        val formCount = details[2] as Int
                        details[2] = if (formCount > 0)
                            getString(R.string.status_confirmsuccess_forms, details[2])
                        else
                            ""
                        val editableCount = details[4] as Int
                        details[4] = if (editableCount > 0)
                            getString(R.string.status_confirmsuccess_editable, details[4])
                        else
                            ""
                    }
                    // The when has no else branch, so a new identifier needs its own branch here.
                    val resId = when (fileResponse.identifier) {
                        WRONGFORMAT              -> R.string.status_wrongformat
                        REGISTERED_NEW           -> R.string.status_session_newsuccess
                        UPDATE_CONFIG            -> R.string.status_config_update
                        UPLOAD_NONE_PENDING      -> R.string.status_nonepending
                        UPLOAD_CONFIRMED         -> R.string.status_confirmsuccess
                        CLEAR_STATE              -> R.string.status_clear_state
                        UNREGISTER_MSG           -> R.string.status_msg_unregistered
                        EXPIRED_VERSION          -> R.string.notify_version_text
                        UNKNOWN                  -> R.string.status_genericerror
                    }
                    // Details are passed as positional format arguments, so each resource's
                    // placeholders must follow the detail order.
                    val messageText = getString(resId, *details.toTypedArray())
                    displayMessage(fileResponse.severity, messageText)
                }
            }
        } ?: displayMessage(UiResponse.Severity.ERROR, getString(R.string.status_nofile))
    }

    fun displayMessage(severity: UiResponse.Severity, message: String) {
        root.chpwDesc.text = message
        root.loginChpwLoading.visibility = View.GONE
        // Any other severity returns with the text set and loading hidden but no status view
        // revealed.
        when(severity) {
            UiResponse.Severity.SUCCESS -> root.chpwdInput2
            UiResponse.Severity.INFO    -> root.chpwdInput1
            UiResponse.Severity.ERROR   -> root.loginChpwTxtError
            else                        -> return
        }.visibility = View.VISIBLE
    }
}
