/*
 * Keeps direct references to the footer's views so code can reach them without looking each one up
 * again. The constructor stores the views it is given in final fields, and getRoot reports
 * clPowered as the view this binding stands for.
 */
package org.melravik.eyes.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import org.melravik.eyes.android.util.AppFooter;

public final class FooterBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout clPowered;
    @NonNull
    public final View glPoweredL;
    @NonNull
    public final View rootView;
    @NonNull
    public final TextView txtPowered;
    @NonNull
    public final View glPoweredR;
    @NonNull
    public final View imgPoweredFade;

    /**
     * Each parameter is a narrower widget type than the View field that keeps it, so a caller must
     * pass, for example, TextViews for glPoweredR and imgPoweredFade and a LinearLayout for
     * glPoweredL.
     */
    public FooterBinding(@NonNull ConstraintLayout clPowered, @NonNull AppFooter appFooter, @NonNull LinearLayout glPoweredL, @NonNull View rootView, @NonNull TextView txtPowered, @NonNull TextView glPoweredR, @NonNull TextView imgPoweredFade) {
        this.clPowered = clPowered;
        this.glPoweredL = glPoweredL;
        this.rootView = rootView;
        this.txtPowered = txtPowered;
        this.glPoweredR = glPoweredR;
        this.imgPoweredFade = imgPoweredFade;
    }

    @NonNull
    @Override
    public View getRoot() {
        return clPowered;
    }
}
