/*
 * Holds only the title and description TextViews of a form field, stored as given by the
 * constructor.
 */
package org.melravik.eyes.android.databinding;

import android.view.View;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FormsFieldUnknownBinding implements ViewBinding {
    @NonNull
    public final TextView description;
    @NonNull
    public final TextView title;

    /**
     * Both arguments are TextViews, so description must come first and title second.
     */
    public FormsFieldUnknownBinding(@NonNull TextView description, @NonNull TextView title) {
        this.description = description;
        this.title = title;
    }

    private View root;

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
