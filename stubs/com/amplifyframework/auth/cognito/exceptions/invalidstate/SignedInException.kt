// Stand-in (sign-in service, not rebuilt): thrown by signIn while a user is already signed in.
package com.amplifyframework.auth.cognito.exceptions.invalidstate

import com.amplifyframework.auth.AuthException

class SignedInException(message: String = "There is already a user signed in.") : AuthException(message)
