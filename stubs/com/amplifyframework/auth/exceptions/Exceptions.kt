// Stand-in (sign-in service, not rebuilt): the outcome the app reads as a wrong user name or password.
package com.amplifyframework.auth.exceptions

import com.amplifyframework.auth.AuthException

class NotAuthorizedException(message: String = "Incorrect username or password.") : AuthException(message)
