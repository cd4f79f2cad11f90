// Stand-in for Amplify's Kotlin facade (sign-in service, not rebuilt). It keeps a small table of users that the
// start command and the tests fill, answers sign-in, new-password and reset calls from it, and issues access
// tokens that the server stand-in accepts (Auth.isIssued).
package com.amplifyframework.kotlin.core

import android.content.Context
import com.amplifyframework.auth.AuthSession
import com.amplifyframework.auth.AuthUser
import com.amplifyframework.auth.cognito.AWSCognitoAuthPlugin
import com.amplifyframework.auth.cognito.AWSCognitoAuthSession
import com.amplifyframework.auth.cognito.AWSCognitoUserPoolTokens
import com.amplifyframework.auth.cognito.AuthSessionResult
import com.amplifyframework.auth.cognito.exceptions.invalidstate.SignedInException
import com.amplifyframework.auth.cognito.exceptions.service.CodeMismatchException
import com.amplifyframework.auth.cognito.exceptions.service.InvalidPasswordException
import com.amplifyframework.auth.exceptions.NotAuthorizedException
import com.amplifyframework.auth.result.AuthNextResetPasswordStep
import com.amplifyframework.auth.result.AuthNextSignInStep
import com.amplifyframework.auth.result.AuthResetPasswordResult
import com.amplifyframework.auth.result.AuthSignInResult
import com.amplifyframework.auth.result.step.AuthResetPasswordStep
import com.amplifyframework.auth.result.step.AuthSignInStep
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

object Amplify {
    /**
     * Does nothing, unlike Amplify, which registers the plugin for configure to set up.
     */
    fun addPlugin(plugin: AWSCognitoAuthPlugin) {}

    /**
     * Reads no configuration, unlike Amplify, which configures its added plugins from the app's
     * Amplify configuration file.
     */
    fun configure(context: Context) {}

    object Auth {
        class User(var password: String, var mustChangePassword: Boolean = false) {
            var resetCode: String? = null
        }

        /** The user pool: user name to user. */
        val users = ConcurrentHashMap<String, User>()
        private val issued = ConcurrentHashMap.newKeySet<String>()
        private var pending: String? = null
        private var signedIn: String? = null
        private var token: String? = null
        /** Makes the reset codes that [resetPassword] hands out (by mail, in the real service). */
        var codeGenerator: () -> String = { (100000..999999).random().toString() }

        fun isIssued(accessToken: String) = accessToken in issued

        private fun signInAs(user: String): AuthSignInResult {
            signedIn = user
            token = UUID.randomUUID().toString().also { issued += it }
            return AuthSignInResult(true, AuthNextSignInStep(AuthSignInStep.DONE))
        }

        suspend fun signIn(username: String, password: String): AuthSignInResult {
            if (signedIn != null) throw SignedInException()
            val user = users[username]
            if (user == null || user.password != password) throw NotAuthorizedException()
            if (user.mustChangePassword) {
                pending = username
                return AuthSignInResult(false, AuthNextSignInStep(AuthSignInStep.CONFIRM_SIGN_IN_WITH_NEW_PASSWORD))
            }
            return signInAs(username)
        }

        suspend fun confirmSignIn(challengeResponse: String): AuthSignInResult {
            val name = pending ?: throw NotAuthorizedException("No sign-in is waiting for a new password.")
            // The 8-character minimum is fixed in this stub, where Cognito checks the user pool's
            // password policy.
            if (challengeResponse.length < 8) throw InvalidPasswordException()
            users.getValue(name).apply { password = challengeResponse; mustChangePassword = false }
            pending = null
            return signInAs(name)
        }

        suspend fun resetPassword(username: String): AuthResetPasswordResult {
            val user = users[username] ?: throw NotAuthorizedException("Unknown user.")
            user.resetCode = codeGenerator()
            return AuthResetPasswordResult(false, AuthNextResetPasswordStep(AuthResetPasswordStep.CONFIRM_RESET_PASSWORD_WITH_CODE))
        }

        suspend fun confirmResetPassword(username: String, newPassword: String, confirmationCode: String) {
            val user = users[username] ?: throw NotAuthorizedException("Unknown user.")
            if (user.resetCode == null || user.resetCode != confirmationCode) throw CodeMismatchException()
            if (newPassword.length < 8) throw InvalidPasswordException()
            user.password = newPassword
            user.resetCode = null
        }

        suspend fun fetchAuthSession(): AuthSession =
            AWSCognitoAuthSession(signedIn != null, AuthSessionResult(token?.let { AWSCognitoUserPoolTokens(it) }))

        suspend fun getCurrentUser(): AuthUser {
            val name = signedIn ?: throw NotAuthorizedException("No user is signed in.")
            // In this stub, userId is the user name, where Cognito gives the user's sub as userId.
            return AuthUser(name, name)
        }

        suspend fun signOut() {
            token?.let { issued -= it }
            signedIn = null
            token = null
            pending = null
        }
    }
}
