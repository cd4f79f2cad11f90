/*
 * Switches the window into a fullscreen camera mode that can show over the lockscreen while this
 * view exists, and restores the saved bar colours, status bar appearance and action bar when the
 * view is destroyed. When no attachTo argument is given, onViewCreated sets up the upload button,
 * the option check boxes and the tag change receivers. When attaching to a collection of more than
 * one, it shows a finish button instead. A GpsProvider kept in GpsViewModel outlives the view, and
 * its state picks whether the child container shows the gps or the camera fragment. Location
 * listeners are registered on view creation and resume, and removed on pause.
 */
package org.melravik.eyes.android.camera

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import org.melravik.eyes.upload.scheduleUpload

import kotlin.math.max

import kotlinx.coroutines.launch

import org.melravik.eyes.config.isInterventionEnabled
import org.melravik.eyes.config.isInterventionEnforcedByLocal
import org.melravik.eyes.android.util.updateTopMarginToInsets

import org.melravik.eyes.android.AppStorage
import org.melravik.eyes.android.R
import org.melravik.eyes.android.NavMainDirections
import org.melravik.eyes.android.databinding.CameraHolderBinding
import org.melravik.eyes.android.gps.GpsFragment
import org.melravik.eyes.android.gps.GpsViewModel
import org.melravik.eyes.android.msg.MsgDialogs
import org.melravik.eyes.config.RegistrationState
import org.melravik.eyes.gps.GpsProvider
import org.melravik.eyes.gps.GpsState
import org.melravik.eyes.upload.MsgUploader

/**
 * Camera screen: hosts the gps and camera fragments and switches the window into camera mode while shown.
 */
class CamContentFragment : Fragment() {

    /**
     * Lazy delegates: the view models and arguments are only resolved when .value is read, so
     * GpsViewModel holds its provider across view recreation.
     */
    private val vmGpsDelegate = viewModels<GpsViewModel>()
    val vmPhotoDelegate = viewModels<PhotoViewModel>()
    private val argsDelegate = navArgs<CamContentFragmentArgs>()

    lateinit var binding: CameraHolderBinding
    /**
     * Both child fragments are created once per instance and reused, which lets the isAdded check
     * in the gps observer skip repeat transactions.
     */
    private val gpsFragment = GpsFragment()
    private val cameraFragment = CameraFragment()
    /**
     * Both receivers are unregistered in onDestroyView; setupModuleButtons creates
     * configChangeReceiver only while it is null.
     */
    var pendingChangeReceiver: TagChangeReceiver? = null
    var configChangeReceiver: TagChangeReceiver? = null

    // cleanup state
    private var prevStatusBarColor: Int = 0
    /**
     * Captured only by enableCameraUi(true), so the later enableCameraUi(false) can put the
     * previous look back.
     */
    private var prevNavBarColor: Int = 0
    private var prevIsLightStatusBar = true
    /**
     * Set only if the action bar was visible when camera mode started, so leaving camera mode
     * shows it again only in that case.
     */
    private var hadActionBar = false

    /** Switches the window into camera mode (fullscreen, over the lockscreen) or restores it. */
    private fun enableCameraUi(enable: Boolean) {
        // Without an AppCompatActivity (for example when detached) the window is left untouched.
        val act = activity as? AppCompatActivity?
        if (act != null) {
            // show on lockscreen and turn the screen on
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                // API 27 and newer use the activity methods; older versions set the equivalent
                // window flags below.
                act.setShowWhenLocked(enable)
                act.setTurnScreenOn(enable)
            } else {
                if (enable) {
                    act.window.addFlags(
                        WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                                or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                    )
                } else {
                    act.window.clearFlags(
                        WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                                or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                    )
                }
            }

            // handle action bar
            act.supportActionBar?.let { b ->
                if (enable) {
                    if (b.isShowing) {
                        hadActionBar = true
                        b.hide()
                    }
                } else if (hadActionBar) {
                    b.show()
                }
            }

            // extend screen
            WindowCompat.setDecorFitsSystemWindows(act.window, !enable)
            val controller = WindowCompat.getInsetsController(act.window, act.window.decorView)
            if (enable) {
                prevIsLightStatusBar = controller.isAppearanceLightStatusBars
                prevStatusBarColor = act.window.statusBarColor
                prevNavBarColor = act.window.navigationBarColor
            }
            // Camera mode forces light status bar appearance; on exit the saved value decides,
            // e.g. enable=false with saved false gives false.
            controller.isAppearanceLightStatusBars = enable || prevIsLightStatusBar
            act.window.statusBarColor =
                if (enable) act.getColor(android.R.color.transparent) else prevStatusBarColor
            act.window.navigationBarColor =
                if (enable) act.getColor(android.R.color.transparent) else prevNavBarColor
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        CameraHolderBinding.inflate(inflater, container, false).also {
            // Assigned before onViewCreated runs, which reads binding throughout.
            binding = it
        }.apply {
            btnUploadImg.updateTopMarginToInsets(8f)
            cbAutoupload.updateTopMarginToInsets(8f)
        }.root

    override fun onPause() {
        super.onPause()
        val gVm = vmGpsDelegate.value
        // Removes the driver as a location listener; the provider itself stays in the view model
        // so onResume can register again.
        gVm.gpsProvider?.let { it.driver.locationManager.removeUpdates(it.driver) }
    }

    override fun onResume() {
        super.onResume()
        val gVm = vmGpsDelegate.value
        gVm.gpsProvider?.registerListeners()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        enableCameraUi(true)

        // A null attachTo takes the normal capture path with upload controls; otherwise the photo
        // is added to an existing collection.
        if (argsDelegate.value.attachTo == null) {
            if (AppStorage.registrationState != RegistrationState.NONE) {
                if (AppStorage.registrationState == RegistrationState.MESSENGER) {
                    binding.btnUploadImg.setImageResource(R.drawable.whatsapp_logo)
                }
                binding.btnUploadImg.setOnClickListener {
                    val config = AppStorage.config
                    // When intervention is enforced or enabled, the button opens the gallery
                    // instead of uploading directly.
                    if (config.isInterventionEnforcedByLocal() || config.isInterventionEnabled()) {
                        findNavController().navigate(NavMainDirections.openGallery())
                    } else {
                        lifecycleScope.launch {
                            val msgDialogs = MsgDialogs(requireContext())
                            when (AppStorage.registrationState) {
                                RegistrationState.API -> scheduleUpload()
                                RegistrationState.MESSENGER -> MsgUploader(msgDialogs).upload()
                                else -> {}
                            }
                        }
                    }
                }
                pendingChangeReceiver = TagChangeReceiver(this, 1).apply {
                    register()
                    // Runs the receiver's handler once right after registering, so it acts on the
                    // current state without waiting for a broadcast.
                    onReceive(null, null)
                }
            }
            setupModuleButtons()
        } else if (argsDelegate.value.collectionSize > 1) {
            binding.btnFinish.visibility = View.VISIBLE
            binding.btnFinish.updateTopMarginToInsets(8f)
            binding.btnFinish.setOnClickListener { findNavController().navigateUp() }
        }

        vmGpsDelegate.value.also {
            val context = requireContext()
            // -1f in the arguments means no accuracy was passed, so the config value is used.
            val accuracy = if (argsDelegate.value.accuracy == -1f) {
                AppStorage.config.gpsAccuracy
            } else {
                argsDelegate.value.accuracy
            }
            if (it.gpsProvider == null) {
                it.gpsProvider = GpsProvider { context }
            }
            // Accuracy is never below 5: a requested 2f becomes 5f, while 12f stays 12f.
            it.gpsProvider!!.driver.accuracy = max(accuracy, 5f)
            // Bound to viewLifecycleOwner, so the observer is dropped with the view and added
            // again on the next onViewCreated.
            it.gpsProvider!!.gpsState.observe(viewLifecycleOwner) { state ->
                // the gps screen stays until a position is available, then the camera takes over
                val shown = if (state == GpsState.ACQUIRED) cameraFragment else gpsFragment
                if (!shown.isAdded) {
                    childFragmentManager.beginTransaction().replace(R.id.container, shown).commit()
                }
            }

            it.gpsProvider!!.registerListeners()
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Only receivers that were created are unregistered, using the context still attached.
        pendingChangeReceiver?.also { context?.unregisterReceiver(it) }
        configChangeReceiver?.also { context?.unregisterReceiver(it) }
        // Restores the window after the view is gone, using the state saved in
        // enableCameraUi(true).
        enableCameraUi(false)
    }
}
