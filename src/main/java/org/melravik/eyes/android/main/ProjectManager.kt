/*
 * Adapts the config's project list into a spinner and records the user's pick in the stored
 * preferences. Construction does three things: it registers a RegistrationStateUpdateReceiver
 * built around this adapter, makes itself both adapter and selection listener of the spinner, and
 * fills the rows through loadProjects. The normal row and the drop-down row are bound the same
 * way, and the effective project is shown checked. The receiver stays registered until close is
 * called.
 */
package org.melravik.eyes.android.main

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.CheckedTextView
import android.widget.Spinner
import android.widget.TextView
import org.melravik.eyes.android.AppStorage
import org.melravik.eyes.android.R
import org.melravik.eyes.android.databinding.GpsMainBinding
import org.melravik.eyes.android.startup.RegistrationStateUpdateReceiver
import org.melravik.eyes.resources.Project

/**
 * The project chooser of the main menu: lists the config's projects, stores the choice in the
 * preferences, and reloads when a new config changes the projects.
 */
class ProjectManager(context: Context, private val spinner: Spinner) :
    ArrayAdapter<Project>(context, R.layout.main_project_item), AdapterView.OnItemSelectedListener {
    /**
     * Created and registered as soon as the object is built, so each ProjectManager needs one
     * matching close call.
     */
    private val receiver = RegistrationStateUpdateReceiver(this).apply { register() }

    init {
        spinner.adapter = this
        spinner.onItemSelectedListener = this
        loadProjects()
    }

    fun loadProjects() {
        clear()
        addAll(AppStorage.config.projects)
        // indexOf gives -1 when the effective project is not in the list, and coerceAtLeast(0)
        // turns that into the first row; with projects A and B and effective project C, the
        // spinner shows A.
        spinner.setSelection(AppStorage.config.projects.indexOf(AppStorage.preferences.effectiveProject).coerceAtLeast(0))
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup) = bindProject(position, convertView, parent)

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup) = bindProject(position, convertView, parent)

    private fun bindProject(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.main_project_item, parent, false)
        val binding = GpsMainBinding.bindProjectItem(view)
        // The position always comes from this adapter's own rows, so the item is asserted
        // non-null.
        val project = getItem(position)!!
        (binding.footer as CheckedTextView).apply {
            text = project.name
            // The check mark follows effectiveProject, while a pick writes selectedProject.
            isChecked = project == AppStorage.preferences.effectiveProject
        }
        (binding.gpsMsg as TextView).text = project.organizations.joinToString()
        return view
    }

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val project = getItem(position) ?: return
        // Preferences are replaced by a copy only when the picked project differs from the stored
        // selection, so reporting the same row again writes nothing.
        if (project != AppStorage.preferences.selectedProject) {
            AppStorage.preferences = AppStorage.preferences.copy(selectedProject = project)
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}

    /** Stops listening for config changes. */
    fun close() = context.unregisterReceiver(receiver)
}
