@file:JvmName("FormFragments")

package org.melravik.eyes.android.forms

import android.app.Activity
import android.content.Context
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.findNavController
import org.melravik.eyes.android.R
import org.melravik.eyes.android.util.DialogClickListener
import org.melravik.eyes.resources.AppResource
import org.melravik.eyes.resources.CanBeUploadedFilter

/** The pages the form shows: its active groups and the start and end pages. */
val FormFragment.activePages get() = getActivePages()

/** Leaves the form: finishes the activity when it was opened for this form alone, otherwise goes back. */
fun FormFragment.closeOrFinish() {
    if (args.shouldFinishActivity) {
        requireActivity().setResult(Activity.RESULT_OK)
        requireActivity().finish()
    } else {
        findNavController().navigateUp()
    }
}

/** Asks before leaving the form; leaving keeps the draft as it was last saved. */
fun FormFragment.showCloseDialog(ctx: Context) {
    AlertDialog.Builder(ctx)
        .setTitle(R.string.btn_close)
        .setMessage(R.string.forms_close_desc)
        .setNegativeButton(android.R.string.cancel, null)
        .setPositiveButton(android.R.string.ok, DialogClickListener(2, this))
        .show()
}

/** Whether the resource may be uploaded now. */
fun FormFragment.canBeUploaded(resource: AppResource) = CanBeUploadedFilter.Uploadable(resource)
