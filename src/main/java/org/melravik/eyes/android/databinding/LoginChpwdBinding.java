/*
 * Binds a ConstraintLayout screen with a Button, a description TextView, two inputs, a loading
 * indicator and an error view, keeping most of them in View-typed fields. Three constructors
 * accept those views as different widget types and in different orders, so the same fields can
 * hold whichever widgets a caller has. inflate builds login_chpwd and uses the third constructor,
 * with TextView titles, EditText inputs and a ProgressBar.
 */
package org.melravik.eyes.android.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import org.melravik.eyes.android.R;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

public final class LoginChpwdBinding implements ViewBinding {
    @NonNull
    public final Button chpwBtn;
    @NonNull
    public final TextView chpwDesc;
    @NonNull
    public final View chpwTitle;
    @NonNull
    public final View chpwdInput1;
    @NonNull
    public final View chpwdInput2;
    @NonNull
    public final View loginChpwLoading;
    @NonNull
    public final View loginChpwTxtError;
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * The order here is root, button, title, description, error, both inputs, loading, and the
     * error and input slots take CheckBoxes while loading takes a constraint Group.
     */
    public LoginChpwdBinding(@NonNull ConstraintLayout rootView, @NonNull Button chpwBtn, @NonNull ImageView chpwTitle, @NonNull TextView chpwDesc, @NonNull CheckBox loginChpwTxtError, @NonNull CheckBox chpwdInput1, @NonNull CheckBox chpwdInput2, @NonNull Group loginChpwLoading) {
        this.rootView = rootView;
        this.chpwBtn = chpwBtn;
        this.chpwTitle = chpwTitle;
        this.chpwDesc = chpwDesc;
        this.loginChpwTxtError = loginChpwTxtError;
        this.chpwdInput1 = chpwdInput1;
        this.chpwdInput2 = chpwdInput2;
        this.loginChpwLoading = loginChpwLoading;
    }

    /**
     * Here title is a LinearLayout, error and both inputs are ImageViews, loading is a ProgressBar
     * and the description comes last.
     */
    public LoginChpwdBinding(@NonNull ConstraintLayout rootView, @NonNull Button chpwBtn, @NonNull LinearLayout chpwTitle, @NonNull ImageView loginChpwTxtError, @NonNull ImageView chpwdInput1, @NonNull ImageView chpwdInput2, @NonNull ProgressBar loginChpwLoading, @NonNull TextView chpwDesc) {
        this.rootView = rootView;
        this.chpwBtn = chpwBtn;
        this.chpwTitle = chpwTitle;
        this.loginChpwTxtError = loginChpwTxtError;
        this.chpwdInput1 = chpwdInput1;
        this.chpwdInput2 = chpwdInput2;
        this.loginChpwLoading = loginChpwLoading;
        this.chpwDesc = chpwDesc;
    }

    /**
     * Arguments follow field order, and this is the overload that inflate uses.
     */
    public LoginChpwdBinding(@NonNull ConstraintLayout rootView, @NonNull Button chpwBtn, @NonNull TextView chpwDesc, @NonNull TextView chpwTitle, @NonNull EditText chpwdInput1, @NonNull EditText chpwdInput2, @NonNull ProgressBar loginChpwLoading, @NonNull TextView loginChpwTxtError) {
        this.rootView = rootView;
        this.chpwBtn = chpwBtn;
        this.chpwDesc = chpwDesc;
        this.chpwTitle = chpwTitle;
        this.chpwdInput1 = chpwdInput1;
        this.chpwdInput2 = chpwdInput2;
        this.loginChpwLoading = loginChpwLoading;
        this.loginChpwTxtError = loginChpwTxtError;
    }

    /**
     * Inflates login_chpwd and binds its views.
     */
    @NonNull
    public static LoginChpwdBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, LayoutInflater returns parent, so the ConstraintLayout cast
        // then applies to parent instead of the inflated view.
        View root = inflater.inflate(R.layout.login_chpwd, parent, attachToParent);
        // findViewById is generic, so without these casts the call could match more than one
        // constructor. The casts select the third one, and each throws ClassCastException if the
        // view under that ID is of another type.
        return new LoginChpwdBinding((ConstraintLayout) root, (Button) root.findViewById(R.id.chpw_btn), (TextView) root.findViewById(R.id.chpw_desc),
                (TextView) root.findViewById(R.id.chpw_title), (EditText) root.findViewById(R.id.chpwd_input1), (EditText) root.findViewById(R.id.chpwd_input2),
                (ProgressBar) root.findViewById(R.id.login_chpw_loading), (TextView) root.findViewById(R.id.login_chpw_txt_error));
    }
}
