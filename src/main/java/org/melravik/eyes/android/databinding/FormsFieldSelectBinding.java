/*
 * Binds a field with a Spinner and title, description and error TextViews. bind looks up the four
 * children by ID under a root, builds the binding and keeps the root for getRoot.
 */
package org.melravik.eyes.android.databinding;

import android.view.View;

import org.melravik.eyes.android.R;

import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FormsFieldSelectBinding implements ViewBinding {
    @NonNull
    public final TextView description;
    @NonNull
    public final Spinner spinner;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView txtError;

    public FormsFieldSelectBinding(@NonNull TextView description, @NonNull Spinner spinner, @NonNull TextView title, @NonNull TextView txtError) {
        this.description = description;
        this.spinner = spinner;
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
    public static FormsFieldSelectBinding bind(@NonNull View root) {
        // Three lookups yield TextViews in the order description, title, txt_error around the
        // spinner, and each result is stored even if it is null.
        FormsFieldSelectBinding binding = new FormsFieldSelectBinding(root.findViewById(R.id.description), root.findViewById(R.id.spinner), root.findViewById(R.id.title), root.findViewById(R.id.txt_error));
        // Without this assignment, getRoot would have nothing to return for a bound view.
        binding.root = root;
        return binding;
    }
}
