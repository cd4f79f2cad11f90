/*
 * Wraps Amplify's Cognito auth for the app. A startup initializer configures it unless the app is
 * in the messenger registration state, and suspend helpers run token, username, sign-out and
 * sign-in calls on Dispatchers.IO. startLogin checks input and connectivity, runs SignIn, then
 * verifies the session with the backend through whoAmI before storing the API registration state.
 * changePassword completes a forced new-password step in the same way.
 * AppStorage.registrationState is read at startup and written after a successful login.
 */
package org.melravik.eyes.net

import android.content.Context
import android.util.Log

import androidx.startup.Initializer

import com.amplifyframework.AmplifyException
import com.amplifyframework.auth.AuthException
import com.amplifyframework.auth.cognito.AWSCognitoAuthPlugin
import com.amplifyframework.auth.cognito.exceptions.service.InvalidPasswordException
import com.amplifyframework.auth.exceptions.NotAuthorizedException
import com.amplifyframework.auth.result.AuthSignInResult
import com.amplifyframework.auth.result.step.AuthSignInStep
import com.amplifyframework.kotlin.core.Amplify


import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.melravik.eyes.android.AppStorage
import org.melravik.eyes.config.RegistrationState
import org.melravik.eyes.upgrade.UpgradeInitializer

object AmplifyImpl {

    class AmplifyInitializer : Initializer<Unit> {
        /**
         * Configuration failures are logged and swallowed, so app startup continues without Auth
         * being set up.
         */
        override fun create(context: Context) {
            // Auth is skipped in the messenger registration state
            if (AppStorage.registrationState != RegistrationState.MESSENGER) {
                try {
                    Amplify.addPlugin(AWSCognitoAuthPlugin())
                    Amplify.configure(context)
                    Log.i("Flority", "Initialized Amplify")
                } catch (e: AmplifyException) {
                    Log.e("Flority", "Could not initialize Amplify", e)
                }
            }
        }

        /**
         * Makes androidx.startup run UpgradeInitializer first, so whatever it does happens before
         * the registration state is checked here.
         */
        override fun dependencies() = listOf(UpgradeInitializer::class.java)
    }

    /** The signed-in user's access token, or "" without one. */
    suspend fun getAccessToken(): String = withContext(Dispatchers.IO, GetAccessToken())

    suspend fun signOut() = withContext(Dispatchers.IO, SignOut())

    /**
     * Any exception from getCurrentUser propagates to the caller.
     */
    suspend fun getUsername(): String = withContext(Dispatchers.IO) {
        Amplify.Auth.getCurrentUser().username
    }

// === LOGIN ===
internal fun translateError(e: AuthException): LoginGenericResponses = when(e) {
    is NotAuthorizedException -> LoginGenResp.INVALID
    is InvalidPasswordException -> LoginGenResp.INVALID
    else -> {
        // Only unrecognised exceptions are logged; wrong-credential exceptions map straight to
        // INVALID.
        Log.e("WfZ-Eyes", "Error while logging in:", e)
        LoginException(e.message)
    }
}

/**
 * Maps Cognito's next sign-in step: DONE finishes, a required new password gives FORCE_CHANGE, and
 * a reset gives RESET. MFA, custom-challenge, TOTP and sign-up steps throw IllegalStateException
 * through error().
 */
internal fun translateLoginResponse(result: AuthSignInResult) :
        LoginAwsResponses = when (result.nextStep.signInStep) {
    AuthSignInStep.DONE -> LoginGenResp.DONE
    AuthSignInStep.CONFIRM_SIGN_IN_WITH_NEW_PASSWORD -> LoginAwsResp.FORCE_CHANGE
    AuthSignInStep.CONFIRM_SIGN_IN_WITH_SMS_MFA_CODE,
    AuthSignInStep.CONFIRM_SIGN_IN_WITH_CUSTOM_CHALLENGE,
    AuthSignInStep.CONTINUE_SIGN_IN_WITH_TOTP_SETUP,
    AuthSignInStep.CONTINUE_SIGN_IN_WITH_MFA_SELECTION,
    AuthSignInStep.CONFIRM_SIGN_IN_WITH_TOTP_CODE,
    AuthSignInStep.CONFIRM_SIGN_UP -> error("Response not expected here")
    AuthSignInStep.RESET_PASSWORD -> LoginAwsResp.RESET
}

suspend fun changePassword(newPwd: String, confirmPwd: String): LoginConfirmResult {
    // An empty password or a mismatch such as "abc" against "abd" returns PWD_NOT_MATCHING before
    // any network call.
    if (newPwd.isEmpty() || newPwd != confirmPwd) return LoginNewPwdResp.PWD_NOT_MATCHING

    val ret: LoginConfirmResult = withContext(Dispatchers.IO) {
        try {
            // Any step other than DONE throws IllegalStateException, which the AuthException catch
            // below does not intercept.
            if (Amplify.Auth.confirmSignIn(newPwd).nextStep.signInStep != AuthSignInStep.DONE) {
                error("Response not expected here")
            }
            LoginGenResp.DONE
        } catch (e: AuthException) {
            translateError(e)
        }
    }
    // The state becomes API only after DONE, so a failed confirmation leaves the stored state
    // unchanged.
    if (ret == LoginGenResp.DONE) {
        AppStorage.registrationState = RegistrationState.API
    }
    return ret
}

suspend fun startLogin(username: String, password: String): LoginResult {
    if (username.isEmpty() || password.isEmpty()) { return LoginValidateResp.EMPTY }
    if (!isOnline()) return LoginGenResp.OFFLINE

    // SignIn results other than ALREADY_SIGNED_IN and DONE are returned unchanged.
    return when (val ret = withContext(Dispatchers.IO, SignIn(username, password))) {
        LoginAwsResp.ALREADY_SIGNED_IN, LoginGenResp.DONE -> {
            // A Cognito sign-in alone is not accepted; whoAmI must also succeed against the
            // backend before the state becomes API.
            when(val error = NetworkApi().whoAmI().error) {
                null -> {
                    AppStorage.registrationState = RegistrationState.API
                    LoginGenResp.DONE
                }
                is AuthError -> {
                    // We have only the already signed in case to deal
                    when(ret) {
                        // An existing session that the backend rejects is signed out, and the
                        // whole login is retried from the start with the same credentials.
                        LoginAwsResp.ALREADY_SIGNED_IN -> {
                            withContext(Dispatchers.IO, SignOut())
                            startLogin(username, password)
                        }
                        else -> LoginGenResp.INVALID
                    }
                }
                is ExpiredVersionError -> LoginWbResp.OUTOFDATE
                is InternalServerError -> LoginWbResp.SERVER500
                is NetworkError -> LoginGenResp.OFFLINE
                is FileNotFoundError -> error("Response not expected here")
                else -> LoginException(error.message)
            }
        }

        else -> ret
    }
}

}
