/*
 * Drives a manual run rather than a check. It starts MainActivity with startApp() and, depending
 * on the login system property, fills and submits the login form or skips it. It then walks the
 * visible view tree to print its texts and draws the decor view into a PNG. The server from
 * startApp() is closed by use once the screenshot is written.
 */
package org.melravik.eyes

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.melravik.eyes.android.R
import org.melravik.eyes.android2.MainActivity
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (README): starts the app as Android would, under Robolectric, against the
 * server and sign-in stand-ins on this machine; prints the texts on the screen and writes a
 * screenshot to target/start-screen.png. -Dlogin=user:password logs in, -Dlogin=skip skips the login.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        startApp().use {
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            settle()
            // An absent property reads as "" and leaves the screen as the app opened it.
            when (val login = System.getProperty("login").orEmpty()) {
                "" -> {}
                "skip" -> activity.findViewById<Button>(R.id.login_btn_skip).performClick()
                else -> {
                    // The part before the first colon is the user and the rest is the password:
                    // "bob:a:b" gives user "bob" and password "a:b"; without a colon both fields
                    // get the whole value.
                    activity.findViewById<EditText>(R.id.user_input).setText(login.substringBefore(':'))
                    activity.findViewById<EditText>(R.id.pwd_input).setText(login.substringAfter(':'))
                    activity.findViewById<Button>(R.id.login_btn_submit).performClick()
                }
            }
            settle()
            val root = activity.window.decorView
            println("Screen texts:")
            printTexts(root)
            // Sizes are raised to at least 1 because Bitmap.createBitmap throws on a zero width or
            // height, which a view not yet laid out can have.
            val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            // The path is relative to the working directory, and the target folder must already
            // exist.
            File("target/start-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Screenshot: target/start-screen.png")
        }
    }

    /**
     * Depth first, in child order; a view that is not VISIBLE is skipped together with all its
     * children.
     */
    private fun printTexts(view: View) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) println("  " + view.text)
        if (view is ViewGroup) (0 until view.childCount).forEach { printTexts(view.getChildAt(it)) }
    }
}
