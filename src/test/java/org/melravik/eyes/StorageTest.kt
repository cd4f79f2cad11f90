/*
 * Runs startApp() twice, each closed by use. The first run logs in, fetches the config and stores
 * a tagged photo. The second run, started afresh, must read the registration state, the tags and
 * the photo back from storage.
 */
package org.melravik.eyes

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.melravik.eyes.android.AppStorage
import org.melravik.eyes.config.RegistrationState
import org.melravik.eyes.net.NetworkApi
import org.melravik.eyes.net.checkSessionAndFetchConfig
import org.melravik.eyes.resources.images
import org.robolectric.RobolectricTestRunner

/** What AppStorage saves through the shared storage stand-in is there again after the app restarts. */
@RunWith(RobolectricTestRunner::class)
class StorageTest {
    @Test
    fun theConfigTheLoginAndThePhotosSurviveARestart() {
        startApp().use {
            logIn()
            // Fetching the config here makes it part of what the second run must find.
            runBlocking { NetworkApi().checkSessionAndFetchConfig() }
            storePhoto("photo-1", listOf("pond"))
        }
        startApp().use {
            assertEquals(RegistrationState.API, AppStorage.registrationState)
            // "pond" comes after "tree", and the second run must keep that order.
            assertEquals(listOf("tree", "pond"), AppStorage.tags.map { it.name })
            assertEquals(listOf("photo-1" to "pond"), AppStorage.resources.images.map { it.id to it.tag })
        }
    }
}
