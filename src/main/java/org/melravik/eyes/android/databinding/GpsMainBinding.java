/*
 * Binds a LinearLayout root with two child views kept in the footer and gpsMsg fields. inflate
 * builds gps_main and fills them from the footer and gps_msg IDs. bindProjectItem fills the same
 * fields from a CheckedTextView and a TextView found under an existing view, and throws with the
 * absent child's resource name when either lookup fails.
 */
package org.melravik.eyes.android.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import org.melravik.eyes.android.R;

public final class GpsMainBinding implements ViewBinding {
    @NonNull
    public final View footer;
    @NonNull
    public final View gpsMsg;
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Called by inflate and by bindProjectItem, and both pass a LinearLayout root first.
     */
    public GpsMainBinding(@NonNull LinearLayout rootView, @NonNull View footer, @NonNull View gpsMsg, int variant) {
        this.rootView = rootView;
        this.footer = footer;
        this.gpsMsg = gpsMsg;
    }

    @NonNull
    public static GpsMainBinding bindProjectItem(@NonNull View view) {
        // Tracks the ID of the child being looked up so the error names the missing one
        int missingId = R.id.name;
        // org is looked up only after name is found, so missingId names whichever lookup failed
        // first.
        CheckedTextView nameView = (CheckedTextView) ViewBindings.findChildViewById(view, R.id.name);
        if (nameView != null) {
            missingId = R.id.org;
            TextView orgView = (TextView) ViewBindings.findChildViewById(view, R.id.org);
            if (orgView != null) {
                // Example: if view holds name but not org, this line is skipped, missingId stays
                // R.id.org and the thrown message names org.
                return new GpsMainBinding((LinearLayout) view, nameView, orgView, 4);
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Takes footer first and requires it to be a ScrollView, with gpsMsg as a TextView, so its
     * argument order differs from the other constructor.
     */
    public GpsMainBinding(@NonNull ScrollView footer, @NonNull LinearLayout rootView, @NonNull TextView gpsMsg) {
        this.footer = footer;
        this.rootView = rootView;
        this.gpsMsg = gpsMsg;
    }

    /**
     * Inflates gps_main: the GPS status message above the footer.
     */
    @NonNull
    public static GpsMainBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, parent is returned instead of the inflated view, and the
        // LinearLayout cast then applies to parent.
        View root = inflater.inflate(R.layout.gps_main, parent, attachToParent);
        return new GpsMainBinding((LinearLayout) root, root.findViewById(R.id.footer), root.findViewById(R.id.gps_msg), 0);
    }
}
