// Stand-in (sign-in service, not rebuilt): Cognito service outcomes that the app's login code tells apart.
package com.amplifyframework.auth.cognito.exceptions.service

import com.amplifyframework.auth.AuthException

class InvalidPasswordException(message: String = "Password does not conform to policy.") : AuthException(message)
class PasswordResetRequiredException(message: String = "Password reset required.") : AuthException(message)
class UserNotConfirmedException(message: String = "User is not confirmed.") : AuthException(message)
class CodeMismatchException(message: String = "Invalid verification code provided.") : AuthException(message)
