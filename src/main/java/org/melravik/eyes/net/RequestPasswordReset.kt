/*
 * Starts a password reset for a user through Amplify Auth and maps Amplify's next reset step, or a
 * thrown AuthException, to a LoginResetResult.
 */
package org.melravik.eyes.net

import com.amplifyframework.auth.AuthException
import com.amplifyframework.auth.result.step.AuthResetPasswordStep
import com.amplifyframework.kotlin.core.Amplify
import kotlinx.coroutines.CoroutineScope

class RequestPasswordReset(
    val user: String,
) : suspend (CoroutineScope) -> LoginResetResult {
    override suspend fun invoke(scope: CoroutineScope): LoginResetResult {
        return try {
            val result = Amplify.Auth.resetPassword(user)
            // Needing a code maps to RESET_STEP2; DONE means no confirmation is needed.
            when (result.nextStep.resetPasswordStep) {
                AuthResetPasswordStep.CONFIRM_RESET_PASSWORD_WITH_CODE -> LoginResetResp.RESET_STEP2
                AuthResetPasswordStep.DONE -> LoginGenResp.DONE
            }
        } catch (e: AuthException) {
            AmplifyImpl.translateError(e)
        }
    }
}
