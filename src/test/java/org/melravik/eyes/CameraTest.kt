/*
 * Robolectric tests of the camera screen, reached through the main menu's first button. setUp
 * starts the server, adds a back camera, logs in, fetches the config, stores one photo "photo-1"
 * and opens the camera. Each test then feeds GPS fixes through fix and drives the shutter, the tag
 * picker, the badge, the upload button and the auto-upload box. It checks AppStorage, views,
 * started activities, dialogs, toasts and WorkManager jobs. tearDown removes the camera and closes
 * the server.
 */
package org.melravik.eyes

import android.location.LocationManager
import android.view.MotionEvent
import android.view.OrientationEventListener
import android.view.Surface
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.navigation.findNavController
import androidx.work.WorkManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import org.melravik.eyes.android.App
import org.melravik.eyes.android.AppStorage
import org.melravik.eyes.config.RemoteConfig
import org.melravik.eyes.android.R
import org.melravik.eyes.android.camera.CamContentFragment
import org.melravik.eyes.android.camera.CameraFragment
import org.melravik.eyes.android.camera.OrientationObserver
import org.melravik.eyes.android.forms.FormsActivity
import org.melravik.eyes.android.gallery.GalleryActivity
import org.melravik.eyes.android2.MainActivity
import org.melravik.eyes.android.gps.GpsFragment
import org.melravik.eyes.net.NetworkApi
import org.melravik.eyes.net.checkSessionAndFetchConfig
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import org.robolectric.shadows.ShadowToast
import server.StandInServer
import org.melravik.eyes.resources.ImageMetadata
import org.melravik.eyes.resources.images
import java.io.File

/** The camera screen on CameraX with one back camera given through Robolectric's camera shadows, and fixes fed to the LocationManager shadow. */
@RunWith(RobolectricTestRunner::class)
class CameraTest {
    private lateinit var server: StandInServer
    private lateinit var activity: MainActivity

    @Before
    fun setUp() {
        server = startApp()
        addBackCamera()
        logIn()
        // Fetched before the activity is built, so the screens it creates read the config the
        // server sent.
        runBlocking { NetworkApi().checkSessionAndFetchConfig() }
        // photo-1 is the one waiting photo the badge counts as "1", and shoot relies on its id to
        // tell it apart from new photos.
        storePhoto("photo-1")
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { settle() }
        // Child 0 of btn_container is the first launcher button, which opens the camera screen;
        // settle lets the navigation finish.
        activity.findViewById<LinearLayout>(R.id.btn_container).getChildAt(0).performClick()
        settle()
    }

    @After
    fun tearDown() {
        removeCamera()
        server.close()
    }

    /**
     * The camera screen is the nav host's first fragment. It holds a single child: GpsFragment
     * while waiting for a fix and CameraFragment once one is accepted.
     */
    private fun screen() = activity.supportFragmentManager.findFragmentById(R.id.nav_host)!!.childFragmentManager.fragments.first() as CamContentFragment
    private fun shown() = screen().childFragmentManager.fragments.single()

    @Test
    fun theCameraWaitsForAPreciseRealFixAndTheGpsScreenSaysWhy() {
        fun status() = activity.findViewById<TextView>(R.id.gps_msg).text.toString()
        assertEquals(activity.getString(R.string.gps_searching), status())
        // A fix with 50 m accuracy is too coarse, so the status reads imprecise. A 4 m fix flagged
        // as mock is refused as mocked.
        fix(50f)
        assertEquals(activity.getString(R.string.gps_imprecise), status())
        fix(4f, mock = true)
        assertEquals(activity.getString(R.string.gps_mocked), status())
        // Idling 16 s goes past the 15 s limit with no new fix, so the status falls back to
        // searching.
        ShadowLooper.idleMainLooper(16, TimeUnit.SECONDS)
        settle()
        assertEquals("no fix for 15 s", activity.getString(R.string.gps_searching), status())
        // With the provider off, the status says disabled and the camera stays hidden. Turning the
        // provider back on and sending a precise real fix brings the camera back.
        shadowOf(locationManager()).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        settle()
        assertEquals(activity.getString(R.string.gps_disabled), status())
        assertTrue(shown() is GpsFragment)
        shadowOf(locationManager()).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        fix(4f)
        assertTrue(shown() is CameraFragment)
    }

    @Test
    fun theCaptureTurnsWithTheDevice() {
        fix(4f)
        val camera = shown() as CameraFragment
        val observer = OrientationObserver(activity, camera)
        // An orientation of 100 degrees gives ROTATION_270, 200 gives ROTATION_180 and 350 gives
        // ROTATION_0.
        observer.onOrientationChanged(100)
        assertEquals(Surface.ROTATION_270, camera.imageCapture!!.targetRotation)
        observer.onOrientationChanged(OrientationEventListener.ORIENTATION_UNKNOWN)
        assertEquals("lying flat keeps the last rotation", Surface.ROTATION_270, camera.imageCapture!!.targetRotation)
        observer.onOrientationChanged(200)
        assertEquals(Surface.ROTATION_180, camera.imageCapture!!.targetRotation)
        observer.onOrientationChanged(350)
        assertEquals(Surface.ROTATION_0, camera.imageCapture!!.targetRotation)
    }

    @Test
    fun tappingThePreviewFocusesThereAndShowsTheRing() {
        fix(4f)
        val ring = activity.findViewById<View>(R.id.focus_animation)
        // A touch down at (100, 150) on the preview must centre the focus ring there, with the
        // ring's x plus half its width landing within 1 px.
        activity.findViewById<View>(R.id.cameraPreview).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100f, 150f, 0))
        assertEquals(View.VISIBLE, ring.visibility)
        assertEquals(100f, ring.x + ring.width / 2, 1f)
        assertEquals(150f, ring.y + ring.height / 2, 1f)
    }

    /** Chooses the tag for the next photos: 0 pond, 1 tree, 2 no tag. */
    private fun chooseTag(item: Int) {
        // Tapping the tag label opens a list dialog, and the item index picks the tag.
        activity.findViewById<View>(R.id.txt_tag).performClick()
        settle()
        shadowOf(ShadowDialog.getLatestDialog() as android.app.AlertDialog).clickOnItem(item)
        settle()
    }

    private fun shoot(): ImageMetadata {
        activity.findViewById<View>(R.id.btn_shutter).performClick()
        settle()
        // Every photo other than photo-1 is new, so single fails if the shutter stored no photo or
        // more than one.
        return AppStorage.resources.images.single { it.id != "photo-1" }
    }

    @Test
    fun theShutterStoresThePhotoWithItsFixAndTag() {
        fix(4f)
        chooseTag(0)
        // Private mode adds "__private" after the chosen tag. The badge then counts photo-1 plus
        // the new photo as 2, and no form screen opens for pond.
        activity.findViewById<CheckBox>(R.id.cb_privatemode).performClick()
        val photo = shoot()
        assertTrue(File(ImageMetadata.getPath(photo.id)).length() > 0)
        assertEquals(4f, photo.location.accuracy)
        assertEquals(listOf("pond", "__private"), photo.tags)
        assertEquals("2", activity.findViewById<TextView>(R.id.txt_badge).text.toString())
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun aPhotoThatCannotBeSavedIsReportedAndTheShutterWorksAgain() {
        fix(4f)
        // a file where the photos' folder should be
        activity.filesDir.apply { deleteRecursively() }.writeText("")
        // Saving fails because the files dir is now a file. The error dialog shows, the shutter is
        // enabled again, and only photo-1 stays stored.
        activity.findViewById<View>(R.id.btn_shutter).performClick()
        settle()
        assertEquals(activity.getString(R.string.camera_saveerror_title), dialogTitle())
        assertTrue(activity.findViewById<View>(R.id.btn_shutter).isEnabled)
        assertEquals(listOf("photo-1"), AppStorage.resources.images.map { it.id })
    }

    @Test
    fun aPhotoWhoseTagTriggersAFormOpensIt() {
        fix(4f)
        // Tag 1, tree, triggers a form, so the shutter starts FormsActivity with the new photo's
        // id as attachmentOwner.
        chooseTag(1)
        val photo = shoot()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(FormsActivity::class.java.name, started.component!!.className)
        assertEquals(photo.id, started.getStringExtra("attachmentOwner"))
    }

    @Test
    fun aSinglePhotoEndingAPolygonLeavesTheCameraOnce() {
        // Adds a polygon-end tag and sets the camera launcher to collections of one photo tagged
        // polygon-end. The config is decoded straight into AppStorage and the camera is reopened
        // so it reads the change.
        server.config = server.config
            .replace("""{"name": "pond", "color": "#1565C0"}""", """{"name": "pond", "color": "#1565C0"}, {"name": "polygon-end", "color": "#000000"}""")
            .replace(""""icon": "Camera", "options": {}""", """"icon": "Camera", "options": {"collection_size": 1, "tags": ["polygon-end"]}""")
        AppStorage.config = App.json.decodeFromString(RemoteConfig.Companion.serializer(), server.config)
        settle()
        activity.findViewById<LinearLayout>(R.id.btn_container).getChildAt(0).performClick()
        settle()
        fix(4f)
        shoot()
        // One photo completes the collection, so the camera returns to the main menu without
        // finishing the activity.
        assertEquals(R.id.mainMenuFragment, activity.findNavController(R.id.nav_host).currentDestination?.id)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun theTagForTheNextPhotosIsChosenIncludingNoTag() {
        fix(4f)
        val label = activity.findViewById<TextView>(R.id.txt_tag)
        assertEquals(View.VISIBLE, label.visibility)
        chooseTag(0)
        assertEquals("pond", label.text.toString())
        chooseTag(2)
        assertEquals(activity.getString(R.string.tag_notag), label.text.toString())
    }

    @Test
    fun theBadgeCountsWaitingPhotosAndTheUploadButtonSendsThem() {
        assertEquals("1", activity.findViewById<TextView>(R.id.txt_badge).text.toString())
        // With photo-1 ready, the upload button enqueues one unique work named batchImageUpload.
        activity.findViewById<View>(R.id.btn_upload_img).performClick()
        settle()
        val work = WorkManager.getInstance(RuntimeEnvironment.getApplication()).getWorkInfosForUniqueWork("batchImageUpload").get()
        assertEquals(1, work.size)
    }

    @Test
    fun theScreenFollowsTheStoredPhotosAndTheConfig() {
        fix(4f)
        // 99 more photos make 100 waiting, which the badge shows as 9+. Removing every image then
        // hides the badge group.
        repeat(99) { storePhoto("more-$it") }
        settle()
        assertEquals("over 99", "9+", activity.findViewById<TextView>(R.id.txt_badge).text.toString())
        AppStorage.resources.images.forEach { AppStorage.removeFromStorage(it.id) }
        settle()
        assertEquals(View.GONE, activity.findViewById<View>(R.id.grp_badge).visibility)

        val config = App.json.parseToJsonElement(server.config).jsonObject
        // Dropping tagging and privateModeAvailable hides the tag label as INVISIBLE, keeping its
        // space, and the private mode box as GONE.
        AppStorage.config = App.json.decodeFromJsonElement(RemoteConfig.Companion.serializer(), JsonObject(config - "tagging" - "privateModeAvailable"))
        settle()
        assertEquals("no tags to choose", View.INVISIBLE, activity.findViewById<View>(R.id.txt_tag).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.cb_privatemode).visibility)
    }

    @Test
    fun aPhotoLackingItsRequiredFormSendsTheUploadButtonToTheGallery() {
        // A photo tagged tree lacks its required form, so the upload button opens the gallery and
        // enqueues no batchImageUpload work.
        storePhoto("photo-2", listOf("tree"))
        activity.findViewById<View>(R.id.btn_upload_img).performClick()
        settle()
        assertEquals(GalleryActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(WorkManager.getInstance(RuntimeEnvironment.getApplication()).getWorkInfosForUniqueWork("batchImageUpload").get().isEmpty())
    }

    @Test
    fun theAutoUploadChoiceIsStoredAndExplained() {
        val box = activity.findViewById<CheckBox>(R.id.cb_autoupload)
        // Auto-upload starts on. Switching it off stores false in preferences and shows a toast
        // explaining the off state.
        assertTrue("on unless switched off", box.isChecked)
        box.performClick()
        settle()
        assertFalse(AppStorage.preferences.autoUploadPref)
        assertEquals(activity.getString(R.string.checkbox_info_autoupload_off), ShadowToast.getTextOfLatestToast())
    }
}
