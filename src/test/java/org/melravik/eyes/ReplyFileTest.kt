/*
 * Checks how FileHandlerActivity handles a reply file. Each case writes text to the cache, opens
 * it with an ACTION_VIEW intent and reads back the message the activity shows. The cases cover
 * confirmed photos ending the upload session, and a new config or interaction mode replacing the
 * stored state. They also cover replies that need a newer version, are not JSON, or carry an
 * error. AppStorage holds the state the replies change, so setUp first fills it with the server's
 * config and messenger mode.
 */
package org.melravik.eyes

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.widget.TextView
import org.melravik.eyes.android.R
import org.melravik.eyes.android.msg.FileHandlerActivity
import org.melravik.eyes.upload.UploadSession
import org.robolectric.RuntimeEnvironment
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import java.io.File
import java.util.zip.ZipFile
import kotlinx.coroutines.launch
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.melravik.eyes.android.App
import org.melravik.eyes.android.AppStorage
import org.melravik.eyes.android.main.AboutActivity
import org.melravik.eyes.android.msg.MsgDialogs
import org.melravik.eyes.config.RegistrationState
import org.melravik.eyes.config.RemoteConfig
import org.melravik.eyes.forms.FormDraft
import org.melravik.eyes.upload.MsgUploader
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.StandInServer

/** Reply files from the server, opened from the messenger. */
@RunWith(RobolectricTestRunner::class)
class ReplyFileTest {
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = startApp()
        AppStorage.config = App.json.decodeFromString(RemoteConfig.Companion.serializer(), server.config)
        AppStorage.registrationState = RegistrationState.MESSENGER
    }

    @After
    fun tearDown() = server.close()

    /** Opens a reply file the way the messenger hands it over, and returns the message shown. */
    private fun openReply(content: String): String {
        // Every call writes the same reply.json, so a later call in one test replaces the earlier
        // content.
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "reply.json").apply { writeText(content) }
        val activity = Robolectric.buildActivity(FileHandlerActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.fromFile(file))).setup().get()
        settle()
        return activity.findViewById<TextView>(R.id.chpw_desc).text.toString()
    }

    @Test
    fun aReplyConfirmingPhotosDeletesThemAndClosesTheSession() {
        storePhoto("photo-1")
        storePhoto("photo-2")
        // An open session that lists photo-1, the photo the reply below confirms.
        UploadSession(mutableListOf(), mutableListOf("photo-1")).save()

        val message = openReply("""{"confirmed_photos": ["photo-1"]}""")

        // Of the 2 stored photos, photo-1 is confirmed and deleted and photo-2 is left ready, so
        // the counts read 1, 0 and 1.
        assertEquals("1 photos were received; 0 of the package were not. 1 photos are ready to be sent.", message)
        assertEquals(listOf("photo-2"), AppStorage.resources.ids)
        // A reply confirming the session's photos leaves no session stored.
        assertNull(AppStorage.uploadSession)
    }

    @Test
    fun aReplyWithAConfigOrANewModeChangesTheStoredState() {
        // The server's config, with its welcome text changed, is embedded whole under "config".
        val config = server.config.replace("Welcome to the field survey.", "New season")
        assertEquals("The settings were updated.", openReply("""{"config": $config}"""))
        assertEquals("New season", AppStorage.config.messagesDefault["welcome"])

        // The second reply reuses the same file; "None" maps to RegistrationState.NONE.
        assertEquals("The app is no longer registered for messenger mode.", openReply("""{"interaction_mode": "None"}"""))
        assertEquals(RegistrationState.NONE, AppStorage.registrationState)
    }

    @Test
    fun aReplyTheAppCannotUseSaysWhy() {
        // The app's own version, 1.0.0, is below the 9.0 the reply asks for.
        assertEquals("This version is too old: the server needs 9.0, this is 1.0.0.", openReply("""{"requires_version": "9.0"}"""))
        assertEquals("This file is not a reply the app can read.", openReply("not json"))
        // Only the error's message is shown; its id does not appear in the text.
        assertEquals("Error: Package rejected", openReply("""{"error": {"message": "Package rejected", "id": "e1"}}"""))
    }
}
