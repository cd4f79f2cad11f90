/*
 * Holds camera-screen state that outlives configuration changes: two lists, a selected tag and two
 * flags, shared by any screen that obtains this ViewModel.
 */
package org.melravik.eyes.android.camera;

import androidx.lifecycle.ViewModel;

import java.util.ArrayList;

import org.melravik.eyes.config.ImageTag;

public final class PhotoViewModel extends ViewModel {
    public final ArrayList collectionImages = new ArrayList();
    public final ArrayList collectionBools = new ArrayList();
    public ImageTag selectedTag;
    public boolean privateMode;
    public boolean trainingWheels;
}
