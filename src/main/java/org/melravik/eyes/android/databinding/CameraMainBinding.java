package org.melravik.eyes.android.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the camera screen (camera_main), under the names its callers use: loginBtnSkip is the
 * shutter, loginBtnSubmit and loginLoading the "no" and "yes" shutters of dual mode, txtResetPwd the
 * preview, imgLogo the focus ring, pwdInput the dual-shutter group, userInput the shutter flash and
 * loginTxtError the tag label.
 */
public final class CameraMainBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageButton loginBtnSkip;
    @NonNull
    public final ImageButton loginBtnSubmit;
    @NonNull
    public final ImageButton loginLoading;
    @NonNull
    public final PreviewView txtResetPwd;
    @NonNull
    public final ImageView imgLogo;
    @NonNull
    public final Group pwdInput;
    @NonNull
    public final View userInput;
    @NonNull
    public final TextView loginTxtError;

    public CameraMainBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton loginBtnSkip, @NonNull ImageButton loginBtnSubmit,
            @NonNull ImageButton loginLoading, @NonNull PreviewView txtResetPwd, @NonNull ImageView imgLogo, @NonNull Group pwdInput,
            @NonNull View userInput, @NonNull TextView loginTxtError) {
        this.rootView = rootView;
        this.loginBtnSkip = loginBtnSkip;
        this.loginBtnSubmit = loginBtnSubmit;
        this.loginLoading = loginLoading;
        this.txtResetPwd = txtResetPwd;
        this.imgLogo = imgLogo;
        this.pwdInput = pwdInput;
        this.userInput = userInput;
        this.loginTxtError = loginTxtError;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
