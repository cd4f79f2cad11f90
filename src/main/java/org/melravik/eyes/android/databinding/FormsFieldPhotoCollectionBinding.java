/*
 * Binds a field with one Button and six TextViews, two of them counters. bind looks each child up
 * by ID under a root view, passes them to the constructor in parameter order and then records that
 * root so getRoot can return it.
 */
package org.melravik.eyes.android.databinding;

import android.view.View;

import org.melravik.eyes.android.R;

import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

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

    public FormsFieldPhotoCollectionBinding(@NonNull Button btnTakePhoto, @NonNull TextView counter, @NonNull TextView counterStatic, @NonNull TextView description, @NonNull TextView optional, @NonNull TextView title, @NonNull TextView txtError) {
        this.btnTakePhoto = btnTakePhoto;
        this.counter = counter;
        this.counterStatic = counterStatic;
        this.description = description;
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
    public static FormsFieldPhotoCollectionBinding bind(@NonNull View root) {
        // Six of the seven lookups produce TextViews, so the argument order alone decides which
        // text lands in which field. An ID absent beneath root gives null for its field.
        FormsFieldPhotoCollectionBinding binding = new FormsFieldPhotoCollectionBinding(root.findViewById(R.id.btn_take_photo), root.findViewById(R.id.counter), root.findViewById(R.id.counter_static), root.findViewById(R.id.description), root.findViewById(R.id.optional), root.findViewById(R.id.title), root.findViewById(R.id.txt_error));
        // root is assigned after construction because the constructor has no slot for it.
        binding.root = root;
        return binding;
    }
}
