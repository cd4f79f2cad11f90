/*
 * Holds the views of a form field built from a MaterialButtonToggleGroup, three MaterialButtons
 * and a title and a description TextView. The constructor only stores the views it receives, and
 * nothing in this class finds them in a layout, so that lookup is left to the caller.
 */
package org.melravik.eyes.android.databinding;

import android.view.View;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

public final class FormsFieldBooleanBinding implements ViewBinding {
    @NonNull
    public final MaterialButtonToggleGroup btnGroup;
    @NonNull
    public final MaterialButton btnNegative;
    @NonNull
    public final MaterialButton btnPositive;
    @NonNull
    public final MaterialButton btnUnset;
    @NonNull
    public final TextView description;
    @NonNull
    public final TextView title;

    /**
     * No lookup or null check happens here, so each view must already be resolved, in the order
     * group, negative, positive, unset, description, title.
     */
    public FormsFieldBooleanBinding(@NonNull MaterialButtonToggleGroup btnGroup, @NonNull MaterialButton btnNegative, @NonNull MaterialButton btnPositive, @NonNull MaterialButton btnUnset, @NonNull TextView description, @NonNull TextView title) {
        this.btnGroup = btnGroup;
        this.btnNegative = btnNegative;
        this.btnPositive = btnPositive;
        this.btnUnset = btnUnset;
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
