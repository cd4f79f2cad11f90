// Stand-in for Amplify's auth results (sign-in service, not rebuilt).
package com.amplifyframework.auth.result

import com.amplifyframework.auth.result.step.AuthResetPasswordStep
import com.amplifyframework.auth.result.step.AuthSignInStep

/**
 * Carries only the step, unlike Amplify's, which also carries code-delivery and extra details.
 */
class AuthNextSignInStep(val signInStep: AuthSignInStep)

class AuthSignInResult(val isSignedIn: Boolean, val nextStep: AuthNextSignInStep)

class AuthNextResetPasswordStep(val resetPasswordStep: AuthResetPasswordStep)

class AuthResetPasswordResult(val isPasswordReset: Boolean, val nextStep: AuthNextResetPasswordStep)
