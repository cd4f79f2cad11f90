package org.melravik.eyes.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.melravik.eyes.android.R;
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

/**
 * Binding with three constructors for different view types; most fields are typed as View so every
 * overload can assign them.
 */
public final class LoginChpwdBinding implements ViewBinding {
    @NonNull
    public final Button chpwBtn;
    @NonNull
    public final TextView chpwDesc;
    @NonNull
    public final TextView chpwTitle;
    @NonNull
    public final EditText chpwdInput1;
    @NonNull
    public final EditText chpwdInput2;
    @NonNull
    public final ProgressBar loginChpwLoading;
    @NonNull
    public final TextView loginChpwTxtError;
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Overload taking EditText inputs and a TextView error label.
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

    @NonNull
    public static LoginChpwdBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.login_chpwd, parent, attachToParent);
        return new LoginChpwdBinding((ConstraintLayout) root, root.findViewById(R.id.chpw_btn), root.findViewById(R.id.chpw_desc),
                root.findViewById(R.id.chpw_title), root.findViewById(R.id.chpwd_input1), root.findViewById(R.id.chpwd_input2),
                root.findViewById(R.id.login_chpw_loading), root.findViewById(R.id.login_chpw_txt_error));
    }
}
