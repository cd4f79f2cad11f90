package org.melravik.eyes

import androidx.work.WorkInfo
import androidx.work.WorkManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.melravik.eyes.android.AppStorage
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

    private fun uploadAndWait(): WorkInfo.State {
        scheduleUpload()
        val work = WorkManager.getInstance(RuntimeEnvironment.getApplication())
        repeat(200) {
            announceNetwork()
            settle(1)
            val info = work.getWorkInfosForUniqueWork("batchImageUpload").get().single()
            if (info.state.isFinished) return info.state
        }
        error("the upload did not finish")
    }

    @Test
    fun photosAndASubmittedDraftReachTheServerAndLeaveTheDevice() {
        logIn()
        assertTrue(runBlocking { NetworkApi().checkSessionAndFetchConfig() })
        storePhoto("photo-1")
        val draft = FormDraft.createNew("tree").copy(isSubmitted = true).also { AppStorage.saveToStorage(it) }

        assertEquals(WorkInfo.State.SUCCEEDED, uploadAndWait())

        assertEquals(setOf("photo-1"), server.confirmed)
        assertEquals(setOf(draft.id), server.forms.keys)
        assertTrue(AppStorage.resources.isEmpty())
    }
}
