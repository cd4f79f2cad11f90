package org.melravik.eyes.android.databinding;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds views for the loading screen; the retry button passed to the constructor is not kept, so
 * no field refers to it.
 */
public final class MainLoadingBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final LinearLayout error;

    public final TextView errorTxt;

    public final LinearLayout loadingAnim;

    public MainLoadingBinding(ConstraintLayout rootView, Button retry, LinearLayout error,
            TextView errorTxt, LinearLayout loadingAnim) {
        this.rootView = rootView;
        this.error = error;
        this.errorTxt = errorTxt;
        this.loadingAnim = loadingAnim;
    }
}
