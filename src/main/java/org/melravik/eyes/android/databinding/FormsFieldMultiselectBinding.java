/*
 * Holds the views of a field whose options sit in a LinearLayout container, along with
 * description, title and error TextViews. The constructor stores them as given.
 */
package org.melravik.eyes.android.databinding;

import android.view.View;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FormsFieldMultiselectBinding implements ViewBinding {
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView description;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView txtError;

    /**
     * Three of the four arguments are TextViews, so only their order (description, title,
     * txtError) keeps them apart.
     */
    public FormsFieldMultiselectBinding(@NonNull LinearLayout container, @NonNull TextView description, @NonNull TextView title, @NonNull TextView txtError) {
        this.container = container;
        this.description = description;
        this.title = title;
        this.txtError = txtError;
    }

    private View root;

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
