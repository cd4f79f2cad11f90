package org.melravik.eyes.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.melravik.eyes.android.R;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds only a title and a description, used where a field type has no input views.
 */
public final class FormsFieldUnknownBinding implements ViewBinding {
    @NonNull
    public final TextView description;
    @NonNull
    public final TextView title;

    /**
     * Both views are stored as given and must be non-null.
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

    @NonNull
    public static FormsFieldUnknownBinding bind(@NonNull View root) {
        FormsFieldUnknownBinding binding = new FormsFieldUnknownBinding(root.findViewById(R.id.description), root.findViewById(R.id.title));
        binding.root = root;
        return binding;
    }

    /**
     * Inflates forms_field_unknown (a merge layout) into parent and binds its views.
     */
    @NonNull
    public static FormsFieldUnknownBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        inflater.inflate(R.layout.forms_field_unknown, parent);
        return bind(parent);
    }
}
