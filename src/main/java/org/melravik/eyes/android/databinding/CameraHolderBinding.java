/*
 * Binds the camera_holder layout to typed fields. inflate inflates the layout, and the private
 * constructor looks up each child view once by id, so callers reach the finish, upload, badge and
 * option views without further lookups. getRoot returns the ConstraintLayout root that holds them.
 */
package org.melravik.eyes.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import org.melravik.eyes.android.R;

/**
 * Views of the camera holder (camera_holder): the upload button with its pending-count badge, the
 * option check boxes and the finish button of a photo collection.
 */
public final class CameraHolderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final Button btnFinish;
    @NonNull
    public final ImageButton btnUploadImg;
    /**
     * A ConstraintLayout Group sets the visibility of every view it references together.
     */
    @NonNull
    public final Group grpBadge;
    @NonNull
    public final TextView txtBadge;
    @NonNull
    public final CheckBox cbAutoupload;
    @NonNull
    public final CheckBox cbPrivatemode;
    @NonNull
    public final CheckBox cbTrainingwheels;

    private CameraHolderBinding(@NonNull View root) {
        // The inflated view must be a ConstraintLayout; any other root type throws
        // ClassCastException here.
        rootView = (ConstraintLayout) root;
        // findViewById returns null for an id the layout lacks, and the @NonNull annotations do
        // not check this, so the layout ids and these fields must change together.
        btnFinish = root.findViewById(R.id.btn_finish);
        btnUploadImg = root.findViewById(R.id.btn_upload_img);
        grpBadge = root.findViewById(R.id.grp_badge);
        txtBadge = root.findViewById(R.id.txt_badge);
        cbAutoupload = root.findViewById(R.id.cb_autoupload);
        cbPrivatemode = root.findViewById(R.id.cb_privatemode);
        cbTrainingwheels = root.findViewById(R.id.cb_trainingwheels);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CameraHolderBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters for the inflated root, and attachToParent decides
        // whether the view is added to it right away.
        return new CameraHolderBinding(inflater.inflate(R.layout.camera_holder, parent, attachToParent));
    }
}
