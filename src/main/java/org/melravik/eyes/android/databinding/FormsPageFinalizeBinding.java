package org.melravik.eyes.android.databinding;

import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of the last form page, with close, delete, save-draft and submit actions;
 * grpDraft groups the draft-related views.
 */
public final class FormsPageFinalizeBinding implements ViewBinding {
    @NonNull
    public final Button btnClose;
    @NonNull
    public final Button btnDelete;
    @NonNull
    public final Button btnSaveDraft;
    @NonNull
    public final Button btnSubmit;
    @NonNull
    public final ScrollView rootView;
    @NonNull
    public final Group grpDraft;

    /**
     * Returns the ScrollView passed to the constructor.
     */
    @NonNull
    public ScrollView getRoot() {
        return this.rootView;
    }

    /**
     * Every argument is stored unchanged; none may be null.
     */
    public FormsPageFinalizeBinding(@NonNull ScrollView rootView, @NonNull Button btnClose, @NonNull Button btnDelete, @NonNull Button btnSaveDraft, @NonNull Button btnSubmit, @NonNull Group grpDraft) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.btnDelete = btnDelete;
        this.btnSaveDraft = btnSaveDraft;
        this.btnSubmit = btnSubmit;
        this.grpDraft = grpDraft;
    }
}
