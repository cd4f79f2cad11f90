// Stand-in for Amplify's Cognito sign-in (com.amplifyframework), a sign-in service that is not rebuilt here:
// exceptions, results and steps that the app's login code uses. The users live in Amplify.Auth (kotlin/core).
package com.amplifyframework

open class AmplifyException(message: String) : Exception(message)
