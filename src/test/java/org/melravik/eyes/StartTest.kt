package org.melravik.eyes

import android.os.Looper
import androidx.navigation.findNavController
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.melravik.eyes.android.R
import org.melravik.eyes.android.startup.requiredPermissions
import org.melravik.eyes.android2.MainActivity
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun firstStartShowsTheLoginScreen() {
        startInitializers()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*requiredPermissions)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.loginFragment, activity.findNavController(R.id.nav_host).currentDestination?.id)
    }
}
