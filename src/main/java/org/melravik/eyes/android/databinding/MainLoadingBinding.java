/*
 * View binding for the main_loading layout. inflate inflates the layout and finds the retry
 * button, the error container, its message text and the loading animation container by id. It
 * keeps them in public final fields, and getRoot returns the root view as the ViewBinding contract
 * asks.
 */
package org.melravik.eyes.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.melravik.eyes.android.R;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class MainLoadingBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final LinearLayout error;

    public final TextView errorTxt;

    public final LinearLayout loadingAnim;

    public final Button btnRetry;

    /**
     * The retry button is the second parameter even though its field is declared last, so callers
     * must follow this parameter order.
     */
    public MainLoadingBinding(ConstraintLayout rootView, Button retry, LinearLayout error,
            TextView errorTxt, LinearLayout loadingAnim) {
        this.rootView = rootView;
        this.error = error;
        this.errorTxt = errorTxt;
        this.loadingAnim = loadingAnim;
        this.btnRetry = retry;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static MainLoadingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.main_loading, parent, attachToParent);
        // The findViewById results are not checked, so an id missing from the layout leaves its
        // field null; the layout root must be a ConstraintLayout, or the cast throws.
        return new MainLoadingBinding((ConstraintLayout) root, root.findViewById(R.id.btn_retry), root.findViewById(R.id.error),
                root.findViewById(R.id.error_txt), root.findViewById(R.id.loading_anim));
    }
}
