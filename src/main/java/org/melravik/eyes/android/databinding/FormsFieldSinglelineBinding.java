/*
 * Holds the TextInputLayout, its TextInputEditText and the description and optional TextViews of a
 * single-line text field. The constructor stores them as given.
 */
package org.melravik.eyes.android.databinding;

import android.view.View;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FormsFieldSinglelineBinding implements ViewBinding {
    @NonNull
    public final TextView description;
    @NonNull
    public final TextInputLayout inputHolder;
    @NonNull
    public final TextView optional;
    @NonNull
    public final TextInputEditText textInput;

    /**
     * Views must be resolved by the caller, and the two TextViews rely on their position to land
     * in the right field.
     */
    public FormsFieldSinglelineBinding(@NonNull TextView description, @NonNull TextInputLayout inputHolder, @NonNull TextView optional, @NonNull TextInputEditText textInput) {
        this.description = description;
        this.inputHolder = inputHolder;
        this.optional = optional;
        this.textInput = textInput;
    }

    private View root;

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
