/*
 * Lists the forms and form drafts attached to an owner resource, or the manual forms and unsent
 * stored drafts when no owner resolves, and opens a form directly when there is nothing to choose.
 * onCreateView builds the FooterBinding that every later step reads, so it must run first.
 * onViewCreated loads data on the IO dispatcher and switches to the main thread for each view
 * change.
 */
package org.melravik.eyes.android.forms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBindings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.melravik.eyes.android.App
import org.melravik.eyes.android.AppStorage
import org.melravik.eyes.android.R
import org.melravik.eyes.android.databinding.FooterBinding
import org.melravik.eyes.android.util.AppFooter
import org.melravik.eyes.forms.Form
import org.melravik.eyes.forms.FormDraft
import org.melravik.eyes.forms.ManualTrigger
import android.content.Context
import org.melravik.eyes.resources.AppResource
import org.melravik.eyes.resources.formDrafts

class FormListFragment : Fragment() {
    private val args: FormListFragmentArgs by navArgs()
    /**
     * Evaluated on first access and cached by lazy, so if there is no context at that moment it
     * stays null for the fragment's life.
     */
    private val owner: AppResource? by lazy { if (context != null) requireContext().contextToResource(args.attachmentOwner) else null }

    private lateinit var binding: FooterBinding

    private suspend fun showDrafts(drafts: List<FormDraft>) {
        // With editing disabled the drafts section keeps the visibility set in the layout.
        if (!AppStorage.config.formsConfig.allowEditing)
            return
        // Show drafts section
        withContext(Dispatchers.Main) {
            binding.imgPoweredFade.visibility = View.VISIBLE
            binding.rootView.visibility = View.VISIBLE

            // The block yields null for an empty list, so the elvis return below stops before any
            // item is added; otherwise it yields Unit and drafts are appended in list order.
            if (drafts.isEmpty()) {
                binding.txtPowered.visibility = View.VISIBLE
                null
            } else Unit
        } ?: return

        // Populate Drafts
        for (it in drafts)
            withContext(Dispatchers.Main) { showDraftItem(it) }
    }

    private suspend fun showForms(forms: List<Form>) {
        // With no forms nothing is hidden or added, so the forms section keeps its layout state.
        if (forms.isEmpty())
            return
        withContext(Dispatchers.Main) { prepareForms() }

        for (it in forms.map { f -> f.id })
            withContext(Dispatchers.Main) { showFormItem(it) }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.forms_list, container, false)
        // Throws a NullPointerException naming the resource when the layout lacks the id, so a
        // layout change fails at inflation.
        fun <T : View> bind(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

        val appFooter = bind<AppFooter>(R.id.appFooter)
        val layout = bind<LinearLayout>(R.id.container)
        val divider = bind<View>(R.id.divider)
        val draftsEmpty = bind<TextView>(R.id.drafts_empty)
        // Bound only to require that footer_fade exists; the result is not kept.
        bind<ImageView>(R.id.footer_fade)
        val formsEmpty = bind<TextView>(R.id.forms_empty)
        val titleDrafts = bind<TextView>(R.id.title_drafts)
        binding = FooterBinding(view as ConstraintLayout, appFooter, layout, divider, draftsEmpty, formsEmpty, titleDrafts)

        // The cast throws ClassCastException if any other activity hosts this fragment.
        val callback = activity as FormsActivity
        callback.supportActionBar?.setTitle(R.string.forms_list_title)
        callback.window.navigationBarColor = callback.getColor(R.color.colorPoweredFooterBg)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        lifecycleScope.launch(Dispatchers.IO) {
            val forms = (owner?.getTriggeredForms(includeManual = true) ?: ManualTrigger.getForms())

            // Without an owner, drafts are all stored drafts whose id is neither done nor queued
            // in the upload session; a null session excludes nothing.
            val drafts = owner?.getAttachmentResources()?.filterIsInstance<FormDraft>() ?: run {
                val canBeEdited = AppStorage.resources.formDrafts
                val unsentIds = AppStorage.uploadSession.let { it?.done.orEmpty() + it?.queue.orEmpty() }
                canBeEdited.filterNot { it.id in unsentIds }
            }

            // With an owner and at most one form that is not marked to fail, the list is skipped
            // and the form opens directly. With no form and no draft the empty list is shown.
            if (owner != null && forms.size <= 1 && forms.singleOrNull()?.willFail != true && (forms.isNotEmpty() || drafts.isNotEmpty())) {
                // Open Form
                val draft = if (drafts.isNotEmpty()) drafts.single()
                else FormDraft.createNew(forms.map { it.id }.single(), args.attachmentOwner)
                // The draft travels as a JSON string argument. After navigate returns, the
                // coroutine still goes on to fill both lists.
                val directions = FormFragmentDirections.openForm(App.json.encodeToString(FormDraft.serializer(), draft), true)
                withContext(Dispatchers.Main) { findNavController().navigate(directions) }
            }

            showForms(forms)
            showDrafts(drafts)
        }
    }

    /** The stored resource with this id, if any. */
    private fun Context.contextToResource(id: String?): AppResource? = AppStorage.resources[id]

    /** Shows the forms section: the note that there are none goes. */
    private fun prepareForms() {
        binding.glPoweredR.visibility = View.GONE
    }

    /**
     * Each form goes in at rootView's current index, which pushes rootView down one; with rootView
     * at 0, forms A and B land at 0 then 1, keeping their order above it.
     */
    private fun showFormItem(formId: String) =
        addItem((binding.glPoweredL as ViewGroup).indexOfChild(binding.rootView)) { it.configure(owner, formId = formId) }

    private fun showDraftItem(draft: FormDraft) = addItem(-1) { it.configure(owner, draft = draft) }

    /** Adds a form list entry to the list at [index] (-1: at the end). */
    private fun addItem(index: Int, configure: (FormListElement) -> Unit) {
        val list = binding.glPoweredL as ViewGroup
        // Inflated without attaching so addView can place it at the chosen index; the layout root
        // must be a FormListElement or the cast throws.
        val item = layoutInflater.inflate(R.layout.forms_list_element, list, false) as FormListElement
        list.addView(item, index)
        configure(item)
    }
}
