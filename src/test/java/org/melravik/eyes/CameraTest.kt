package org.melravik.eyes

import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.location.Location
import android.location.LocationManager
import android.os.SystemClock
import android.util.Size
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import java.util.concurrent.TimeUnit
import androidx.work.WorkManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.melravik.eyes.android.AppStorage
import org.melravik.eyes.android.R
import org.melravik.eyes.android.camera.CamContentFragment
import org.melravik.eyes.android.camera.CameraFragment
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
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.StreamConfigurationMapBuilder
import server.StandInServer
import camera.StandInCamera
import androidx.camera.lifecycle.ProcessCameraProvider
import org.melravik.eyes.resources.ImageMetadata
import org.melravik.eyes.resources.images
import java.io.File

/** The camera screen on CameraX with one back camera given through Robolectric's camera shadows, and fixes fed to the LocationManager shadow. */
@RunWith(RobolectricTestRunner::class)
class CameraTest {
    private lateinit var server: StandInServer
    private lateinit var activity: MainActivity
    private val locationManager get() = RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE) as LocationManager

    @Before
    fun setUp() {
        server = startApp()
        val camera = ShadowCameraCharacteristics.newCameraCharacteristics()
        shadowOf(camera).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK)
        shadowOf(camera).set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY)
        shadowOf(camera).set(CameraCharacteristics.SENSOR_ORIENTATION, 90)
        shadowOf(camera).set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder().apply {
            // HAL formats: BLOB (JPEG), IMPLEMENTATION_DEFINED (PRIVATE), YCbCr_420_888
            for (size in listOf(Size(320, 240), Size(640, 480))) {
                listOf(0x21, 0x22, 0x23).forEach { addOutputSize(it, size) }
                addOutputSize(size)
            }
        }.build())
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(CameraManager::class.java)).addCamera("0", camera)
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        ProcessCameraProvider.configureInstance(StandInCamera.config())

        logIn()
        runBlocking { NetworkApi().checkSessionAndFetchConfig() }
        storePhoto("photo-1")
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { settle() }
        activity.findViewById<LinearLayout>(R.id.btn_container).getChildAt(0).performClick()
        settle()
    }

    @After
    fun tearDown() {
        ProcessCameraProvider.shutdown()
        settle()
        server.close()
    }

    private fun screen() = activity.supportFragmentManager.findFragmentById(R.id.nav_host)!!.childFragmentManager.fragments.first() as CamContentFragment
    private fun shown() = screen().childFragmentManager.fragments.single()

    /** A GPS fix; updates are asked for at most every 5 s, so that much time passes first. */
    private fun fix(accuracy: Float) {
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
        shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 52.5; longitude = 13.4; this.accuracy = accuracy
            time = System.currentTimeMillis(); elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        })
        settle()
    }

    @Test
    fun theCameraWaitsForAPreciseFix() {
        assertTrue(shown() is GpsFragment)
        fix(50f)
        assertTrue("a fix of 50 m is not good enough", shown() is GpsFragment)
        fix(4f)
        assertTrue(shown() is CameraFragment)
    }

    /** Chooses the tag for the next photos: 0 pond, 1 tree, 2 no tag. */
    private fun chooseTag(item: Int) {
        activity.findViewById<View>(R.id.txt_tag).performClick()
        settle()
        shadowOf(ShadowDialog.getLatestDialog() as android.app.AlertDialog).clickOnItem(item)
        settle()
    }

    private fun shoot(): ImageMetadata {
        activity.findViewById<View>(R.id.btn_shutter).performClick()
        settle()
        return AppStorage.resources.images.single { it.id != "photo-1" }
    }

    @Test
    fun theShutterStoresThePhotoWithItsFixAndTag() {
        fix(4f)
        chooseTag(0)
        val photo = shoot()
        assertTrue(File(ImageMetadata.getPath(photo.id)).length() > 0)
        assertEquals(4f, photo.location.accuracy)
        assertEquals(listOf("pond"), photo.tags)
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun aPhotoWhoseTagTriggersAFormOpensIt() {
        fix(4f)
        chooseTag(1)
        val photo = shoot()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(FormsActivity::class.java.name, started.component!!.className)
        assertEquals(photo.id, started.getStringExtra("attachmentOwner"))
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
        activity.findViewById<View>(R.id.btn_upload_img).performClick()
        settle()
        val work = WorkManager.getInstance(RuntimeEnvironment.getApplication()).getWorkInfosForUniqueWork("batchImageUpload").get()
        assertEquals(1, work.size)
    }

    @Test
    fun aPhotoLackingItsRequiredFormSendsTheUploadButtonToTheGallery() {
        storePhoto("photo-2", listOf("tree"))
        activity.findViewById<View>(R.id.btn_upload_img).performClick()
        settle()
        assertEquals(GalleryActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(WorkManager.getInstance(RuntimeEnvironment.getApplication()).getWorkInfosForUniqueWork("batchImageUpload").get().isEmpty())
    }

    @Test
    fun theAutoUploadChoiceIsStoredAndExplained() {
        val box = activity.findViewById<CheckBox>(R.id.cb_autoupload)
        assertTrue("on unless switched off", box.isChecked)
        box.performClick()
        settle()
        assertFalse(AppStorage.preferences.autoUploadPref)
        assertEquals(activity.getString(R.string.checkbox_info_autoupload_off), ShadowToast.getTextOfLatestToast())
    }
}
