package org.melravik.eyes.android.databinding;

import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of a multi-photo form field; the counter views show how many photos were taken.
 */
public final class FormsFieldPhotoCollectionBinding implements ViewBinding {
    @NonNull
    public final Button btnTakePhoto;
    @NonNull
    public final TextView counter;
    @NonNull
    public final TextView counterStatic;
    @NonNull
    public final TextView description;
    @NonNull
    public final TextView optional;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView txtError;

    /**
     * Every argument is stored unchanged; none may be null.
     */
    public FormsFieldPhotoCollectionBinding(@NonNull Button btnTakePhoto, @NonNull TextView counter, @NonNull TextView counterStatic, @NonNull TextView description, @NonNull TextView optional, @NonNull TextView title, @NonNull TextView txtError) {
        this.btnTakePhoto = btnTakePhoto;
        this.counter = counter;
        this.counterStatic = counterStatic;
        this.description = description;
        this.optional = optional;
        this.title = title;
        this.txtError = txtError;
    }
}
