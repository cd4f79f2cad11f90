/*
 * Checks the messenger path of sending. With three photos and two submitted drafts stored,
 * MsgUploader runs in the lifecycle scope of an AboutActivity and asks through MsgDialogs before
 * sending. After the positive answer it shares a zip package by intent. The test then opens that
 * package from the cache directory, matches its entries and data.json against what was stored, and
 * checks that the session saved in SharedStorage carries the package's id.
 */
package org.melravik.eyes

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.widget.TextView
import com.linecorp.abc.sharedstorage.SharedStorage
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

@RunWith(RobolectricTestRunner::class)
class MessengerTest {
    /**
     * Started anew for each test in setUp and closed in tearDown.
     */
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = startApp()
        // The config is decoded from the same text the server holds, so the app's settings match
        // the server's without a fetch.
        AppStorage.config = App.json.decodeFromString(RemoteConfig.Companion.serializer(), server.config)
        // Messenger mode is set directly rather than reached through a login.
        AppStorage.registrationState = RegistrationState.MESSENGER
    }

    @After
    fun tearDown() = server.close()

    @Test
    fun sendingByMessengerPacksThePhotosAndSubmittedDraftsOnceAndSharesThePackage() {
        // photo-1 has no tags; photo-2 and photo-3 are tagged "tree", but only photo-2 is attached
        // to a draft below.
        storePhoto("photo-1")
        storePhoto("photo-2", listOf("tree"))
        storePhoto("photo-3", listOf("tree"))
        val attached = FormDraft.createNew("tree", "photo-2").copy(isSubmitted = true).also { AppStorage.saveToStorage(it) }
        val draft = FormDraft.createNew("tree").copy(isSubmitted = true).also { AppStorage.saveToStorage(it) }
        val activity = Robolectric.buildActivity(AboutActivity::class.java).setup().get()

        // The upload is only launched here; settle() lets it run as far as the confirmation
        // dialog.
        activity.lifecycleScope.launch { MsgUploader(MsgDialogs(activity)).upload() }
        settle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The 3 stored photos minus photo-3, the tagged one that no draft holds, give the 2
        // photos; the two submitted drafts give the 2 forms.
        assertEquals("1 photos are not ready to be sent. Send 2 photos and 2 forms?", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()

        val share = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("com.whatsapp", share.`package`)
        val zip = ZipFile(File(activity.cacheDir.canonicalFile, "packages/photos_${AppStorage.uploadSession!!.id}.flp"))
        // The default "null" parses to a JSON null, so jsonObject throws and the test fails when
        // no session was stored.
        val stored = App.json.parseToJsonElement(SharedStorage.load("upload_session", "null")).jsonObject
        assertEquals("the stored session keeps the package's id", AppStorage.uploadSession!!.id, stored["id"]?.jsonPrimitive?.content)
        // The set holds exactly three names, so photo-3 must not be in the package.
        assertEquals(setOf("photo-1.jpg", "photo-2.jpg", "data.json"), zip.entries().toList().map { it.name }.toSet())
        val data = App.json.parseToJsonElement(zip.getInputStream(zip.getEntry("data.json")).reader().readText()).jsonObject
        // Both lists are sorted before comparing because the order inside data.json is not
        // checked.
        assertEquals(listOf("photo-1", "photo-2"), data["photos"]!!.jsonArray.map { it.jsonObject["id"]!!.jsonPrimitive.content }.sorted())
        assertEquals(listOf(attached.id, draft.id).sorted(), data["forms"]!!.jsonArray.map { it.jsonObject["id"]!!.jsonPrimitive.content }.sorted())
    }
}
