/*
 * Holds the last page of a form: saving the draft, closing, deleting and submitting, all acting on
 * the parent FormFragment's draft and pager. Submitting first checks the draft's group data
 * against the form's active groups. The first invalid group sends the pager back to its page.
 * Otherwise the draft is marked submitted and stored, an upload may start depending on draft type
 * and registration state, and the form closes. The save-draft group is shown only when the config
 * allows editing.
 */
package org.melravik.eyes.android.forms.pages

import android.app.AlertDialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import org.melravik.eyes.upload.scheduleUpload
import org.melravik.eyes.android.AppStorage
import org.melravik.eyes.android.R
import org.melravik.eyes.android.databinding.FormsPageFinalizeBinding
import org.melravik.eyes.android.forms.FormFragment
import org.melravik.eyes.android.forms.activePages
import org.melravik.eyes.android.forms.canBeUploaded
import org.melravik.eyes.android.forms.closeOrFinish
import org.melravik.eyes.android.forms.showCloseDialog
import org.melravik.eyes.config.isInterventionEnabled
import org.melravik.eyes.config.RegistrationState
import org.melravik.eyes.forms.FormGroup
import org.melravik.eyes.android.msg.MsgDialogs
import org.melravik.eyes.resources.AttachmentType
import org.melravik.eyes.upload.MsgUploader
import android.os.Bundle
import kotlinx.coroutines.launch

class FormFinalizeFragment() : Fragment() {
    /**
     * Resolved lazily on first use; the cast throws unless the parent fragment is a FormFragment.
     */
    val parent by lazy { requireParentFragment() as FormFragment }

    private lateinit var binding: FormsPageFinalizeBinding
    override fun onCreateView(
        inflater: LayoutInflater, group: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FormsPageFinalizeBinding
            .inflate(inflater, group, false)
        // Otherwise grpDraft keeps the visibility set in the layout.
        if (AppStorage.config.formsConfig.allowEditing) binding
            .grpDraft.visibility = View.VISIBLE
        return binding.rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.btnSaveDraft.setOnClickListener {
            // A saved draft is stored with isSubmitted reset to false, so it is not treated as a
            // submitted form.
            AppStorage.saveToStorage(parent.draft.copy(isSubmitted = false))
            Toast.makeText(
                context, R.string.forms_finalize_draft_toast,
                Toast.LENGTH_SHORT
            ).show()
            // Closes without touching clickedSubmit or clickedDelete, unlike the delete and
            // invalid-submit paths.
            parent.closeOrFinish()
        }

        binding.btnClose.setOnClickListener {
            parent.showCloseDialog(requireContext())
        }

        binding.btnDelete.setOnClickListener {
            AlertDialog.Builder(requireContext())
                .setTitle(R.string.forms_delete_title)
                .setMessage(R.string.forms_delete_desc)

                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(R.string.delete) { _, _ ->
                    parent.draft.deleteResource()

                    // These flags tell the parent this close came from a delete, not a submit.
                    parent.clickedSubmit = false
                    parent.clickedDelete = true
                    parent.closeOrFinish()
                }
                .show()
        }

        binding.btnSubmit.setOnClickListener {
            // Check for incompletions and invalid inputs
            var errorPageIndex: FormGroup? = null
            // Each entry is checked against the active group with the same ID. Data for inactive
            // or unknown groups is skipped, and the loop stops at the first invalid group.
            for ((groupID, group) in parent.draft.data) {
                // singleOrNull also gives null when several active groups share the ID, so such
                // entries are not checked.
                val activeGroup = parent.draft.form.groups
                    .filter { it.isActive }
                    .singleOrNull { it.id == groupID }

                if (activeGroup != null && !activeGroup.isDataValid(group)) {
                    errorPageIndex = activeGroup
                    break
                }
            }

            if (errorPageIndex == null) {
                // Finish the form and submit
                parent.draft = parent.draft.copy(isSubmitted = true)

                AppStorage.saveToStorage(parent.draft)
                Toast.makeText(
                    context, R.string.forms_finalize_submit_toast,
                    Toast.LENGTH_SHORT
                ).show()

                // Upload to registry if registered
                lifecycleScope.launch {
                    // Non-attachment drafts upload by registration: API schedules an upload,
                    // MESSENGER sends through MsgUploader, and any other state uploads nothing.
                    if (parent.draft.type != AttachmentType.ATTACHMENT) {
                        val msgDialogs = MsgDialogs(requireContext())
                        when (AppStorage.registrationState) {
                            RegistrationState.API -> scheduleUpload()
                            RegistrationState.MESSENGER -> MsgUploader(msgDialogs).upload()

                            else -> { }
                        }
                    } else if (
                        parent.args.shouldFinishActivity &&
                            !AppStorage.resources.filter { parent.canBeUploaded(it) }.isEmpty() &&
                            !AppStorage.config.isInterventionEnabled()
                    ) {
                        // Attachment drafts reach here only when the parent should finish its
                        // activity, at least one stored resource can be uploaded and intervention
                        // is off; even then only API registration schedules an upload.
                        when (AppStorage.registrationState) {
                            RegistrationState.API -> scheduleUpload()

                            else -> { }
                        }
                    }

                    // Called inside the coroutine after the upload branch, so the form closes only
                    // once that call returns.
                    parent.closeOrFinish()
                }
            } else {
                // Marked so the parent knows a submit was attempted; the pager then jumps to the
                // first invalid group's position among the active pages.
                parent.clickedSubmit = true

                parent.binding.viewPager
                    .setCurrentItem(parent.activePages.indexOf(errorPageIndex))
            }
        }
    }
}
