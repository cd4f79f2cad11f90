/*
 * Drives MainActivity's login, new-password and reset-password screens through their views against
 * the Amplify users that startApp sets up. Each click runs settle, so sign-in calls and navigation
 * finish before anything is checked. destination() reads the NavController's current fragment id
 * to show where a flow ended. Tests add users, fix the reset code or raise the server's
 * minimumVersion to reach each branch.
 */
package org.melravik.eyes

import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.findNavController
import com.amplifyframework.kotlin.core.Amplify
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.melravik.eyes.android.R
import org.melravik.eyes.android2.MainActivity
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import server.StandInServer

@RunWith(RobolectricTestRunner::class)
class LoginTest {
    private lateinit var server: StandInServer
    private lateinit var activity: MainActivity

    @Before
    fun setUp() {
        server = startApp()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
    }

    @After
    fun tearDown() = server.close()

    /**
     * This is null while the nav graph has no current destination.
     */
    private fun destination() = activity.findNavController(R.id.nav_host).currentDestination?.id

    private fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()

    private fun type(id: Int, text: String) = activity.findViewById<EditText>(id).setText(text)

    private fun click(id: Int) {
        activity.findViewById<android.view.View>(id).performClick()
        settle()
    }

    private fun logIn(user: String, password: String) {
        type(R.id.user_input, user)
        type(R.id.pwd_input, password)
        click(R.id.login_btn_submit)
    }

    @Test
    fun eachFailedLoginSaysWhy() {
        // The four failures come in turn: empty fields, a wrong password, offline and an expired
        // version. Each one overwrites the same error view.
        logIn("", "")
        assertEquals("Enter your user name and password.", text(R.id.login_txt_error))
        logIn("alice", "wrong")
        assertEquals("Wrong user name or password.", text(R.id.login_txt_error))
        setOnline(false)
        logIn("alice", "secret-pass")
        assertEquals("You are offline. Connect to the internet and try again.", text(R.id.login_txt_error))
        setOnline(true)
        // A minimumVersion of "2.0" is expected to lie above this app's version, so even correct
        // credentials are refused.
        server.minimumVersion = "2.0"
        logIn("alice", "secret-pass")
        assertEquals("This version of the app has expired. Please update it.", text(R.id.login_txt_error))
        assertEquals(R.id.loginFragment, destination())
    }

    @Test
    fun aFirstLoginSetsANewPassword() {
        // mustChangePassword makes sign-in stop at the new-password screen.
        Amplify.Auth.users["bob"] = Amplify.Auth.User("first-pass", mustChangePassword = true)
        logIn("bob", "first-pass")
        assertEquals(R.id.loginChpwdFragment, destination())

        type(R.id.chpwd_input1, "new-password-1")
        type(R.id.chpwd_input2, "new-password-2")
        click(R.id.chpw_btn)
        assertEquals("The two passwords are not the same.", text(R.id.login_chpw_txt_error))

        type(R.id.chpwd_input2, "new-password-1")
        click(R.id.chpw_btn)
        assertEquals(R.id.mainMenuFragment, destination())
        // The password is read back from the users map to show the change reached auth.
        assertEquals("new-password-1", Amplify.Auth.users.getValue("bob").password)
    }

    @Test
    fun aForgottenPasswordIsResetWithTheMailedCode() {
        // A fixed generator makes the mailed code known in advance.
        Amplify.Auth.codeGenerator = { "123456" }
        click(R.id.txt_reset_pwd)
        assertEquals(R.id.loginResetpwdFragment, destination())

        type(R.id.resetpwd_username, "alice")
        click(R.id.resetpw_btn)
        assertEquals("Enter the code from the e-mail and your new password twice.", text(R.id.resetpw_desc))

        type(R.id.resetpwd_input_code, "123456")
        type(R.id.resetpwd_input_pwd, "fresh-password")
        type(R.id.resetpwd_input_pwd2, "fresh-password")
        // The same button first asks for the code, then confirms the reset once the code and both
        // passwords are filled in.
        click(R.id.resetpw_btn)

        assertEquals("Your password was changed.", ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.loginFragment, destination())
        assertEquals("fresh-password", Amplify.Auth.users.getValue("alice").password)
    }
}
