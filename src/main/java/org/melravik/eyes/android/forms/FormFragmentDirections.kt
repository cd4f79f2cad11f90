/*
 * Builds the navigation actions that leave the form screen. openForm delegates to the shared form
 * action, and both camera actions wrap a field's camera options in a private NavDirections whose
 * bundle the camera destination reads.
 */
package org.melravik.eyes.android.forms

import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import org.melravik.eyes.android.NavFormsDirections
import org.melravik.eyes.android.R
import org.melravik.eyes.forms.fields.PhotoCollectionField
import org.melravik.eyes.forms.fields.PhotoField
import org.melravik.eyes.launchers.CameraOptions

/** The actions that leave the form screen. */
class FormFragmentDirections private constructor() {
    /** To the camera, taking photos for the field [attachTo] of the form. */
    private class ToCamera(val attachTo: String, val options: CameraOptions?, val collectionSize: Int) : NavDirections {
        override val actionId = R.id.action_formFragment_to_cameraFragment2
        /**
         * A fresh bundle is built on each read. With no options, accuracy is -1f, dual_shutter and
         * force_tag are false, and tags is null.
         */
        override val arguments
            get() = bundleOf(
                "accuracy" to (options?.requiredAccuracy ?: -1f),
                "attach_to" to attachTo,
                "collection_size" to collectionSize,
                "dual_shutter" to (options?.attachBool ?: false),
                "tags" to options?.tags?.toTypedArray(),
                "force_tag" to (options?.forceTag ?: false),
            )
    }

    companion object {
        fun openForm(draft: String, shouldFinishActivity: Boolean = false): NavDirections =
            NavFormsDirections.openForm(draft, shouldFinishActivity)

        fun actionFormFragmentToCameraFragment2(id: String, photo: PhotoField): NavDirections =
            ToCamera(id, photo.properties?.camOptions, 1)

        /**
         * A collection passes its size, or 0 when it has none; the single photo field above always
         * passes 1.
         */
        fun actionFormFragmentToCameraFragment2(id: String, photoCollection: PhotoCollectionField): NavDirections =
            ToCamera(id, photoCollection.camOptions, photoCollection.size ?: 0)
    }
}
