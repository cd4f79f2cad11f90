/*
 * Binds a form field made of a Button, an ImageView and four TextViews. bind finds each child
 * under a given root by ID, builds the binding and then records that root for getRoot.
 */
package org.melravik.eyes.android.databinding;

import android.view.View;

import org.melravik.eyes.android.R;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FormsFieldPhotoBinding implements ViewBinding {
    @NonNull
    public final Button btnTakePhoto;
    @NonNull
    public final TextView description;
    @NonNull
    public final ImageView imgPhoto;
    @NonNull
    public final TextView optional;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView txtError;

    public FormsFieldPhotoBinding(@NonNull Button btnTakePhoto, @NonNull TextView description, @NonNull ImageView imgPhoto, @NonNull TextView optional, @NonNull TextView title, @NonNull TextView txtError) {
        this.btnTakePhoto = btnTakePhoto;
        this.description = description;
        this.imgPhoto = imgPhoto;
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
    public static FormsFieldPhotoBinding bind(@NonNull View root) {
        // Each lookup returns null when its ID is missing beneath root, and the value is stored
        // without a check. The lookup order must match the constructor's parameter order, since
        // four of them are TextViews.
        FormsFieldPhotoBinding binding = new FormsFieldPhotoBinding(root.findViewById(R.id.btn_take_photo), root.findViewById(R.id.description), root.findViewById(R.id.img_photo), root.findViewById(R.id.optional), root.findViewById(R.id.title), root.findViewById(R.id.txt_error));
        // root is stored afterwards because the constructor does not take it, and getRoot returns
        // this value.
        binding.root = root;
        return binding;
    }
}
