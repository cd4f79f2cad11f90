/*
 * Shows one form as a clickable card in a list, optionally tied to a resource and to a saved
 * draft. configure binds the view, looks the form up in the app config and fills in the title,
 * preview text and status indicators. It must run before any click, because onClick reads formId
 * and the unsupported flag that configure sets. A click either warns that the form is unsupported
 * or opens the form screen with the draft encoded as JSON.
 */
package org.melravik.eyes.android.forms

import android.app.AlertDialog
import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.View
import androidx.cardview.widget.CardView
import androidx.navigation.findNavController
import java.text.DateFormat
import java.util.Date
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive
import org.melravik.eyes.android.App
import org.melravik.eyes.android.AppStorage
import org.melravik.eyes.android.R
import org.melravik.eyes.android.databinding.FormsListElementBinding
import org.melravik.eyes.forms.FormDraft
import org.melravik.eyes.resources.AppResource

class FormListElement(context: Context, attrs: AttributeSet?) : CardView(context, attrs), View.OnClickListener {
    /**
     * Set by configure when the form config reports willFail; onClick then shows a dialog instead
     * of opening the form.
     */
    private var unsupported = false
    private lateinit var binding: FormsListElementBinding

    private var attachedTo: AppResource? = null

    private var draft: FormDraft? = null
    private lateinit var formId: String

    init {
        setOnClickListener(this)
    }

    fun configure(
            attachedTo: AppResource? = null,
            formId: String? = null,
            draft: FormDraft? = null
    ) {
        // the member variables
        binding = FormsListElementBinding.bind(this)
        this.attachedTo = attachedTo
        this.draft = draft
        // A draft's own formId takes precedence; with neither a draft nor a formId this throws.
        this.formId = draft?.formId ?: formId!!

        // Throws if the id is not present in the forms config.
        val form = AppStorage.config.formsConfig.forms[this.formId]!!
        if (form.willFail) {
            unsupported = true
            binding.toolbar.visibility = View.VISIBLE
        }

        binding.recyclerView.text = form.title

        // Preview text: bold "<field title>:" followed by the field's value from the draft
        binding.barrierBtn.text = draft?.let { d ->
            form.previewGroup?.let { previewGroup ->
                previewGroup.id?.let { d.data?.get(it) }?.let { group ->
                    form.previewField?.let { previewField ->
                        val intro = "${previewField.title}: "
                        // A missing value, a non-primitive value or a JSON null returns null from
                        // the enclosing lambda, so the card falls back to the form description.
                        val contentText = (previewField.id?.let { group[it] }
                            ?.takeIf { it is JsonPrimitive }?.jsonPrimitive?.contentOrNull
                            ?: return@let null) as String
                        SpannableString(intro + contentText).apply {
                            // The end index leaves out the trailing space: for title Name the
                            // intro "Name: " has length 6, so bold spans [0, 5), exactly "Name:".
                            setSpan(StyleSpan(Typeface.BOLD), 0, intro.length - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }
                    }
                }
            }
        }
            ?: form.description

        // The modification time is shown only for cards not attached to a resource.
        if (attachedTo == null) this@FormListElement.draft?.modified?.also {
            binding.btnAction.visibility = View.VISIBLE
            binding.btnAction.text = DateFormat.getDateTimeInstance().format(Date(this.draft!!.modified))
        }
        // Flags forms that the resource does not list among its triggered forms.
        if (attachedTo != null && form !in attachedTo.getTriggeredForms(true)) {
            binding.btnBack.visibility = View.VISIBLE
        }
        if (this.draft?.isSubmitted == true)
            binding.btnNext.visibility = View.VISIBLE
    }

    override fun onClick(view: View?) {
        if (unsupported) {
            AlertDialog.Builder(context)
                    .setTitle(R.string.forms_form_unsupported_title)
                    .setMessage(R.string.forms_form_unsupported)
                    .setPositiveButton(android.R.string.ok, null)
                    .show()
            return
        }
        // Without a draft, a new one is created for formId and the attached resource's id, if any.
        findNavController().navigate(FormFragmentDirections.openForm(
            App.json.encodeToString(FormDraft.serializer(), draft ?: FormDraft.createNew(formId, attachedTo?.id)),
            false
        ))
    }

}
