/*
 * Checks the start of MainActivity under Robolectric: where navigation lands after a login, a
 * skip, a failed session check or an expired login. It also covers how the permission dialog
 * behaves across leaving and returning, and how the start page reacts to config changes. Each test
 * starts the server through startApp() and keeps it in server so tearDown can close it; a test
 * that replaces the server assigns the new one there. Helpers read the nav host's current
 * destination and the dialogs Robolectric recorded.
 */
package org.melravik.eyes

import android.content.DialogInterface
import android.content.pm.PermissionInfo
import android.provider.Settings
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.findNavController
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.melravik.eyes.android.AppStorage
import org.melravik.eyes.android.R
import org.melravik.eyes.android.gallery.GalleryActivity
import org.melravik.eyes.android.main.AboutActivity
import org.melravik.eyes.android.startup.requiredPermissions
import org.melravik.eyes.android2.MainActivity
import org.melravik.eyes.config.RegistrationState
import org.melravik.eyes.net.NetworkApi
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.StandInServer

@RunWith(RobolectricTestRunner::class)
class StartTest {
    /**
     * Null until a test starts the server, so tearDown closes nothing when none was started.
     */
    private var server: StandInServer? = null

    @After
    fun tearDown() {
        server?.close()
    }

    /**
     * setup() runs create, start and resume; settle() afterwards lets the start logic finish
     * before any check.
     */
    private fun launch(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { settle() }

    /** Logs alice in on the login screen. */
    private fun logInOnScreen(activity: MainActivity) {
        activity.findViewById<EditText>(R.id.user_input).setText("alice")
        activity.findViewById<EditText>(R.id.pwd_input).setText("secret-pass")
        activity.findViewById<Button>(R.id.login_btn_submit).performClick()
        settle()
    }

    /**
     * Null when the nav controller has no destination yet.
     */
    private fun destination(activity: MainActivity) = activity.findNavController(R.id.nav_host).currentDestination?.id

    /**
     * Counts only dialogs still showing, not every dialog shown during the test.
     */
    private fun dialogsShown() = ShadowDialog.getShownDialogs().count { it.isShowing }

    /**
     * Dialogs may come from AppCompat or from the platform; any other dialog type makes the cast
     * throw.
     */
    private fun dialogButton(which: Int) = when (val dialog = ShadowDialog.getLatestDialog()) {
        is AlertDialog -> dialog.getButton(which)
        else -> (dialog as android.app.AlertDialog).getButton(which)
    }

    @Test
    fun firstStartShowsLoginAndALoginReachesTheStartPage() {
        server = startApp()
        val activity = launch()
        assertEquals(R.id.loginFragment, destination(activity))

        logInOnScreen(activity)

        assertEquals(R.id.mainMenuFragment, destination(activity))
        assertEquals("Welcome to the field survey.", activity.findViewById<TextView>(R.id.txt_message).text.toString())
    }

    /** A first start with none of the permissions granted. */
    private fun startWithoutPermissions() {
        // Each required permission gets a PermissionInfo, so the package manager knows it while it
        // stays ungranted.
        server = startApp(grantPermissions = false)
        val packageManager = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        requiredPermissions.forEach { packageManager.addPermissionInfo(PermissionInfo().apply { name = it }) }
    }

    @Test
    fun missingPermissionsAreAskedForFirst() {
        startWithoutPermissions()
        val activity = launch()

        assertEquals("Permissions needed", dialogTitle())
        // The negative answer must finish the activity.
        dialogButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        settle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun permissionsGrantedMeanwhileContinueTheStartUnderOneDialog() {
        startWithoutPermissions()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup().also { settle() }
        val activity = controller.get()
        // comeBack stands for returning to the app: restart and resume after a stop, then settle.
        fun comeBack() = controller.restart().resume().also { settle() }

        // The neutral button opens the App info settings page.
        dialogButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        settle()
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).nextStartedActivity.action)
        controller.pause().stop()
        comeBack()
        // Exactly one showing dialog: coming back must not stack a second one on the first.
        assertEquals("back from App info, still missing: asked again", 1, dialogsShown())

        controller.pause().stop()
        comeBack()
        assertEquals("left with Home over the dialog: still one", 1, dialogsShown())

        controller.pause().stop()
        // Granting all required permissions while stopped lets the next return go on to the login
        // with no dialog left.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*requiredPermissions)
        comeBack()
        assertEquals(R.id.loginFragment, destination(activity))
        assertEquals(0, dialogsShown())
    }

    @Test
    fun aSkippedLoginGoesOnWithoutALoginExpiredMessage() {
        server = startApp()
        val activity = launch()
        // Skipping must set NONE and raise no login-expired dialog.
        activity.findViewById<Button>(R.id.login_btn_skip).performClick()
        settle()

        assertEquals(RegistrationState.NONE, AppStorage.registrationState)
        assertNull(ShadowDialog.getLatestDialog())
        assertEquals("the stored config shows no menu", R.id.camContentFragment, destination(activity))
    }

    @Test
    fun aFailedSessionCheckShowsItsErrorAndRetries() {
        server = startApp()
        logIn()
        // Closing the server right after logging in makes the session check of the next launch
        // fail.
        server!!.close()
        val activity = launch()
        assertEquals(R.id.loadingFragment, destination(activity))
        assertTrue(activity.findViewById<TextView>(R.id.error_txt).text.startsWith("The settings could not be loaded"))

        // The new server has its own base URL, which NetworkApi must be given before the retry.
        server = StandInServer().also { NetworkApi.baseUrl = it.baseUrl }
        activity.findViewById<Button>(R.id.btn_retry).performClick()
        settle()
        assertEquals(R.id.mainMenuFragment, destination(activity))
    }

    @Test
    fun theStartPageOpensItsLaunchersAndKeepsTheChosenProject() {
        server = startApp()
        logIn()
        val activity = launch()
        val buttons = activity.findViewById<LinearLayout>(R.id.btn_container)
        // Index 1 of this list, Gallery, is the one clicked below.
        assertEquals(listOf("Take photos", "Gallery", "Forms"), (0 until buttons.childCount).map { (buttons.getChildAt(it) as Button).text.toString() })

        buttons.getChildAt(1).performClick()
        assertEquals(GalleryActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        // Position 1 of the spinner is the project with id "south".
        activity.findViewById<Spinner>(R.id.project_spinner).setSelection(1)
        settle()
        assertEquals("south", AppStorage.preferences.selectedProject!!.id)

        activity.findViewById<android.view.View>(R.id.btn_about).performClick()
        assertEquals(AboutActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun aNewConfigRebuildsTheStartPage() {
        server = startApp()
        logIn()
        val activity = launch()
        // The edits drop the Forms launcher and then the commas it left before closing brackets,
        // so the text stays valid JSON with two launchers.
        server!!.config = server!!.config.replace("""{"kind": "Forms", "title": "Forms"}""", "").replace("}},\n  ]}", "}}\n  ]}")
            .replace(""""options": {"kind": "org.melravik.eyes.launchers.GalleryOptions"}},""", """"options": {"kind": "org.melravik.eyes.launchers.GalleryOptions"}}""")

        // Setting AppStorage.config directly makes the running page react without a fetch.
        AppStorage.config = org.melravik.eyes.android.App.json.decodeFromString(org.melravik.eyes.config.RemoteConfig.Companion.serializer(), server!!.config)
        settle()

        assertEquals("The settings were updated.", ShadowToast.getTextOfLatestToast())
        val buttons = activity.findViewById<LinearLayout>(R.id.btn_container)
        assertEquals(2, buttons.childCount)

        server!!.config = server!!.config.replace("\"gps_accuracy\": 20", "\"gps_accuracy\": 25")
        AppStorage.config = org.melravik.eyes.android.App.json.decodeFromString(org.melravik.eyes.config.RemoteConfig.Companion.serializer(), server!!.config)
        settle()
        // The same container instance shows the page was not rebuilt for a change outside the
        // launchers.
        assertSame("a later change elsewhere rebuilds nothing", buttons, activity.findViewById<LinearLayout>(R.id.btn_container))
    }

    @Test
    fun anExpiredLoginIsAnnouncedAndLeadsToTheLogin() {
        server = startApp()
        logIn()
        val activity = launch()

        // Switching the state while the page runs must raise the dialog without a restart.
        AppStorage.registrationState = RegistrationState.INVALID
        settle()
        assertEquals("Login expired", dialogTitle())
        dialogButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()

        assertEquals(R.id.loginFragment, destination(activity))
        assertEquals("Your login has expired. Please log in again.", activity.findViewById<TextView>(R.id.login_txt_error).text.toString())
    }

    @Test
    fun anOutdatedVersionIsWarnedAboutOnce() {
        server = startApp()
        // A required version of 9.0 is above the app's 1.0.0.
        server!!.config = server!!.config.replace("\"required\": \"0.9\"", "\"required\": \"9.0\"")
        val activity = launch()
        logInOnScreen(activity)

        assertEquals("Update needed", dialogTitle())
        // After the login exactly one dialog shows.
        assertEquals(1, dialogsShown())
    }
}
