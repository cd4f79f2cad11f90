/*
 * Listens to the device orientation in degrees and keeps the fragment's ImageCapture target
 * rotation in step with it, mapping each 90-degree sector to a Surface rotation constant.
 */
package org.melravik.eyes.android.camera;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.view.OrientationEventListener;

import androidx.camera.core.ImageCapture;

public final class OrientationObserver extends OrientationEventListener {
    public final CameraFragment fragment;

    public OrientationObserver(Context context, CameraFragment fragment) {
        super(context);
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        this.fragment = fragment;
    }

    @Override
    public void onOrientationChanged(int orientation) {
        // ORIENTATION_UNKNOWN comes in when the device lies flat, so the last rotation is kept.
        if (orientation == OrientationEventListener.ORIENTATION_UNKNOWN) return;
        ImageCapture imageCapture = fragment.getImageCapture();
        // While the fragment has no ImageCapture there is nothing to rotate, so the event is
        // dropped.
        if (imageCapture == null) return;
        // Example: 100 degrees falls in 45..134 and gives 3 (ROTATION_270), while angles in 0..44
        // or 315..359 keep 0.
        int rotation = 0;
        if (45 <= orientation && orientation < 135)
            rotation = 3;
        else if (135 <= orientation && orientation < 225)
            rotation = 2;
        else if (225 <= orientation && orientation < 315)
            rotation = 1;
        // The captured image is turned to match how the device is held.
        imageCapture.setTargetRotation(rotation);
    }
}
