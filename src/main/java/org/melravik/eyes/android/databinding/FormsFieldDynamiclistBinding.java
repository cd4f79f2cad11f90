/*
 * Holds the views of a list field whose entries sit in a LinearLayout: an add Button, two counter
 * TextViews, description, optional and title texts, and an error text. The constructor only stores
 * what it is given, and no method in this class looks the views up.
 */
package org.melravik.eyes.android.databinding;

import android.view.View;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FormsFieldDynamiclistBinding implements ViewBinding {
    @NonNull
    public final Button btnAddElement;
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
     * Arguments follow field order, and five of the eight are TextViews, so swapping two of them
     * still compiles and binds them the wrong way round.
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
}
