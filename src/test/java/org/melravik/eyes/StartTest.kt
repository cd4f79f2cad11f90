package org.melravik.eyes

import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.findNavController
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.melravik.eyes.android.R
import org.melravik.eyes.android2.MainActivity
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import server.StandInServer

@RunWith(RobolectricTestRunner::class)
class StartTest {
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = startApp()
    }

    @After
    fun tearDown() = server.close()

    private fun destination(activity: MainActivity) = activity.findNavController(R.id.nav_host).currentDestination?.id

    @Test
    fun firstStartShowsLoginAndALoginReachesTheStartPage() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
        assertEquals(R.id.loginFragment, destination(activity))

        activity.findViewById<EditText>(R.id.user_input).setText("alice")
        activity.findViewById<EditText>(R.id.pwd_input).setText("secret-pass")
        activity.findViewById<Button>(R.id.login_btn_submit).performClick()
        settle()

        assertEquals(R.id.mainMenuFragment, destination(activity))
        assertEquals("Welcome to the field survey.", activity.findViewById<TextView>(R.id.txt_message).text.toString())
    }
}
