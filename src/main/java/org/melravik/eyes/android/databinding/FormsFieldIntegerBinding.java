package org.melravik.eyes.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.melravik.eyes.android.R;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the views of an integer form field, with the same four views as the date and single-line
 * bindings.
 */
public final class FormsFieldIntegerBinding implements ViewBinding {
    @NonNull
    public final TextView description;
    @NonNull
    public final TextInputLayout inputHolder;
    @NonNull
    public final TextView optional;
    @NonNull
    public final TextInputEditText textInput;

    /**
     * Every argument is stored unchanged; none may be null.
     */
    public FormsFieldIntegerBinding(@NonNull TextView description, @NonNull TextInputLayout inputHolder, @NonNull TextView optional, @NonNull TextInputEditText textInput) {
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

    @NonNull
    public static FormsFieldIntegerBinding bind(@NonNull View root) {
        FormsFieldIntegerBinding binding = new FormsFieldIntegerBinding(root.findViewById(R.id.description), root.findViewById(R.id.input_holder), root.findViewById(R.id.optional), root.findViewById(R.id.text_input));
        binding.root = root;
        return binding;
    }

    /**
     * Inflates forms_field_integer (a merge layout) into parent and binds its views.
     */
    @NonNull
    public static FormsFieldIntegerBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        inflater.inflate(R.layout.forms_field_integer, parent);
        return bind(parent);
    }
}
