package org.melravik.eyes.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.melravik.eyes.android.R;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of a multi-select form field; the options go into container, and txtError shows
 * validation messages.
 */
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
     * Every argument is stored unchanged; none may be null.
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

    @NonNull
    public static FormsFieldMultiselectBinding bind(@NonNull View root) {
        FormsFieldMultiselectBinding binding = new FormsFieldMultiselectBinding(root.findViewById(R.id.container), root.findViewById(R.id.description), root.findViewById(R.id.title), root.findViewById(R.id.txt_error));
        binding.root = root;
        return binding;
    }

    /**
     * Inflates forms_field_multiselect (a merge layout) into parent and binds its views.
     */
    @NonNull
    public static FormsFieldMultiselectBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        inflater.inflate(R.layout.forms_field_multiselect, parent);
        return bind(parent);
    }
}
