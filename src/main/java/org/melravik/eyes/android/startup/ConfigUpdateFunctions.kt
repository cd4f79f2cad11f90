package org.melravik.eyes.android.startup

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.melravik.eyes.android.AppStorage
import org.melravik.eyes.android2.MainActivity

/**
 * Preference and network work run on the IO dispatcher.
 */
suspend fun LoadingFragment.updateSessionInfo() = withContext(Dispatchers.IO) {
    val fragment = this@updateSessionInfo
    val activity = fragment.requireActivity() as MainActivity

    if (AppStorage.getPreferences().justLoggedIn) {
        fragment.requireUpdateSessionInfo()
    } else {
        // The state is posted before the session check, so setup is marked done without waiting
        // for the fetch.
        fragment.viewModel.setupControl.postValue(SetupState.DONE)
        fragment.viewModel.netApi.checkSessionAndFetchConfig()
    }
    // The version checks touch the activity, so they switch back to the main thread and run on
    // both branches.
    withContext(Dispatchers.Main) {
        activity.performVersionChecks()
    }
}
