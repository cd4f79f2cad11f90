/*
 * Binds the msg_file_handler layout to typed fields, looking up every child view once in the
 * private constructor so callers reuse them. inflate always builds the view without a parent, and
 * getRoot hands back the ConstraintLayout root for the caller to place.
 */
package org.melravik.eyes.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import org.melravik.eyes.android.R;

/**
 * Views of the reply-file screen (msg_file_handler): the close button, the message with its
 * progress bar, and one icon per severity (error, info, success).
 */
public final class FileHandlerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final Button chpwBtn;
    @NonNull
    public final LinearLayout chpwTitle;
    @NonNull
    public final ImageView loginChpwTxtError;
    @NonNull
    public final ImageView chpwdInput1;
    @NonNull
    public final ImageView chpwdInput2;
    @NonNull
    public final ProgressBar loginChpwLoading;
    @NonNull
    public final TextView chpwDesc;

    private FileHandlerBinding(@NonNull View root) {
        // Throws ClassCastException unless the layout's root element is a ConstraintLayout.
        rootView = (ConstraintLayout) root;
        // findViewById yields null for an id the layout lacks, despite @NonNull, so these ids must
        // stay in step with msg_file_handler.
        chpwBtn = root.findViewById(R.id.chpw_btn);
        chpwTitle = root.findViewById(R.id.chpw_title);
        loginChpwTxtError = root.findViewById(R.id.login_chpw_txt_error);
        chpwdInput1 = root.findViewById(R.id.chpwd_input1);
        chpwdInput2 = root.findViewById(R.id.chpwd_input2);
        loginChpwLoading = root.findViewById(R.id.login_chpw_loading);
        chpwDesc = root.findViewById(R.id.chpw_desc);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FileHandlerBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes are not resolved against any container
        // and the view is not attached, so the caller must add it somewhere itself.
        return new FileHandlerBinding(inflater.inflate(R.layout.msg_file_handler, null, false));
    }
}
