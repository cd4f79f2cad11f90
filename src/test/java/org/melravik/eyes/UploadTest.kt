/*
 * Checks the background upload started by scheduleUpload(), which runs as the unique work
 * "batchImageUpload". The tests step WorkManager until that work finishes. They then check what
 * the server recorded, what AppStorage still holds and the notifications with ids 1 and 2. The
 * cases cover a full success, a version refused in the config or at the session check, a rejected
 * token, no network, and the Copy and Retry actions of the error notification.
 */
package org.melravik.eyes

import android.app.NotificationManager
import android.content.ClipboardManager
import android.net.NetworkCapabilities
import androidx.core.app.NotificationCompat
import androidx.work.WorkInfo
import androidx.work.WorkManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.melravik.eyes.android.AppStorage
import org.melravik.eyes.config.RegistrationState
import org.robolectric.Shadows.shadowOf
import org.melravik.eyes.forms.FormDraft
import org.melravik.eyes.net.NetworkApi
import org.melravik.eyes.net.checkSessionAndFetchConfig
import org.melravik.eyes.upload.scheduleUpload
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.StandInServer

@RunWith(RobolectricTestRunner::class)
class UploadTest {
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = startApp()
    }

    @After
    fun tearDown() = server.close()

    /** Lets the upload's work run until [done] holds for it, telling WorkManager of [network] (by default the device's) each round. */
    private fun runUpload(network: NetworkCapabilities? = null, done: (WorkInfo) -> Boolean = { it.state.isFinished }): WorkInfo {
        val work = WorkManager.getInstance(RuntimeEnvironment.getApplication())
        // At most 200 rounds, each announcing the network and settling one step, before giving up.
        repeat(200) {
            announceNetwork(network)
            settle(1)
            // single() throws unless exactly one work is under that name.
            val info = work.getWorkInfosForUniqueWork("batchImageUpload").get().single()
            if (done(info)) return info
        }
        error("the upload did not finish")
    }

    private fun uploadAndWait(): WorkInfo.State {
        // Runs until the work reaches a finished state and returns that state.
        scheduleUpload()
        return runUpload().state
    }

    @Test
    fun photosAndSubmittedDraftsReachTheServerOnceAndLeaveTheDevice() {
        logIn()
        // The session check and config fetch must succeed before anything is stored.
        assertTrue(runBlocking { NetworkApi().checkSessionAndFetchConfig() })
        storePhoto("photo-1")
        // photo-2 is tagged "tree" and attached to the first draft below; photo-1 stands alone.
        storePhoto("photo-2", listOf("tree"))
        val attached = FormDraft.createNew("tree", "photo-2").copy(isSubmitted = true).also { AppStorage.saveToStorage(it) }
        val draft = FormDraft.createNew("tree").copy(isSubmitted = true).also { AppStorage.saveToStorage(it) }

        assertEquals(WorkInfo.State.SUCCEEDED, uploadAndWait())

        assertEquals(setOf("photo-1", "photo-2"), server.confirmed)
        // The batches are flattened, so each form id must appear once across all batches.
        assertEquals("each form goes up once", listOf(attached.id, draft.id).sorted(), server.formBatches.flatten().sorted())
        // Sent photos and forms are removed from the resources.
        assertTrue(AppStorage.resources.isEmpty())
        // single() requires exactly one notification titled "Upload done".
        val done = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)).allNotifications
            .single { it.extras.getString(NotificationCompat.EXTRA_TITLE) == "Upload done" }
        assertEquals("2 photos sent and 2 forms.", done.extras.getCharSequence(NotificationCompat.EXTRA_TEXT).toString())
    }

    /**
     * Null when no notification with that id is posted.
     */
    private fun notification(id: Int) =
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)).getNotification(id)

    private fun title(id: Int) = notification(id)?.extras?.getString(NotificationCompat.EXTRA_TITLE)

    @Test
    fun anExpiredVersionStopsTheUploadWithItsNotification() {
        logIn()
        // Raising the required version to 9.0 in the config fails the upload before any file is
        // sent.
        server.config = server.config.replace("\"required\": \"0.9\"", "\"required\": \"9.0\"")
        storePhoto("photo-1")

        assertEquals(WorkInfo.State.FAILED, uploadAndWait())

        assertEquals("Update needed", title(2))
        assertTrue(server.files.isEmpty())
        // The photo stays stored for a later try.
        assertEquals(1, AppStorage.resources.size)
    }

    @Test
    fun aRejectedTokenMarksTheLoginExpiredAndSaysSo() {
        // The state is API without a login, so the server rejects the token.
        AppStorage.registrationState = RegistrationState.API
        storePhoto("photo-1")

        assertEquals(WorkInfo.State.FAILED, uploadAndWait())

        assertEquals("Login expired", title(1))
        // Only notification 1 is posted; id 2 stays free.
        assertNull(notification(2))
        assertEquals(RegistrationState.INVALID, AppStorage.registrationState)
    }

    @Test
    fun aVersionRefusedAtTheSessionCheckShowsOnlyTheUpdateNotice() {
        logIn()
        // Unlike the config edit in the tests above, this refuses the version at the session
        // check, and the login state is left as it was.
        server.minimumVersion = "9.0"
        storePhoto("photo-1")

        assertEquals(WorkInfo.State.FAILED, uploadAndWait())

        assertEquals("Update needed", title(2))
        assertNull(notification(1))
        assertEquals(RegistrationState.API, AppStorage.registrationState)
    }

    @Test
    fun anUploadStartedOfflineSaysSoAndAsksForARetry() {
        logIn()
        storePhoto("photo-1")
        // The device is offline while WorkManager is told of a network below, so the work starts
        // and then finds no network.
        setOnline(false)
        scheduleUpload()
        // WorkManager hears of a network that is gone by the time the upload looks.
        val info = runUpload(networkCapabilities(online = true)) { it.runAttemptCount > 0 && it.state != WorkInfo.State.RUNNING }

        assertEquals(1, info.runAttemptCount)
        assertEquals("a retry is waiting", WorkInfo.State.ENQUEUED, info.state)
        assertEquals("No network", title(2))
    }

    @Test
    fun anErrorNotificationCopiesItsTextAndRetries() {
        logIn()
        server.config = server.config.replace("\"required\": \"0.9\"", "\"required\": \"9.0\"")
        storePhoto("photo-1")
        uploadAndWait()
        // The actions come from the failure notification with id 2.
        val actions = notification(2)!!.actions

        actions.single { it.title == "Copy" }.actionIntent.send()
        settle()
        val clipboard = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager::class.java)
        // Copy puts the notification's full text on the clipboard.
        assertEquals("This version is too old: the server needs 9.0, this is 1.0.0.", clipboard.primaryClip!!.getItemAt(0).text)

        // The required version is set back so the retried upload can succeed.
        server.config = server.config.replace("\"required\": \"9.0\"", "\"required\": \"0.9\"")
        actions.single { it.title == "Retry" }.actionIntent.send()
        settle()
        // Retry removes the error notification before the new run.
        assertEquals(null, notification(2))
        runUpload()
        assertEquals(setOf("photo-1"), server.confirmed)
    }
}
