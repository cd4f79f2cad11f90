/*
 * Shows the about page of a form. It inflates the page layout, checks that its description and
 * optional-note views exist, and wraps them in the shared binding. Once the view exists, it fills
 * in the description from the parent FormFragment's draft and shows the optional note when the
 * draft is optional. For attachment drafts whose owner resolves to image metadata, it appends an
 * ImageView whose picture loads off the main thread. onCreateView must run before onViewCreated,
 * since binding is lateinit and set only there.
 */
package org.melravik.eyes.android.forms.pages

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.melravik.eyes.android.AppStorage
import org.melravik.eyes.android.R
import org.melravik.eyes.android.databinding.GpsMainBinding
import org.melravik.eyes.android.forms.FormFragment
import org.melravik.eyes.resources.AttachmentType
import org.melravik.eyes.resources.ImageMetadata
import org.melravik.eyes.resources.get

class FormAboutFragment() : Fragment() {
    /**
     * Resolved on first use, so it is first read in onViewCreated; the cast throws if the parent
     * fragment is not a FormFragment.
     */
    private val parent by lazy { requireParentFragment() as FormFragment }

    private lateinit var binding: GpsMainBinding
    override fun onCreateView(
        inflater: LayoutInflater, group: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToRoot false, so the fragment manager attaches the returned view,
        // not this call.
        val view = inflater.inflate(R.layout.forms_page_about, group, false)
        val description = ViewBindings.findChildViewById<TextView>(view, R.id.description)
        // The optional view is looked up only when description was found, so at most one missing
        // ID is reported.
        val optional = if (description != null)
            ViewBindings.findChildViewById<TextView>(view, R.id.optional) else null
        if (description == null || optional == null) {
            // If both views are missing, the description ID is named, because optional stays null
            // without being searched.
            val missingId = if (description == null) R.id.description else R.id.optional
            throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(missingId)
            )
        }
        // The shared binding class holds this page: footer is the description, gpsMsg the optional note
        binding = GpsMainBinding(view as LinearLayout, description, optional, 3)
        return binding.rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (binding.footer as TextView).text = parent.draft.form.description
        if (parent.draft.optional) binding.gpsMsg.visibility = View.VISIBLE
        if (parent.draft.type == AttachmentType.ATTACHMENT) {
            // If the owner does not resolve against AppStorage.resources, nothing is added;
            // resolved resources that are not images are skipped too.
            parent.draft.attachmentOwner.get(
                resources = AppStorage.resources
            )?.let { resource ->
                if (resource is ImageMetadata) {
                    // Load the image drawable in the background
                    // and set it on the view on the main thread
                    val imageView = ImageView(requireContext())
                    // Tied to the fragment lifecycle, so the load is cancelled if the fragment is
                    // destroyed; a null drawable from createFromPath leaves the view empty.
                    lifecycleScope.launch(Dispatchers.IO) {
                        val imageDrawable = Drawable.createFromPath(resource.path)
                        withContext(Dispatchers.Main) {
                            imageView.setImageDrawable(imageDrawable)
                        }
                    }
                    // Added at once, before the drawable arrives, so it sits after the existing
                    // children of the root LinearLayout and fills in later.
                    binding.rootView.addView(imageView)
                }
            }
        }
    }
}
