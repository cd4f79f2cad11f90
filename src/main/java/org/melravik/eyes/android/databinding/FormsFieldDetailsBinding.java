package org.melravik.eyes.android.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds only a title and a description, so this field shows text and takes no input.
 */
public final class FormsFieldDetailsBinding implements ViewBinding {
    @NonNull
    public final TextView description;
    @NonNull
    public final TextView title;

    /**
     * Both views are stored as given and must be non-null.
     */
    public FormsFieldDetailsBinding(@NonNull TextView description, @NonNull TextView title) {
        this.description = description;
        this.title = title;
    }
}
