/*
 * Binds a ConstraintLayout screen holding a Group, a ProgressBar, an error TextView, two Buttons,
 * description and title TextViews and four EditTexts. bind takes the root of an inflated layout,
 * looks each child up by ID and hands them to the constructor in its parameter order.
 */
package org.melravik.eyes.android.databinding;

import android.view.View;

import org.melravik.eyes.android.R;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

public final class LoginResetpwdBinding implements ViewBinding {
    @NonNull
    public final Group grp2ndstep;
    @NonNull
    public final ProgressBar loginResetpwLoading;
    @NonNull
    public final TextView loginResetpwTxtError;
    @NonNull
    public final Button resetpwBtn;
    @NonNull
    public final Button resetpwBtnBack;
    @NonNull
    public final TextView resetpwDesc;
    @NonNull
    public final EditText resetpwdInputCode;
    @NonNull
    public final EditText resetpwdInputPwd;
    @NonNull
    public final EditText resetpwdInputPwd2;
    @NonNull
    public final EditText resetpwdUsername;
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView resetpwTitle;

    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Twelve views in a fixed order, and the eighth, unusedText, is stored in resetpwTitle. The
     * four EditTexts share a type, so their order alone decides code, password, repeated password
     * and username.
     */
    public LoginResetpwdBinding(@NonNull ConstraintLayout rootView, @NonNull Group grp2ndstep, @NonNull ProgressBar loginResetpwLoading, @NonNull TextView loginResetpwTxtError, @NonNull Button resetpwBtn, @NonNull Button resetpwBtnBack, @NonNull TextView resetpwDesc, @NonNull TextView unusedText, @NonNull EditText resetpwdInputCode, @NonNull EditText resetpwdInputPwd, @NonNull EditText resetpwdInputPwd2, @NonNull EditText resetpwdUsername) {
        this.rootView = rootView;
        this.grp2ndstep = grp2ndstep;
        this.loginResetpwLoading = loginResetpwLoading;
        this.loginResetpwTxtError = loginResetpwTxtError;
        this.resetpwBtn = resetpwBtn;
        this.resetpwBtnBack = resetpwBtnBack;
        this.resetpwDesc = resetpwDesc;
        this.resetpwdInputCode = resetpwdInputCode;
        this.resetpwdInputPwd = resetpwdInputPwd;
        this.resetpwdInputPwd2 = resetpwdInputPwd2;
        this.resetpwdUsername = resetpwdUsername;
        this.resetpwTitle = unusedText;
    }

    @NonNull
    public static LoginResetpwdBinding bind(@NonNull View root) {
        // The resetpw_title lookup is the eighth argument, matching the unusedText slot. The
        // ConstraintLayout cast throws if root is another type, and an ID absent beneath root
        // gives null for its field.
        return new LoginResetpwdBinding((ConstraintLayout) root, root.findViewById(R.id.grp_2ndstep), root.findViewById(R.id.login_resetpw_loading),
                root.findViewById(R.id.login_resetpw_txt_error), root.findViewById(R.id.resetpw_btn), root.findViewById(R.id.resetpw_btn_back),
                root.findViewById(R.id.resetpw_desc), root.findViewById(R.id.resetpw_title), root.findViewById(R.id.resetpwd_input_code),
                root.findViewById(R.id.resetpwd_input_pwd), root.findViewById(R.id.resetpwd_input_pwd2), root.findViewById(R.id.resetpwd_username));
    }
}
