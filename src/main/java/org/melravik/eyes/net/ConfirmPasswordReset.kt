/*
 * Confirms a password reset with Amplify Auth, returning DONE on success and a translated result
 * when Amplify throws an AuthException.
 */
package org.melravik.eyes.net

import com.amplifyframework.auth.AuthException
import com.amplifyframework.kotlin.core.Amplify
import kotlinx.coroutines.CoroutineScope

class ConfirmPasswordReset(
    val user: String,
    val pwd: String,
    val code: String,
) : suspend (CoroutineScope) -> LoginResetResult {
    override suspend fun invoke(scope: CoroutineScope): LoginResetResult {
        return try {
            Amplify.Auth.confirmResetPassword(user, pwd, code)
            // Only auth errors are translated; other exceptions propagate to the caller.
            LoginGenResp.DONE
        } catch (e: AuthException) {
            AmplifyImpl.translateError(e)
        }
    }
}
