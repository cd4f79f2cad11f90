// Stand-in for the Cognito auth plug-in and session (sign-in service, not rebuilt).
package com.amplifyframework.auth.cognito

import com.amplifyframework.auth.AuthSession

class AWSCognitoAuthPlugin

class AWSCognitoUserPoolTokens(val accessToken: String?)

class AuthSessionResult<T>(val value: T?)

class AWSCognitoAuthSession(isSignedIn: Boolean, val userPoolTokensResult: AuthSessionResult<AWSCognitoUserPoolTokens>) :
    AuthSession(isSignedIn)
