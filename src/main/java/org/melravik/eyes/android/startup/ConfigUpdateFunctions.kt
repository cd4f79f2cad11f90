package org.melravik.eyes.android.startup

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.melravik.eyes.android.AppStorage
import org.melravik.eyes.android2.MainActivity
import org.melravik.eyes.android.main.performVersionChecks
import org.melravik.eyes.net.checkSessionAndFetchConfig
import org.melravik.eyes.config.RegistrationState
import org.melravik.eyes.net.AuthError

/**
 * Preference and network work run on the IO dispatcher.
 */
suspend fun LoadingFragment.updateSessionInfo() = withContext(Dispatchers.IO) {
    val fragment = this@updateSessionInfo
    val activity = fragment.requireActivity() as MainActivity

    if (AppStorage.preferences.justLoggedIn) {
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

/**
 * After a login: fetches the session and config now. Success stores the config and finishes the
 * setup; a rejected login completes the check, which leads back to the login screen; any other
 * failure shows its message with Retry.
 */
suspend fun LoadingFragment.requireUpdateSessionInfo() {
    viewModel.setupProgress.postValue(SetupControlData.INPROGRESS to null)
    val info = viewModel.netApi.retrieveConfig()
    val config = info.config
    when {
        config != null -> {
            AppStorage.config = config
            AppStorage.preferences = AppStorage.preferences.copy(justLoggedIn = false)
            viewModel.setupControl.postValue(SetupState.DONE)
        }
        info.error is AuthError -> {
            AppStorage.registrationState = RegistrationState.INVALID
            viewModel.setupProgress.postValue(SetupControlData.COMPLETE to null)
        }
        else -> viewModel.setupProgress.postValue(SetupControlData.ERROR to info.error?.message)
    }
}
