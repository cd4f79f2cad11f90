/*
 * Signs a user in with Amplify Auth, turning the sign-in result into a LoginAwsResponses value via
 * translateLoginResponse and mapping known failures to fixed responses.
 */
package org.melravik.eyes.net

import com.amplifyframework.auth.AuthException
import com.amplifyframework.auth.cognito.exceptions.invalidstate.SignedInException
import com.amplifyframework.auth.cognito.exceptions.service.PasswordResetRequiredException
import com.amplifyframework.auth.cognito.exceptions.service.UserNotConfirmedException
import com.amplifyframework.kotlin.core.Amplify
import kotlinx.coroutines.CoroutineScope

class SignIn(
    val user: String,
    val pwd: String,
) : suspend (CoroutineScope) -> LoginAwsResponses {
    override suspend fun invoke(scope: CoroutineScope): LoginAwsResponses {
        return try {
            val result = Amplify.Auth.signIn(user, pwd)
            AmplifyImpl.translateLoginResponse(result)
        } catch (e: SignedInException) {
            LoginAwsResp.ALREADY_SIGNED_IN
        } catch (e: PasswordResetRequiredException) {
            LoginAwsResp.RESET
        } catch (e: UserNotConfirmedException) {
            LoginAwsResp.FORCE_CHANGE
        } catch (e: AuthException) {
            AmplifyImpl.translateError(e)
        }
    }
}
