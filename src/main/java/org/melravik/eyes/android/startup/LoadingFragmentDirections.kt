package org.melravik.eyes.android.startup

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import org.melravik.eyes.android.R

/** The actions that leave the loading screen. */
class LoadingFragmentDirections private constructor() {
    companion object {
        fun actionLogin(): NavDirections = ActionOnlyNavDirections(R.id.action_login)

        /** Back to the loading screen, dropping everything above it, so the UI is built anew. */
        fun reloadUi(): NavDirections = ActionOnlyNavDirections(R.id.reload_ui)
    }
}
