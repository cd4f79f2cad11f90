/*
 * Binds a login screen: a ConstraintLayout root with a logo ImageView, an error TextView and
 * further views in View-typed fields. Two constructors take those fields as different widget types
 * and set classId to 1 or 0. inflate builds login_main and uses the one that sets 0, passing
 * Buttons, a ProgressBar, EditTexts and a TextView.
 */
package org.melravik.eyes.android.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import org.melravik.eyes.android.R;

import android.view.View;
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

public final class LoginMainBinding implements ViewBinding {
    // Identifies which constructor (layout variant) created this binding
    public final int classId;
    @NonNull
    public final ImageView imgLogo;
    @NonNull
    public final View loginBtnSkip;
    @NonNull
    public final View loginBtnSubmit;
    @NonNull
    public final View loginLoading;
    @NonNull
    public final TextView loginTxtError;
    @NonNull
    public final View pwdInput;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final View txtResetPwd;
    @NonNull
    public final View userInput;

    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Sets classId to 1. The skip, submit and loading slots take ImageButtons, txtResetPwd takes a
     * camera PreviewView, pwdInput takes a constraint Group and userInput takes any View.
     */
    public LoginMainBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton loginBtnSkip, @NonNull ImageButton loginBtnSubmit, @NonNull ImageButton loginLoading, @NonNull PreviewView txtResetPwd, @NonNull ImageView imgLogo, @NonNull Group pwdInput, @NonNull View userInput, @NonNull TextView loginTxtError) {
        this.classId = 1;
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

    /**
     * Sets classId to 0, and its argument order differs from the other constructor, with imgLogo
     * second and the error text sixth.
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

    /**
     * Inflates login_main and binds its views.
     */
    @NonNull
    public static LoginMainBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, parent is returned and cast to ConstraintLayout in place of
        // the inflated view.
        View root = inflater.inflate(R.layout.login_main, parent, attachToParent);
        // The casts pick the classId 0 constructor out of the two overloads. Each throws
        // ClassCastException if the view under its ID has another type, and an absent ID gives a
        // null field.
        return new LoginMainBinding((ConstraintLayout) root, (ImageView) root.findViewById(R.id.img_logo), (Button) root.findViewById(R.id.login_btn_skip),
                (Button) root.findViewById(R.id.login_btn_submit), (ProgressBar) root.findViewById(R.id.login_loading), (TextView) root.findViewById(R.id.login_txt_error),
                (EditText) root.findViewById(R.id.pwd_input), (TextView) root.findViewById(R.id.txt_reset_pwd), (EditText) root.findViewById(R.id.user_input));
    }
}
