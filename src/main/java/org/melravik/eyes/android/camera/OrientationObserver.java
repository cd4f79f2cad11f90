package org.melravik.eyes.android.camera;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.util.Size;
import android.view.OrientationEventListener;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.Preview$Builder;
import androidx.camera.core.impl.AutoValue_Config_Option;
import androidx.camera.core.impl.CameraInternal;
import androidx.camera.core.impl.ImageOutputConfig;
import androidx.camera.core.impl.MutableOptionsBundle;
import androidx.camera.core.impl.UseCaseConfig$Builder;
import androidx.core.os.BundleKt;

import io.ktor.http.URLBuilderJvmKt;

import kotlin.math.MathKt__MathJVMKt;

/**
 * Watches device tilt and keeps the camera fragment's image capture rotation in line with how the
 * device is held.
 */
public final class OrientationObserver extends OrientationEventListener {
    public final CameraFragment fragment;

    public OrientationObserver(Context context, CameraFragment fragment) {
        super(context);
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        this.fragment = fragment;
    }

    @Override
    public void onOrientationChanged(int orientation) {
        // Readings are ignored while the device lies flat and reports an unknown orientation.
        if (orientation == OrientationEventListener.ORIENTATION_UNKNOWN) return;
        ImageCapture imageCapture = fragment.imageCapture;
        // Nothing is done until the fragment has created its image capture.
        if (imageCapture == null) return;
        int rotation = 0;
        // Each 90-degree band centred on a quarter turn maps to one rotation value; 315 to 45
        // degrees falls through to 0. For example, 100 degrees gives 3 and 200 gives 2.
        if (45 <= orientation && orientation < 135)
            rotation = 3;
        else if (135 <= orientation && orientation < 225)
            rotation = 2;
        else if (225 <= orientation && orientation < 315)
            rotation = 1;
        // The rotation with a default of 0 is kept so the crop ratio can be turned by the real
        // difference later.
        int oldRotation = ((ImageOutputConfig) imageCapture.mCurrentConfig).getTargetRotation(0);
        int currentRotation = ((ImageOutputConfig) imageCapture.mCurrentConfig).getTargetRotation(-1);
        // A rotation that has not changed causes no config rebuild.
        if (currentRotation == rotation)
            return;

        // Update the capture target rotation; on a 90 degree turn the target resolution is swapped too.
        UseCaseConfig$Builder configBuilder = imageCapture.getUseCaseConfigBuilder(imageCapture.mUseCaseConfig);
        Preview$Builder builder = (Preview$Builder) configBuilder;
        ImageOutputConfig useCaseConfig = (ImageOutputConfig) builder.getUseCaseConfig();
        int configRotation = useCaseConfig.getTargetRotation(-1);
        // The target rotation is written only when it is unset or differs.
        if (configRotation == -1 || configRotation != rotation) {
            MutableOptionsBundle mutableConfig = builder.mMutableConfig;
            switch (builder.$r8$classId) {
                case 0:
                    mutableConfig.insertOption(ImageOutputConfig.OPTION_TARGET_ROTATION, Integer.valueOf(rotation));
                    mutableConfig.insertOption(ImageOutputConfig.OPTION_APP_TARGET_ROTATION, Integer.valueOf(rotation));
                    break;
                default:
                    mutableConfig.insertOption(ImageOutputConfig.OPTION_TARGET_ROTATION, Integer.valueOf(rotation));
                    break;
            }
        }
        if (configRotation != -1 && rotation != -1 && configRotation != rotation) {
            int configDegrees = MathKt__MathJVMKt.surfaceRotationToDegrees(configRotation);
            // The size is swapped only for a quarter turn. For example, 0 to 270 degrees gives 270
            // % 180 = 90, while 90 to 270 gives 0.
            if (Math.abs(MathKt__MathJVMKt.surfaceRotationToDegrees(rotation) - configDegrees) % 180 == 90) {
                AutoValue_Config_Option option = ImageOutputConfig.OPTION_TARGET_RESOLUTION;
                Size size = (Size) useCaseConfig.retrieveOption(option, null);
                if (size != null) {
                    // Width and height trade places, for example 640x480 becomes 480x640.
                    Size swapped = new Size(size.getHeight(), size.getWidth());
                    MutableOptionsBundle mutableConfig = builder.mMutableConfig;
                    switch (builder.$r8$classId) {
                        case 0:
                            mutableConfig.insertOption(option, swapped);
                            break;
                        default:
                            mutableConfig.insertOption(option, swapped);
                            break;
                    }
                }
            }
        }
        // The new config must be stored before the current config is rebuilt from it below.
        imageCapture.mUseCaseConfig = builder.getUseCaseConfig();

        CameraInternal camera = imageCapture.getCamera();
        // Without a bound camera the use case config is used as it is. With one, it is merged with
        // the camera's info.
        imageCapture.mCurrentConfig = camera == null ? imageCapture.mUseCaseConfig
                : imageCapture.mergeConfigs(camera.getCameraInfoInternal(), imageCapture.mExtendedConfig,
                imageCapture.mCameraConfig);

        // The crop aspect ratio, if set, is turned by the angle between the old rotation and the
        // new one.
        if (imageCapture.mCropAspectRatio != null) {
            int oldDegrees = MathKt__MathJVMKt.surfaceRotationToDegrees(oldRotation);
            imageCapture.mCropAspectRatio = URLBuilderJvmKt.getRotatedAspectRatio(
                    Math.abs(MathKt__MathJVMKt.surfaceRotationToDegrees(rotation) - oldDegrees),
                    imageCapture.mCropAspectRatio);
        }
    }
}
