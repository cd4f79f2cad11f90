/*
 * Hosts a camera screen inside a parent fragment. It checks the inflated layout, wires a live
 * back-camera preview and image capture through CameraX, and routes the three shutter buttons to
 * takePhoto with null, false or true. View models and navigation args come from the parent, so
 * state is shared with it. When attaching to another screen, it hands the captured collection back
 * through the navigation saved state on arrival at the form destination.
 */
package org.melravik.eyes.android.camera

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBindings

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import androidx.camera.core.ImageCaptureException
import java.io.File
import java.util.UUID
import org.melravik.eyes.android.AppStorage
import org.melravik.eyes.resources.ImageMetadata
import org.melravik.eyes.android.R
import org.melravik.eyes.android.databinding.LoginMainBinding
import org.melravik.eyes.android.util.updateBottomMarginToInsets
import org.melravik.eyes.android.gps.GpsViewModel
import org.melravik.eyes.android.util.SelectTagDialog
import org.melravik.eyes.config.ImageTag

class CameraFragment : Fragment(), NavController.OnDestinationChangedListener {
    lateinit var binding: LoginMainBinding

    /**
     * Scoped to the parent fragment, so the same GPS and photo state is seen by the parent and any
     * sibling using that scope.
     */
    private val vmGps: GpsViewModel by viewModels({ requireParentFragment() })
    private val vmPhoto: PhotoViewModel by viewModels({ requireParentFragment() })
    /**
     * Read from the parent's navigation arguments on first use, so it needs an attached parent by
     * then.
     */
    private val args: CamContentFragmentArgs by lazy { requireParentFragment().navArgs<CamContentFragmentArgs>().value }
    /**
     * Built lazily on the first onStart, then enabled in onStart and disabled in onStop to follow
     * visibility.
     */
    private val orientationEvtListener by lazy { OrientationObserver(requireContext(), this) }

    /**
     * Stays null until the camera provider future completes on the main thread and the use cases
     * are bound.
     */
    var imageCapture: ImageCapture? = null
    /**
     * Only created when no attach target is given; onDestroyView unregisters it only in that case.
     */
    private var configChangeReceiver: TagChangeReceiver? = null
    var camera: Camera? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.camera_main, container, false)

        // Looks up a child the layout must contain, failing the way a generated view binding does
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // The barrier and the collection label are looked up only to confirm they exist; the
        // binding does not take them.
        requireChild<Barrier>(R.id.barrier_shutterbtn)
        val btnShutter = requireChild<ImageButton>(R.id.btn_shutter)
        val btnShutterFalse = requireChild<ImageButton>(R.id.btn_shutter_false)
        val btnShutterTrue = requireChild<ImageButton>(R.id.btn_shutter_true)
        val cameraPreview = requireChild<PreviewView>(R.id.cameraPreview)
        val focusAnimation = requireChild<ImageView>(R.id.focus_animation)
        val grpDualShutter = requireChild<Group>(R.id.grp_dual_shutter)
        val shutterAnimation = requireChild<View>(R.id.shutter_animation)
        requireChild<TextView>(R.id.txt_collection)
        val txtTag = requireChild<TextView>(R.id.txt_tag)
        binding = LoginMainBinding(
            view as ConstraintLayout,
            btnShutter,
            btnShutterFalse,
            btnShutterTrue,
            cameraPreview,
            focusAnimation,
            grpDualShutter,
            shutterAnimation,
            txtTag
        )

        // Results are only returned through navigation when there is an attach target and the
        // collection size is not exactly 1.
        if (args.attachTo != null && args.collectionSize != 1) {
            findNavController().addOnDestinationChangedListener(this)
        }

        // Dual-shutter mode hides one button and shows the dual group, and the button returned
        // here also gets its bottom margin fitted to the insets.
        val btnRightActive = binding.run {
            if (args.dualShutter) {
                loginBtnSkip.isGone = true
                pwdInput.isGone = false
                loginLoading.updateBottomMarginToInsets()
                return@run loginBtnSubmit
            }
            return@run loginBtnSkip
        }
        btnRightActive.updateBottomMarginToInsets()

        val cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())
        // The provider arrives asynchronously; the listener runs on the main executor so binding
        // and the preview surface hookup happen on the UI thread.
        cameraProviderFuture.addListener({
            val cameraProvider = cameraProviderFuture.get()
            // Binds capture and preview to this fragment's lifecycle on the default back camera;
            // the preview draws into cameraPreview.
            cameraProvider.bindToLifecycle(this, CameraSelector.DEFAULT_BACK_CAMERA, ImageCapture.Builder().build().also { imageCapture = it }, Preview.Builder().build().also { it.setSurfaceProvider(cameraPreview.surfaceProvider) }).also {
                camera = it
            }
        }, ContextCompat.getMainExecutor(requireContext()))

        if (args.attachTo == null) {
            // Are there any tags?
            if (AppStorage.tags.isNotEmpty()) binding.loginTxtError.isGone = false

            //Override our default tag selection if we were specifically tagged:
            args.tags?.firstOrNull()?.let { tag ->
                if (tag.isNotEmpty()) {
                    // The first tag passed in args must name a stored tag, or first throws
                    // NoSuchElementException; an empty name keeps the default selection.
                    vmPhoto.selectedTag = AppStorage.tags.first { it.name == tag }
                }
            }

            vmPhoto.setCurrentTagString(binding)

            binding.loginTxtError.setOnClickListener {
                // With forceTag set, tapping the label does nothing, so the chosen tag cannot
                // change.
                if (!args.forceTag) {
                    SelectTagDialog(
                        vmPhoto.selectedTag,
                        args.tags,
                        fun(tag: ImageTag?) {
                            vmPhoto.selectedTag = tag
                            vmPhoto.setCurrentTagString(binding)
                        }).show(
                        parentFragmentManager,
                        null
                    )
                }
            }
            configChangeReceiver = TagChangeReceiver(this).apply { register() }
        }

        binding.txtResetPwd.setOnTouchListener(CameraTouchListener(0, this))
        binding.loginBtnSkip.setOnClickListener { takePhoto(null) }
        binding.loginBtnSubmit.setOnClickListener { takePhoto(false) }
        binding.loginLoading.setOnClickListener { takePhoto(true) }
        return binding.rootView
    }

    override fun onStart() {
        super.onStart()
        orientationEvtListener.enable()
    }

    override fun onStop() {
        super.onStop()
        orientationEvtListener.disable()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        configChangeReceiver?.let { context?.unregisterReceiver(it) }
        // Added again by onCreateView when the view is made anew.
        findNavController().removeOnDestinationChangedListener(this)
    }

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        // Fires on every navigation; only arrival at the form destination writes results.
        if (destination.id == R.id.formFragment) {
            // Writes into the new current entry under the attachTo key. In dual mode zip pairs
            // each image with its flag and stops at the shorter list, so 3 images and 2 flags give
            // 2 pairs.
            args.attachTo?.let { coordinates ->
                controller.currentBackStackEntry?.savedStateHandle?.set(
                    coordinates,
                    if (args.dualShutter) vmPhoto.run { collectionImages.zip(collectionBools) } else vmPhoto.collectionImages,
                )
                // Removed after the first write so later visits to the form do not overwrite the
                // result.
                controller.removeOnDestinationChangedListener(this@CameraFragment)
            }
        }
    }

    /** Fades the focus ring in where the preview was touched; it fades out again once focused. */
    val animFocus: ValueAnimator by lazy {
        ObjectAnimator.ofFloat(binding.imgLogo, View.ALPHA, 0f, 1f).setDuration(200)
    }

    /**
     * Takes a photo at the current GPS fix: stores the file and its metadata (location, time, tag,
     * modes) and hands it on. [dataBool] is the answer of a yes/no shutter, or null.
     */
    fun takePhoto(dataBool: Boolean?) {
        val capture = imageCapture ?: return
        val location = vmGps.gpsProvider.location.value ?: return
        binding.loginBtnSkip.isEnabled = false
        binding.loginBtnSubmit.isEnabled = false
        binding.loginLoading.isEnabled = false
        val animation = ObjectAnimator.ofFloat(binding.userInput, View.ALPHA, 0f, 1f).setDuration(100).apply { start() }
        val id = UUID.randomUUID().toString()
        val timeTaken = System.currentTimeMillis()
        val callback = ImgCaptureCallback(animation, binding, location, timeTaken, id, vmPhoto, requireContext(), args.attachTo, args.collectionSize, dataBool)
        val options = ImageCapture.OutputFileOptions.Builder(File(ImageMetadata.getPath(id))).build()
        capture.takePicture(options, ContextCompat.getMainExecutor(requireContext()), object : ImageCapture.OnImageSavedCallback {
            override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                val tags = listOfNotNull(vmPhoto.selectedTag?.name,
                    "__private".takeIf { vmPhoto.privateMode }, "__training".takeIf { vmPhoto.trainingWheels })
                val metadata = ImageMetadata(id, location, timeTaken, tags, attachmentOwner = args.attachTo)
                AppStorage.saveToStorage(metadata)
                callback.handleImageSaved(metadata)
            }

            override fun onError(exception: ImageCaptureException) = callback.showSaveError(exception)
        })
    }
}
