/*
 * Factory for the login screen's exits: the password change action carries no arguments, and the
 * password reset action carries the username, which defaults to null.
 */
package org.melravik.eyes.android.login

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import org.melravik.eyes.android.R

/** The actions that leave the login screen. */
class LoginFragmentDirections private constructor() {
    companion object {
        fun actionChpwd(): NavDirections = ActionOnlyNavDirections(R.id.action_chpwd)

        fun actionResetpwd(username: String? = null): NavDirections = ActionResetpwd(username)
    }
}
