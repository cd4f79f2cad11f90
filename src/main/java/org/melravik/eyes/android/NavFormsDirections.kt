package org.melravik.eyes.android

import androidx.navigation.NavDirections

/** The global actions of nav_forms. */
class NavFormsDirections private constructor() {
    companion object {
        fun openForm(draft: String, shouldFinishActivity: Boolean = false): NavDirections =
            `NavFormsDirections$OpenForm`(draft, shouldFinishActivity)
    }
}
