/*
 * Finishes a photo capture for the camera screen. On either outcome the progress animation is
 * reversed and the three buttons are re-enabled. A failure shows an alert and logs the message. A
 * saved image goes back to the requesting screen through its saved state, or is gathered in the
 * view model until the expected count is reached. When no screen asked for it, the image can open
 * triggered forms and may close the camera screen.
 */
package org.melravik.eyes.android.camera

import android.animation.ValueAnimator
import android.app.AlertDialog
import android.content.Context
import android.util.Log
import androidx.camera.core.ImageCaptureException
import androidx.navigation.findNavController
import org.melravik.eyes.android.R
import org.melravik.eyes.android.databinding.LoginMainBinding
import org.melravik.eyes.gps.Location
import org.melravik.eyes.launchers.FormsLauncher
import org.melravik.eyes.launchers.FormsOptions
import org.melravik.eyes.resources.ImageMetadata

class ImgCaptureCallback(
    val animation: ValueAnimator,
    val binding: LoginMainBinding,
    val location: Location,
    val timeTaken: Long,
    val id: String,
    val viewModel: PhotoViewModel,
    val context: Context,
    val attachTo: String?,
    val collectionSize: Int,
    val dataBool: Boolean?
) {

    fun showSaveError(exception: ImageCaptureException) {
        animation.reverse()
        binding.loginBtnSkip.isEnabled = true
        binding.loginLoading.isEnabled = true
        binding.loginBtnSubmit.isEnabled = true
        AlertDialog.Builder(context)
            .setTitle(R.string.camera_saveerror_title)
            .setMessage(R.string.camera_saveerror_message)
            .setPositiveButton(android.R.string.ok, null)
            .show()
        // The error is logged only when the exception carries a message.
        exception.localizedMessage?.let { Log.e("Flority", it) }
    }

    fun handleImageSaved(imgMeta: ImageMetadata) {
        animation.reverse()
        binding.loginBtnSkip.isEnabled = true
        binding.loginLoading.isEnabled = true
        binding.loginBtnSubmit.isEnabled = true
        if (attachTo != null) {
            // Hand the captured image back to the screen that requested it
            binding.root.findNavController().previousBackStackEntry?.savedStateHandle?.apply {
                // With one expected image, the id and its flag go straight under the attachTo key
                // and "<attachTo>.data".
                if (collectionSize == 1) {
                    set(attachTo, id)
                    set("$attachTo.data", dataBool)
                }
                else {
                    // Each capture is appended at the current size. With collectionSize 3, the
                    // first two captures return early, and the third sees position 2, so 2+1 == 3
                    // and the screen navigates up.
                    val position = viewModel.collectionImages.size
                    viewModel.collectionImages.add(position, id)
                    viewModel.collectionBools.add(position, dataBool == true)
                    if (position + 1 != collectionSize)
                        return
                }
            } ?: return
            binding.root.findNavController().navigateUp()
        } else {
            if (imgMeta.getTriggeredForms().isNotEmpty())
                FormsLauncher(FormsOptions(imgMeta.id))
                    .navigate(binding.root.findNavController())
            viewModel.selectedTag?.apply {
                // A "polygon-end" tag clears the selection and refreshes the tag text before
                // leaving, which skips the collectionSize check below.
                if (name == "polygon-end") {
                    viewModel.selectedTag = null
                    viewModel.setCurrentTagString(binding)
                    binding.root.findNavController().navigateUp()
                    return
                }
            }
            // The screen is left only for a single-image capture, so a multi-image capture stays
            // on the camera.
            if (collectionSize == 1)
                binding.root.findNavController().navigateUp()
        }
    }
}
