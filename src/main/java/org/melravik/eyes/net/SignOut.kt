/*
 * Signs the current user out through Amplify Auth, returning nothing to the caller.
 */
package org.melravik.eyes.net

import com.amplifyframework.kotlin.core.Amplify
import kotlinx.coroutines.CoroutineScope

class SignOut : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        Amplify.Auth.signOut()
    }
}
