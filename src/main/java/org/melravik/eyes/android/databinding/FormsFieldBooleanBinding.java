package org.melravik.eyes.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.melravik.eyes.android.R;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

/**
 * Holds the views of a yes/no form field, with a third button for the unset state.
 */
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
     * Each argument is stored unchanged in the field of the same name; none may be null.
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

    @NonNull
    public static FormsFieldBooleanBinding bind(@NonNull View root) {
        FormsFieldBooleanBinding binding = new FormsFieldBooleanBinding(root.findViewById(R.id.btn_group), root.findViewById(R.id.btn_negative), root.findViewById(R.id.btn_positive), root.findViewById(R.id.btn_unset), root.findViewById(R.id.description), root.findViewById(R.id.title));
        binding.root = root;
        return binding;
    }

    /**
     * Inflates forms_field_boolean (a merge layout) into parent and binds its views.
     */
    @NonNull
    public static FormsFieldBooleanBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        inflater.inflate(R.layout.forms_field_boolean, parent);
        return bind(parent);
    }
}
