package org.melravik.eyes.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import org.melravik.eyes.android.R;

/**
 * Views of one entry of the form list (forms_list_element). The field names are those its caller
 * reads: recyclerView is the title, barrierBtn the preview text, btnAction the modification time,
 * btnBack the optional note, btnNext the submitted note and toolbar the unsupported note.
 */
public final class FormsListElementBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    @NonNull
    public final TextView recyclerView;
    @NonNull
    public final TextView barrierBtn;
    @NonNull
    public final TextView btnAction;
    @NonNull
    public final TextView btnBack;
    @NonNull
    public final TextView btnNext;
    @NonNull
    public final TextView toolbar;

    private FormsListElementBinding(@NonNull View root) {
        rootView = root;
        recyclerView = root.findViewById(R.id.title);
        barrierBtn = root.findViewById(R.id.description);
        btnAction = root.findViewById(R.id.modified);
        btnBack = root.findViewById(R.id.optional);
        btnNext = root.findViewById(R.id.submitted);
        toolbar = root.findViewById(R.id.unsupported);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FormsListElementBinding bind(@NonNull View root) {
        return new FormsListElementBinding(root);
    }
}
