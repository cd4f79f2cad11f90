package org.melravik.eyes.android.databinding;

import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of a single-choice form field backed by a Spinner.
 */
public final class FormsFieldSelectBinding implements ViewBinding {
    @NonNull
    public final TextView description;
    @NonNull
    public final Spinner spinner;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView txtError;

    /**
     * Every argument is stored unchanged; none may be null.
     */
    public FormsFieldSelectBinding(@NonNull TextView description, @NonNull Spinner spinner, @NonNull TextView title, @NonNull TextView txtError) {
        this.description = description;
        this.spinner = spinner;
        this.title = title;
        this.txtError = txtError;
    }
}
