// Stand-in for Amplify's auth steps (sign-in service, not rebuilt); the set the app's login code handles.
package com.amplifyframework.auth.result.step

enum class AuthSignInStep {
    CONFIRM_SIGN_IN_WITH_SMS_MFA_CODE,
    CONFIRM_SIGN_IN_WITH_CUSTOM_CHALLENGE,
    CONFIRM_SIGN_IN_WITH_NEW_PASSWORD,
    CONFIRM_SIGN_IN_WITH_TOTP_CODE,
    CONTINUE_SIGN_IN_WITH_MFA_SELECTION,
    CONTINUE_SIGN_IN_WITH_TOTP_SETUP,
    RESET_PASSWORD,
    CONFIRM_SIGN_UP,
    DONE,
}

enum class AuthResetPasswordStep { CONFIRM_RESET_PASSWORD_WITH_CODE, DONE }
