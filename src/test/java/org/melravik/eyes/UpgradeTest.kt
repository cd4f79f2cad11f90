/*
 * Seeds storage with version-1 data in older layouts before startApp(). It then checks that the
 * start moved photos, drafts and pending items into AppStorage.resources, raised the stored
 * version to 3 and removed the old keys. The config file is read from disk with one more form
 * inserted by text replacement.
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
/** The upgrade runs once per process, on the stored version it finds first. */
class UpgradeTest {
    private var server: StandInServer? = null

    @After
    fun tearDown() {
        server?.close()
    }

    @Test
    fun dataStoredByAnOlderVersionIsUpgradedOnStart() {
        val survey = File("src/test/resources/every-field-form.json").readText()
        // The survey form is inserted as the first entry of the "forms" object, so draft d-1 can
        // name it as its definition.
        val config = File("stubs/server/config.json").readText().replace("\"forms\": {", "\"forms\": {\"survey\": $survey, ")
        server = startApp {
            // Version 1 makes the start treat the values below as data of an older version.
            putInt("previous_version", 1)
            putString("remote_config", config)
            putString("image_metadata", """{"img-1": {"uuid": "img-1", "gps_location": {"latitude": 1.0, "longitude": 2.0, "altitude": 3.0,
                "horizontal_accuracy": 4.0}, "taken_time": 1700000000000, "tags": ["tree"], "project": "north"}}""")
            // Draft d-1 names img-2 in its data, and img-2 is only pending, not in image_metadata.
            putString("form_drafts", """{"d-1": {"uuid": "d-1", "definition": "survey", "created": 1700000000000, "data": {"basics": {"overview": "img-2"}}}}""")
            // img-2 is pending with the role ATTACHMENT, and d-2 is a pending form.
            putString("pending_resources", """{"images": {"img-2": {"id": "img-2", "gps_location": {"latitude": 1.0, "longitude": 2.0, "altitude": 3.0,
                "horizontal_accuracy": 4.0}, "taken_time": 1700000000000, "project": "north", "role": "ATTACHMENT"}}, "forms": {"d-2": {"id": "d-2", "definition": "tree"}}}""")
            // Each image gets a one-byte file at its path, so the upgrade finds image data on
            // disk.
            File(ImageMetadata.getPath("img-1")).writeBytes(byteArrayOf(1))
            File(ImageMetadata.getPath("img-2")).writeBytes(byteArrayOf(2))
        }

        assertEquals(setOf("img-1", "img-2", "d-1", "d-2"), AppStorage.resources.ids.toSet())
        assertEquals("a plain draft keeps its pending photo", listOf("img-2"), AppStorage.resources["d-1"]!!.attachments)
        assertEquals(3, SharedStorage.load("previous_version", -1))
        // The "absent" defaults show that the old keys were removed, not merely emptied.
        assertEquals("absent", SharedStorage.load("image_metadata", "absent"))
        assertEquals("absent", SharedStorage.load("form_drafts", "absent"))
    }
}
