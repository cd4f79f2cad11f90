/*
 * Shows the dialogs, progress bar and toasts of the upload flow, implementing UiFeedback on a
 * Context. Each blocking prompt is wrapped in suspendCoroutine and resumed only from the dialog's
 * dismiss listener, so the caller waits until the user closes it. One ProgressDialog is shared by
 * progress, uploadForms, done and dismiss. It is created by progress(-1, n), so that call must
 * come before the others; dismiss checks first. done hands the finished archive to a share intent,
 * then closes the progress dialog.
 */
package org.melravik.eyes.android.msg

import android.app.ProgressDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider

import java.io.File

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import org.melravik.eyes.android.AppStorage
import org.melravik.eyes.android.R
import org.melravik.eyes.resources.formDrafts
import org.melravik.eyes.resources.images
import org.melravik.eyes.upload.MsgError
import org.melravik.eyes.upload.UiError
import org.melravik.eyes.upload.UiFeedback

class MsgDialogs(val ctx: Context) : UiFeedback {
    /**
     * Lateinit: reading it before setupProgressDialog runs throws
     * UninitializedPropertyAccessException.
     */
    lateinit var progressDialog: ProgressDialog

    override suspend fun error(e: UiError) {
        // Only these two MsgError values get a dialog; any other UiError matches no branch and
        // returns at once.
        when(e) {
            MsgError.ERR_VERSION -> suspendCoroutine {
                AlertDialog.Builder(ctx).apply {
                    setTitle(R.string.version_expiry_title)
                    setPositiveButton(android.R.string.ok, null)
                    setMessage(ctx.getText(R.string.version_expiry_msg))
                    // Resuming on dismissal rather than on OK also covers back-press and outside
                    // taps.
                    setOnDismissListener { _ -> it.resume(Unit) }
                }.create().show()
            }
            MsgError.ERR_ALREADYPENDING -> suspendCoroutine {
                AlertDialog.Builder(ctx).apply {
                    setTitle(R.string.send_init_dialog_title)
                    setPositiveButton(android.R.string.ok, null)
                    setMessage(ctx.getText(R.string.send_init_dialog_again))
                    setOnDismissListener { _ -> it.resume(Unit) }
                }.create().show()
            }
        }
    }

    override suspend fun initialize(): Boolean {
        // Stays false unless the positive button runs; cancel, neutral and back all leave it
        // false.
        var ret = false

        val dialog =
            AlertDialog.Builder(ctx).apply {
                setTitle(R.string.send_init_dialog_title)

                // Example: 2 non-uploadable images, 3 uploadable images and 1 uploadable form give
                // the remaining-text for 2, then 3, then the forms-text for 1; a zero count turns
                // its side text into an empty string.
                val oldStr = if (AppStorage.resources.images.filterNot { i -> i.canBeUploaded }.isNotEmpty()){
                    //there's old images
                    ctx.getString(R.string.send_init_dialog_new_remaining,
                        AppStorage.resources.images.filterNot { i -> i.canBeUploaded }.size)
                } else { "" }
                val imgStr = AppStorage.resources.images.filter { i -> i.canBeUploaded }.size
                val idsStr = if (AppStorage.resources.formDrafts.filter { f -> f.canBeUploaded }.isNotEmpty()) {
                    ctx.getString(R.string.send_init_dialog_new_forms,
                        AppStorage.resources.formDrafts.filter { f -> f.canBeUploaded }.size)
                } else {""}
                val msg = ctx.getString(R.string.send_init_dialog_new, oldStr, imgStr, idsStr)

                setMessage(msg)
                setNeutralButton(R.string.send_tutorial_neutral) { _, _ ->
                    MsgHelper.help(ctx)
                }
                setNegativeButton(android.R.string.cancel, null)
                setPositiveButton(android.R.string.ok)
                { _, _ -> ret = true }
            }.create()

        return suspendCoroutine {
            // The button handler runs before the dialog dismisses, so ret is already set when this
            // resumes.
            dialog.setOnDismissListener { _ -> it.resume(ret) }
            dialog.show()
        }
    }

    override suspend fun progress(progress: Int, total: Int) {
        // -1 opens the dialog with total as the count; 0 and total are the metadata and final
        // phases; values between are image steps.
        when(progress) {
            -1 -> {
                setupProgressDialog(total)
            }
            // Branches are tried in order, so with total 0 a progress of 0 takes this metadata
            // branch, not the final one.
            0 -> {
                progressDialog.setIndeterminate(true)
                progressDialog.setMessage(ctx.getString(R.string.send_progress_metadata, total))
            }
            total -> {
                progressDialog.setIndeterminate(true)
                progressDialog.setMessage(ctx.getString(R.string.send_progress_final))
            }
            else -> {
                progressDialog.setIndeterminate(false)
                // Measured against max, which setupProgressDialog set to imgCount.
                progressDialog.setProgress(progress)
                progressDialog.setMessage(ctx.getString(R.string.send_progress_images, progress, total))
            }
        }
    }

    suspend fun setupProgressDialog(imgCount: Int) {
        // When fewer images will be sent than are uploadable, a warning is awaited first: imgCount
        // 5 with 8 uploadable images reports 5 and a rest of 3.
        if (imgCount < AppStorage.resources.images.filter { it.canBeUploaded }.size) {
            suspendCoroutine {
                AlertDialog.Builder(ctx).apply {
                    setTitle(R.string.send_progress_exceeded_title)

                    // Only images count, as in the check above.
                    val rest = AppStorage.resources.images.filter { it.canBeUploaded }.size - imgCount
                    val msg = ctx.getString(R.string.send_progress_exceeded_msg, imgCount, rest)
                    setMessage(msg)
                    setPositiveButton(android.R.string.ok, null)
                    setOnDismissListener { _ -> it.resume(Unit) }
                }.create().show()
            }
        }

        progressDialog = ProgressDialog(ctx).apply {
            // The back key can't close it; done and dismiss close it in code.
            setCancelable(false)
            setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
            max = imgCount
            isIndeterminate = true
            setMessage(ctx.getString(R.string.send_progress_start))
            show()
        }
    }

    override fun done(uri: Any?) {
        progressDialog.setMessage(ctx.getString(R.string.send_progress_done))
        progressDialog.isIndeterminate = true

        // uri must be a String holding a file path, or this cast fails.
        val uriStr = uri as String

        //yeah, I'm aware uri is being used not as a URI but as a String :p

        val shareIntent = Intent().apply {
            action = Intent.ACTION_SEND
            // The authority, package name plus .pkgs, must match a FileProvider declared for the
            // app, or getUriForFile throws.
            val newFile =
                FileProvider.getUriForFile(ctx, "${ctx.packageName}.pkgs", File(uriStr))

            putExtra(Intent.EXTRA_STREAM, newFile)
            type = "application/zip"

            // Targets one fixed app; if it is missing, startActivity throws
            // ActivityNotFoundException and the catch falls back.
            setPackage("com.whatsapp")
        }

        try {
            ctx.startActivity(shareIntent)
        } catch (e: ActivityNotFoundException) {
            val title = ctx.getString(R.string.send_sharesheet_title)
            Toast.makeText(ctx, R.string.send_sharesheet_toast, Toast.LENGTH_SHORT).show()
            // Clearing the package lets the chooser list every app that accepts a zip stream.
            ctx.startActivity(
                Intent.createChooser(
                    shareIntent.setPackage(null), title
                )
            )
        }

        progressDialog.dismiss()
    }

    override fun dismiss() {
        // dismiss can arrive before any progress(-1) call, hence the check.
        if (::progressDialog.isInitialized) {
            progressDialog.dismiss()
        }
        Toast.makeText(ctx, ctx.getString(R.string.send_nothing_uploadable), Toast.LENGTH_SHORT).show()
    }

    override fun uploadForms(count: Int) {
        progressDialog.isIndeterminate = true
        progressDialog.setMessage(ctx.getString(R.string.send_progress_forms, count))
    }

}
