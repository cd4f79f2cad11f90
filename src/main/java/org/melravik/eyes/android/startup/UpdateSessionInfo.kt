package org.melravik.eyes.android.startup

import kotlinx.coroutines.CoroutineScope

// Refreshes the session info for the loading fragment.
class UpdateSessionInfo(private val fragment: LoadingFragment) : suspend (CoroutineScope) -> Unit {
    /**
     * Runs as a coroutine body, so the suspend refresh happens in the caller's scope.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.updateSessionInfo()
    }
}
