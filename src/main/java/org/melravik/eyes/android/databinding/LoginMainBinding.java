package org.melravik.eyes.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.melravik.eyes.android.R;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

/**
 * Binding with two constructors; classId records which one was used, so the actual view types
 * behind the View fields can be told apart.
 */
public final class LoginMainBinding implements ViewBinding {
    // Identifies which constructor (layout variant) created this binding
    public final int classId;
    @NonNull
    public final ImageView imgLogo;
    @NonNull
    public final Button loginBtnSkip;
    @NonNull
    public final Button loginBtnSubmit;
    @NonNull
    public final ProgressBar loginLoading;
    @NonNull
    public final TextView loginTxtError;
    @NonNull
    public final EditText pwdInput;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView txtResetPwd;
    @NonNull
    public final EditText userInput;

    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Overload for the form variant with EditText inputs, Button actions and a ProgressBar.
     */
    public LoginMainBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgLogo, @NonNull Button loginBtnSkip, @NonNull Button loginBtnSubmit, @NonNull ProgressBar loginLoading, @NonNull TextView loginTxtError, @NonNull EditText pwdInput, @NonNull TextView txtResetPwd, @NonNull EditText userInput) {
        this.classId = 0;
        this.rootView = rootView;
        this.imgLogo = imgLogo;
        this.loginBtnSkip = loginBtnSkip;
        this.loginBtnSubmit = loginBtnSubmit;
        this.loginLoading = loginLoading;
        this.loginTxtError = loginTxtError;
        this.pwdInput = pwdInput;
        this.txtResetPwd = txtResetPwd;
        this.userInput = userInput;
    }

    @NonNull
    public static LoginMainBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.login_main, parent, attachToParent);
        return new LoginMainBinding((ConstraintLayout) root, root.findViewById(R.id.img_logo), root.findViewById(R.id.login_btn_skip),
                root.findViewById(R.id.login_btn_submit), root.findViewById(R.id.login_loading), root.findViewById(R.id.login_txt_error),
                root.findViewById(R.id.pwd_input), root.findViewById(R.id.txt_reset_pwd), root.findViewById(R.id.user_input));
    }
}
