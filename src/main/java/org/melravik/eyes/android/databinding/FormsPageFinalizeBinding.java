/*
 * Binds a ScrollView-rooted page with close, delete, save-draft and submit Buttons and a
 * constraint Group named grpDraft. inflate builds forms_page_finalize and passes it to bind. bind
 * casts the view to ScrollView and looks up the five children by ID.
 */
package org.melravik.eyes.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.melravik.eyes.android.R;

import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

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
     * The narrower ScrollView return type lets callers use the root as a ScrollView without
     * casting.
     */
    @NonNull
    public ScrollView getRoot() {
        return this.rootView;
    }

    public FormsPageFinalizeBinding(@NonNull ScrollView rootView, @NonNull Button btnClose, @NonNull Button btnDelete, @NonNull Button btnSaveDraft, @NonNull Button btnSubmit, @NonNull Group grpDraft) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.btnDelete = btnDelete;
        this.btnSaveDraft = btnSaveDraft;
        this.btnSubmit = btnSubmit;
        this.grpDraft = grpDraft;
    }

    @NonNull
    public static FormsPageFinalizeBinding bind(@NonNull View root) {
        // A root that is not a ScrollView makes the cast throw ClassCastException. The four Button
        // lookups share a type, so their order must match the constructor's.
        FormsPageFinalizeBinding binding = new FormsPageFinalizeBinding((ScrollView) root, root.findViewById(R.id.btn_close), root.findViewById(R.id.btn_delete), root.findViewById(R.id.btn_save_draft), root.findViewById(R.id.btn_submit), root.findViewById(R.id.grp_draft));
        return binding;
    }

    @NonNull
    public static FormsPageFinalizeBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, the inflater returns parent, so bind then casts parent rather
        // than the inflated ScrollView.
        return bind(inflater.inflate(R.layout.forms_page_finalize, parent, attachToParent));
    }
}
