/*
 * Holds the views of a text-input field that also carries a Spinner, unitSelector, beside its
 * TextInputLayout and TextInputEditText, plus description and optional TextViews. The constructor
 * stores them as given.
 */
package org.melravik.eyes.android.databinding;

import android.view.View;

import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FormsFieldFloatBinding implements ViewBinding {
    @NonNull
    public final TextView description;
    @NonNull
    public final TextInputLayout inputHolder;
    @NonNull
    public final TextView optional;
    @NonNull
    public final TextInputEditText textInput;
    @NonNull
    public final Spinner unitSelector;

    /**
     * Five views in field order, each stored without a null check.
     */
    public FormsFieldFloatBinding(@NonNull TextView description, @NonNull TextInputLayout inputHolder, @NonNull TextView optional, @NonNull TextInputEditText textInput, @NonNull Spinner unitSelector) {
        this.description = description;
        this.inputHolder = inputHolder;
        this.optional = optional;
        this.textInput = textInput;
        this.unitSelector = unitSelector;
    }

    private View root;

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
