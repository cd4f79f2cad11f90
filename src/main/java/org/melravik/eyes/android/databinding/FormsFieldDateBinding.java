/*
 * Binds the views of the forms_field_date merge layout, either from an existing tree or by
 * inflating into a parent. inflate adds the layout's children to parent and then calls bind on
 * parent. bind looks up the four children by ID, passes them to the constructor and records the
 * root that getRoot returns.
 */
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

public final class FormsFieldDateBinding implements ViewBinding {
    @NonNull
    public final TextView description;
    @NonNull
    public final TextInputLayout inputHolder;
    @NonNull
    public final TextView optional;
    @NonNull
    public final TextInputEditText textInput;

    public FormsFieldDateBinding(@NonNull TextView description, @NonNull TextInputLayout inputHolder, @NonNull TextView optional, @NonNull TextInputEditText textInput) {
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
    public static FormsFieldDateBinding bind(@NonNull View root) {
        // findViewById searches root and everything beneath it and returns null for an absent ID,
        // and those results reach the constructor unchecked.
        FormsFieldDateBinding binding = new FormsFieldDateBinding(root.findViewById(R.id.description), root.findViewById(R.id.input_holder), root.findViewById(R.id.optional), root.findViewById(R.id.text_input));
        // root is set after construction because the constructor takes only the child views.
        binding.root = root;
        return binding;
    }

    /**
     * Inflates forms_field_date (a merge layout) into parent and binds its views.
     */
    @NonNull
    public static FormsFieldDateBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Passing a parent with no attach flag attaches the inflated children to it, which a merge
        // layout requires.
        inflater.inflate(R.layout.forms_field_date, parent);
        // A merge layout has no root view of its own, so parent serves as the binding's root.
        return bind(parent);
    }
}
