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
/** The upgrade runs once per process, on the stored version it finds first. */
class UpgradeTest {
    private var server: StandInServer? = null

    @After
    fun tearDown() {
        server?.close()
    }

    @Test
    fun dataStoredByAnOlderVersionIsUpgradedOnStart() {
        val config = File("stubs/server/config.json").readText()
        server = startApp {
            putInt("previous_version", 1)
            putString("remote_config", config)
            putString("image_metadata", """{"img-1": {"uuid": "img-1", "gps_location": {"latitude": 1.0, "longitude": 2.0, "altitude": 3.0,
                "horizontal_accuracy": 4.0}, "taken_time": 1700000000000, "tags": ["tree"], "project": "north"}}""")
            putString("form_drafts", """{"d-1": {"uuid": "d-1", "definition": "tree", "created": 1700000000000}}""")
            putString("pending_resources", """{"images": {}, "forms": {"d-2": {"id": "d-2", "definition": "tree"}}}""")
            File(ImageMetadata.getPath("img-1")).writeBytes(byteArrayOf(1))
        }

        assertEquals(setOf("img-1", "d-1", "d-2"), AppStorage.resources.ids.toSet())
        assertEquals(3, SharedStorage.load("previous_version", -1))
        assertEquals("absent", SharedStorage.load("image_metadata", "absent"))
        assertEquals("absent", SharedStorage.load("form_drafts", "absent"))
    }
}
