// Stand-in for Amplify's auth types (sign-in service, not rebuilt): the members the app's login code uses.
package com.amplifyframework.auth

import com.amplifyframework.AmplifyException

open class AuthException(message: String) : AmplifyException(message)

open class AuthSession(val isSignedIn: Boolean)

class AuthUser(val userId: String, val username: String)
