/*
 * Binds a screen whose ConstraintLayout root holds back and next Buttons, a TabLayout and a
 * ViewPager2. inflate builds the forms_holder layout and passes the result to bind. bind casts
 * that result to ConstraintLayout and looks up the four children by ID.
 */
package org.melravik.eyes.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.melravik.eyes.android.R;

import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class FormsHolderBinding implements ViewBinding {
    @NonNull
    public final Button btnBack;
    @NonNull
    public final Button btnNext;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TabLayout tabs;
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * The ConstraintLayout return type narrows ViewBinding's View return, so callers need no cast.
     */
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public FormsHolderBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnBack, @NonNull Button btnNext, @NonNull TabLayout tabs, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnNext = btnNext;
        this.tabs = tabs;
        this.viewPager = viewPager;
    }

    @NonNull
    public static FormsHolderBinding bind(@NonNull View root) {
        // The cast throws ClassCastException if root is not a ConstraintLayout, and a child ID
        // absent beneath root gives a null field.
        FormsHolderBinding binding = new FormsHolderBinding((ConstraintLayout) root, root.findViewById(R.id.btn_back), root.findViewById(R.id.btn_next), root.findViewById(R.id.tabs), root.findViewById(R.id.view_pager));
        return binding;
    }

    @NonNull
    public static FormsHolderBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // If attachToParent is true, LayoutInflater returns parent instead of the inflated view,
        // so parent is what bind receives and casts.
        return bind(inflater.inflate(R.layout.forms_holder, parent, attachToParent));
    }
}
