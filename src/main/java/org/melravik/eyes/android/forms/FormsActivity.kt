/*
 * Sets up the forms navigation host on first creation. It reads the intent arguments, installs
 * nav_forms with the attachment owner, and, when a form id is given, opens a new draft of that
 * form at once.
 */
package org.melravik.eyes.android.forms

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import org.melravik.eyes.android.App
import org.melravik.eyes.android.NavFormsDirections
import org.melravik.eyes.android.R
import org.melravik.eyes.forms.FormDraft

/**
 * Hosts nav_forms: the form list of a resource (extra "attachmentOwner"), or with "form_id" that
 * form, opened at once on a new draft.
 */
class FormsActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.forms_activity)
        val args = FormsActivityArgs.fromBundle(intent.extras ?: Bundle())
        val navController = (supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment).navController
        // On recreation the navigation host restores its graph and back stack itself, so setting
        // them again here would reset it.
        if (savedInstanceState != null) return
        navController.setGraph(R.navigation.nav_forms, bundleOf("attachmentOwner" to args.attachmentOwner))
        args.formId?.let {
            val draft = FormDraft.createNew(it, args.attachmentOwner)
            // The draft travels as JSON, and true makes closing the form finish this activity.
            navController.navigate(NavFormsDirections.openForm(App.json.encodeToString(FormDraft.serializer(), draft), true))
        }
    }
}
