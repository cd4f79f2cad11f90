package org.melravik.eyes.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.melravik.eyes.android.R;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of a form field whose elements are added at run time into elementList.
 */
public final class FormsFieldDynamiclistBinding implements ViewBinding {
    @NonNull
    public final Button btnAddElement;
    /**
     * Paired with counterStatic; this one is the text that changes as the element count changes.
     */
    @NonNull
    public final TextView counter;
    @NonNull
    public final TextView counterStatic;
    @NonNull
    public final TextView description;
    @NonNull
    public final LinearLayout elementList;
    @NonNull
    public final TextView optional;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView txtError;

    /**
     * Every argument is stored unchanged; none may be null.
     */
    public FormsFieldDynamiclistBinding(@NonNull Button btnAddElement, @NonNull TextView counter, @NonNull TextView counterStatic, @NonNull TextView description, @NonNull LinearLayout elementList, @NonNull TextView optional, @NonNull TextView title, @NonNull TextView txtError) {
        this.btnAddElement = btnAddElement;
        this.counter = counter;
        this.counterStatic = counterStatic;
        this.description = description;
        this.elementList = elementList;
        this.optional = optional;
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
    public static FormsFieldDynamiclistBinding bind(@NonNull View root) {
        FormsFieldDynamiclistBinding binding = new FormsFieldDynamiclistBinding(root.findViewById(R.id.btn_add_element), root.findViewById(R.id.counter), root.findViewById(R.id.counter_static), root.findViewById(R.id.description), root.findViewById(R.id.element_list), root.findViewById(R.id.optional), root.findViewById(R.id.title), root.findViewById(R.id.txt_error));
        binding.root = root;
        return binding;
    }

    /**
     * Inflates forms_field_dynamiclist (a merge layout) into parent and binds its views.
     */
    @NonNull
    public static FormsFieldDynamiclistBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        inflater.inflate(R.layout.forms_field_dynamiclist, parent);
        return bind(parent);
    }
}
