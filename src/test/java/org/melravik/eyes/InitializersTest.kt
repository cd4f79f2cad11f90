/*
 * Checks what the androidx.startup initializers set up after startApp. It covers preferred
 * languages that follow a locale-change broadcast, an online state that tracks the connectivity
 * shadow, and the photo subdirectory name.
 */
package org.melravik.eyes

import android.content.Intent
import com.linecorp.abc.sharedstorage.SharedStorage
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.melravik.eyes.android.App
import org.melravik.eyes.android.AppStorage
import org.melravik.eyes.net.isOnline
import org.melravik.eyes.resources.ImageMetadata
import org.melravik.eyes.resources.subdirName
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.StandInServer

@RunWith(RobolectricTestRunner::class)
class InitializersTest {
    /**
     * It is nullable so tearDown can still run if startApp throws before it is assigned.
     */
    private var server: StandInServer? = null

    @After
    fun tearDown() {
        server?.close()
    }

    @Test
    fun theLanguagesFollowTheDeviceAndTheOtherInitializersAreSetUp() {
        server = startApp()
        assertEquals(listOf("en"), App.preferredLanguages)
        RuntimeEnvironment.setQualifiers("de-rDE")
        // New qualifiers followed by ACTION_LOCALE_CHANGED mirror a system locale change, after
        // which only "de" is expected.
        RuntimeEnvironment.getApplication().sendBroadcast(Intent(Intent.ACTION_LOCALE_CHANGED))
        settle()
        assertEquals(listOf("de"), App.preferredLanguages)

        assertTrue(isOnline())
        setOnline(false)
        assertFalse(isOnline())

        assertEquals("Eyes", subdirName)
    }
}
