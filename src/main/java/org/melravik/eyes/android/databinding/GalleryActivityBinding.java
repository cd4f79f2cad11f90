/*
 * Binds a layout with a toolbar, a list view, a barrier and back, action and next TextViews.
 * inflate builds gallery_activity without a parent and fills the fields with plain findViewById
 * lookups. bind takes another route: it requires six TextViews beneath an existing view and checks
 * each in turn. It then passes them, with the view cast to FormListElement, to the constructor,
 * and if any is absent it throws naming that child.
 */
package org.melravik.eyes.android.databinding;

import android.view.LayoutInflater;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import org.melravik.eyes.android.R;
import org.melravik.eyes.android.forms.FormListElement;

public final class GalleryActivityBinding implements ViewBinding {
    @NonNull
    public final View barrierBtn;
    @NonNull
    public final TextView btnAction;

    @NonNull
    public final TextView btnBack;
    @NonNull
    public final TextView btnNext;
    @NonNull
    public final ViewGroup rootView;
    @NonNull
    public final View recyclerView;
    @NonNull
    public final View toolbar;

    @NonNull
    public ViewGroup getRoot() {
        return this.rootView;
    }

    /**
     * Stores the views in the given order, and barrierBtn, recyclerView and toolbar accept any
     * View.
     */
    public GalleryActivityBinding(@NonNull ViewGroup rootView, @NonNull View barrierBtn, @NonNull TextView btnAction, @NonNull TextView btnBack, @NonNull TextView btnNext, @NonNull View recyclerView, @NonNull View toolbar) {
        this.rootView = rootView;
        this.barrierBtn = barrierBtn;
        this.btnAction = btnAction;
        this.btnBack = btnBack;
        this.btnNext = btnNext;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @NonNull
    public static GalleryActivityBinding bind(@NonNull View view) {
        // Tracks the ID of the child being looked up so the error names the missing one
        int missingId = R.id.description;
        // findChildViewById searches the children of view and their descendants, not view itself.
        // Each later lookup runs only after the one before it succeeds.
        TextView descriptionView = (TextView) ViewBindings.findChildViewById(view, R.id.description);
        if (descriptionView != null) {
            missingId = R.id.modified;
            TextView modifiedView = (TextView) ViewBindings.findChildViewById(view, R.id.modified);
            if (modifiedView != null) {
                missingId = R.id.optional;
                TextView optionalView = (TextView) ViewBindings.findChildViewById(view, R.id.optional);
                if (optionalView != null) {
                    missingId = R.id.submitted;
                    TextView submittedView = (TextView) ViewBindings.findChildViewById(view, R.id.submitted);
                    if (submittedView != null) {
                        missingId = R.id.title;
                        TextView titleView = (TextView) ViewBindings.findChildViewById(view, R.id.title);
                        if (titleView != null) {
                            missingId = R.id.unsupported;
                            TextView unsupportedView = (TextView) ViewBindings.findChildViewById(view, R.id.unsupported);
                            if (unsupportedView != null) {
                                // The six found views fill the constructor's slots in lookup
                                // order. The cast requires view to be a FormListElement, or
                                // ClassCastException is thrown.
                                return new GalleryActivityBinding((FormListElement) view, descriptionView, modifiedView, optionalView, submittedView, titleView, unsupportedView);
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null, and missingId then holds the first absent ID.
        // Example: description and modified are found but optional is not, so missingId is
        // R.id.optional and the message ends with that resource's name in the package:type/entry
        // form that getResourceName produces.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Inflates gallery_activity: the toolbar, the photo grid and the back, action and next buttons.
     */
    @NonNull
    public static GalleryActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attach false returns the layout's own root, so the ViewGroup cast
        // applies to it, and its XML layout params wait until it is added to a parent.
        View root = inflater.inflate(R.layout.gallery_activity, null, false);
        // These lookups are not null-checked, and a TextView cast throws ClassCastException if the
        // view under that ID is of another type.
        return new GalleryActivityBinding((ViewGroup) root, root.findViewById(R.id.barrier_btn), (TextView) root.findViewById(R.id.btn_action),
                (TextView) root.findViewById(R.id.btn_back), (TextView) root.findViewById(R.id.btn_next), root.findViewById(R.id.recycler_view),
                root.findViewById(R.id.toolbar));
    }
}
