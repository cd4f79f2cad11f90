/*
 * Builds the start page from AppStorage.config each time its view is created: one button per
 * configured launcher, the joined start messages, and a project chooser only when projects exist.
 * A button click routes its launcher to the camera, the gallery or the launcher's own forms
 * navigation. The project manager lives only as long as the view and is closed with it.
 */
package org.melravik.eyes.android.main

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Spinner
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.google.android.material.button.MaterialButton
import org.melravik.eyes.android.AppStorage
import org.melravik.eyes.android.NavMainDirections
import org.melravik.eyes.android.R
import org.melravik.eyes.android.databinding.MainMenuBinding
import org.melravik.eyes.android.util.iconDrawable
import org.melravik.eyes.launchers.CameraLauncher
import org.melravik.eyes.launchers.ComponentLauncher
import org.melravik.eyes.launchers.FormsLauncher
import org.melravik.eyes.launchers.GalleryLauncher
import org.melravik.eyes.resources.TranslationProvider

/** The start page: a button per launcher of the config's start page, the config's message and the project chooser. */
class MainMenuFragment : Fragment() {
    private lateinit var binding: MainMenuBinding
    /**
     * Stays null when the config has no projects, so closing is skipped then.
     */
    private var projectManager: ProjectManager? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = MainMenuBinding.inflate(inflater, container, false)
        val config = AppStorage.config
        val buttons = binding.btnContainer as LinearLayout
        config.startPageConfig.launchers.forEach { launcher ->
            buttons.addView(MaterialButton(requireContext()).apply {
                text = launcher.title
                launcher.about?.let { contentDescription = it }
                setIconResource(iconDrawable(launcher.icon))
                // A colour string that Color.parseColor rejects is ignored, and the button keeps
                // its default background.
                launcher.color?.let { runCatching { setBackgroundColor(Color.parseColor(it)) } }
                setOnClickListener { open(launcher) }
            })
        }
        // Each default message is passed with the translations under its key, which may be null.
        // The lines are joined with newlines, so an empty message map gives an empty string and
        // the view below is hidden.
        val message = config.messagesDefault.map { (key, text) ->
            TranslationProvider.getLocalizedString(config.messagesI18n[key], text)
        }.joinToString("\n")
        binding.txtMessage.text = message
        binding.txtMessage.visibility = if (message.isEmpty()) View.GONE else View.VISIBLE
        binding.projectChooser.visibility = if (config.projects.isEmpty()) View.GONE else View.VISIBLE
        if (config.projects.isNotEmpty()) projectManager = ProjectManager(requireContext(), binding.projectSpinner as Spinner)
        return binding.rootView
    }

    override fun onDestroyView() {
        // A new manager is created with each view, so each one is closed here before the view is
        // torn down.
        projectManager?.close()
        super.onDestroyView()
    }

    private fun open(launcher: ComponentLauncher) {
        val navController = findNavController()
        // A launcher of any other type makes its button do nothing.
        when (launcher) {
            is CameraLauncher -> navController.navigate(R.id.camContentFragment, launcher.options.let {
                // These keys and the -1f accuracy default match the camera action in
                // FormFragmentDirections, so the camera screen reads the same arguments from
                // either path.
                bundleOf("accuracy" to (it.requiredAccuracy ?: -1f), "attach_to" to it.attachTo, "collection_size" to it.collectionSize,
                    "dual_shutter" to it.attachBool, "tags" to it.tags?.toTypedArray(), "force_tag" to it.forceTag)
            })
            is GalleryLauncher -> navController.navigate(NavMainDirections.openGallery())
            is FormsLauncher -> launcher.navigate(navController)
        }
    }
}
