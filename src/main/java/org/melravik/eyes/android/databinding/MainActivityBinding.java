/*
 * Binds main_activity: a LinearLayout root holding one TextView, demoMsg. inflate builds the
 * layout without a parent and hands the root and that child to the constructor.
 */
package org.melravik.eyes.android.databinding;

import android.view.LayoutInflater;
import android.view.View;

import org.melravik.eyes.android.R;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MainActivityBinding implements ViewBinding {
    @NonNull
    public final TextView demoMsg;

    /**
     * Both fields are final, so each must be assigned exactly once here.
     */
    public MainActivityBinding(@NonNull LinearLayout layout, @NonNull TextView demoMsg) {
        this.demoMsg = demoMsg;
        this.rootView = layout;
    }

    private final LinearLayout rootView;

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static MainActivityBinding inflate(LayoutInflater inflater) {
        // A null parent leaves the view unattached, and the root's XML layout params wait until
        // something adds it to a parent.
        View root = inflater.inflate(R.layout.main_activity, null, false);
        return new MainActivityBinding((LinearLayout) root, root.findViewById(R.id.demo_msg));
    }
}
