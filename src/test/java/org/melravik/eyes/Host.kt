package org.melravik.eyes

import android.content.Context
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Environment
import android.os.Looper
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.shadows.ShadowDialog
import android.widget.TextView
import org.robolectric.shadows.ShadowNetworkCapabilities
import androidx.startup.AppInitializer
import androidx.work.impl.WorkManagerImpl
import androidx.startup.InitializationProvider
import com.amplifyframework.kotlin.core.Amplify
import java.io.File
import kotlinx.coroutines.runBlocking
import org.melravik.eyes.gps.Location
import org.melravik.eyes.net.AmplifyImpl
import org.melravik.eyes.resources.ImageMetadata
import org.melravik.eyes.android.AppStorage
import org.melravik.eyes.android.Uninitialized
import org.melravik.eyes.android.startup.requiredPermissions
import org.melravik.eyes.net.NetworkApi
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.location.LocationManager
import android.os.SystemClock
import android.util.Size
import androidx.camera.lifecycle.ProcessCameraProvider
import camera.StandInCamera
import java.util.concurrent.TimeUnit
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.StreamConfigurationMapBuilder
import server.StandInServer

/**
 * Starts the app the way Android does before the first activity (the manifest's androidx.startup
 * initializers), with its cached state cleared, permissions granted, and the app pointed at a
 * stand-in server with one user (alice / secret-pass).
 */
fun startApp(grantPermissions: Boolean = true, storedBefore: SharedPreferences.Editor.() -> Unit = {}): StandInServer {
    // The storage object outlives a test in the same JVM; its values are read again from the new store.
    for ((name, value) in listOf("registrationState" to Uninitialized.registrationState, "config" to Uninitialized.config,
        "mResources" to Uninitialized.appData, "preferences" to Uninitialized.preferences, "uploadSession" to Uninitialized.uploadSession)) {
        AppStorage::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, value)
    }
    runBlocking { Amplify.Auth.signOut() }
    Amplify.Auth.users.clear()
    Amplify.Auth.users["alice"] = Amplify.Auth.User("secret-pass")
    // androidx.startup keeps what it initialized for the life of the process; each test is a new start.
    AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
    for (name in listOf("sDelegatedInstance", "sDefaultInstance")) {
        WorkManagerImpl::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
    }
    RuntimeEnvironment.getApplication().getSharedPreferences("shared_storage", Context.MODE_PRIVATE).edit().apply(storedBefore).commit()
    Robolectric.setupContentProvider(InitializationProvider::class.java, "org.melravik.eyes.android.androidx-startup")
    if (grantPermissions) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*requiredPermissions)
    setOnline(true)
    // 400 MB free on the data partition.
    ShadowStatFs.registerStats(Environment.getDataDirectory(), 200_000, 100_000, 100_000)
    return StandInServer().also { NetworkApi.baseUrl = it.baseUrl }
}

/** Runs the main looper until nothing is left, waiting a little for background work in between. */
fun settle(rounds: Int = 20) {
    repeat(rounds) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(50)
    }
    shadowOf(Looper.getMainLooper()).idle()
}

/** The capabilities of a network with internet access, or without. */
fun networkCapabilities(online: Boolean): NetworkCapabilities = ShadowNetworkCapabilities.newInstance().also { capabilities ->
    if (online) listOf(NetworkCapabilities.NET_CAPABILITY_INTERNET, NetworkCapabilities.NET_CAPABILITY_VALIDATED, NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED,
        NetworkCapabilities.NET_CAPABILITY_TRUSTED, NetworkCapabilities.NET_CAPABILITY_NOT_VPN).forEach { shadowOf(capabilities).addCapability(it) }
}

/** Gives the device's active network internet access, or takes it away. */
fun setOnline(online: Boolean) {
    val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
    shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, networkCapabilities(online))
}

/** The device tells whoever listens for networks (WorkManager's constraints) about its active network, by default as it is now. */
fun announceNetwork(capabilities: NetworkCapabilities? = null) {
    val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
    shadowOf(cm).networkCallbacks.forEach {
        it.onAvailable(cm.activeNetwork!!)
        it.onCapabilitiesChanged(cm.activeNetwork!!, capabilities ?: cm.getNetworkCapabilities(cm.activeNetwork)!!)
    }
}

/** Logs alice in through the app's own login. */
fun logIn() = runBlocking { AmplifyImpl.startLogin("alice", "secret-pass") }

/** Stores a photo: its file and its metadata. */
fun storePhoto(id: String, tags: List<String> = emptyList(), owner: String? = null): ImageMetadata {
    File(ImageMetadata.getPath(id)).writeBytes(byteArrayOf(1, 2, 3, id.length.toByte()))
    return ImageMetadata(id, Location(52.5, 13.4, 34.0, 4f, 1_700_000_000_000, 0), 1_700_000_000_000, tags, attachmentOwner = owner)
        .also { AppStorage.saveToStorage(it) }
}

/** The title of the dialog shown last. */
fun dialogTitle(): String = when (val dialog = ShadowDialog.getLatestDialog()) {
    is android.app.AlertDialog -> shadowOf(dialog).title.toString()
    else -> dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle).text.toString()
}

/** Gives CameraX one back camera through Robolectric's camera shadows, its pictures from the camera stand-in, and turns GPS on. */
fun addBackCamera() {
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
    ProcessCameraProvider.configureInstance(StandInCamera.config())
    shadowOf(locationManager()).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
}

/** Shuts CameraX down, so that the next test can configure it again. */
fun removeCamera() {
    ProcessCameraProvider.shutdown()
    settle()
}

fun locationManager() = RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java)

/** A GPS fix, from a mock provider if [mock]; updates are asked for at most every 5 s, so that much time passes first. */
fun fix(accuracy: Float, mock: Boolean = false) {
    ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
    shadowOf(locationManager()).simulateLocation(android.location.Location(LocationManager.GPS_PROVIDER).apply {
        latitude = 52.5; longitude = 13.4; this.accuracy = accuracy; isMock = mock
        time = System.currentTimeMillis(); elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
    })
    settle()
}
