/*
 * View binding for the main menu. inflate inflates main_menu and passes its root, plus the views
 * found under btn_container, project_chooser, project_spinner and txt_message, to the ViewGroup
 * constructor. bind instead checks a given view for four required children and fails on the first
 * one missing. Three constructors fill the same five fields, each with its own parameter types and
 * order.
 */
package org.melravik.eyes.android.databinding;

import android.view.LayoutInflater;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import org.melravik.eyes.android.R;
import org.melravik.eyes.android.forms.fields.DynamicListFieldElement;

public final class MainMenuBinding implements ViewBinding {

    public final View rootView;

    public final View btnContainer;

    public final View projectChooser;

    public final TextView txtMessage;

    public final View projectSpinner;

    /**
     * Assigns each argument to the field of the same name; all three constructors take five
     * arguments, so the argument types decide which one runs.
     */
    public MainMenuBinding(View rootView, Button btnContainer, ImageView projectChooser, TextView txtMessage, TextView projectSpinner) {
        this.rootView = rootView;
        this.btnContainer = btnContainer;
        this.projectChooser = projectChooser;
        this.txtMessage = txtMessage;
        this.projectSpinner = projectSpinner;
    }

    public static MainMenuBinding bind(View view) {
        // id always holds the id of the child being looked up, so when a lookup fails the
        // exception below can name that child.
        int id;
        missingId: {
            id = R.id.btn_delete;
            ImageButton btn_delete = (ImageButton) ViewBindings.findChildViewById(view, id);
            if (btn_delete != null) {
                id = R.id.container;
                LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(view, id);
                if (container != null) {
                    id = R.id.header;
                    LinearLayout header = (LinearLayout) ViewBindings.findChildViewById(view, id);
                    if (header != null) {
                        id = R.id.number;
                        TextView number = (TextView) ViewBindings.findChildViewById(view, id);
                        if (number != null) {
                            // This line is reached only when all four children exist; the given
                            // view must be a DynamicListFieldElement, or the cast throws
                            // ClassCastException.
                            return new MainMenuBinding((DynamicListFieldElement) view, btn_delete, container, header, number);
                        }
                    }
                }
            }
            // Any failed lookup falls through to here and leaves the block, so the code after it
            // runs only on failure.
            break missingId;
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public MainMenuBinding(ViewGroup rootView, View btnContainer, View projectChooser, View projectSpinner,
            TextView txtMessage) {
        this.rootView = rootView;
        this.btnContainer = btnContainer;
        this.projectChooser = projectChooser;
        this.projectSpinner = projectSpinner;
        this.txtMessage = txtMessage;
    }

    public MainMenuBinding(DynamicListFieldElement projectChooser, ImageButton projectSpinner, LinearLayout rootView,
            LinearLayout btnContainer, TextView txtMessage) {
        this.projectChooser = projectChooser;
        this.projectSpinner = projectSpinner;
        this.rootView = rootView;
        this.btnContainer = btnContainer;
        this.txtMessage = txtMessage;
    }

    /**
     * Inflates main_menu: the launcher buttons' container, the project chooser with its spinner,
     * and the message.
     */
    public static MainMenuBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.main_menu, parent, attachToParent);
        // These lookups are not checked, so an id missing from main_menu leaves its field null
        // instead of throwing as bind does.
        return new MainMenuBinding((ViewGroup) root, (View) root.findViewById(R.id.btn_container), (View) root.findViewById(R.id.project_chooser),
                (View) root.findViewById(R.id.project_spinner), (TextView) root.findViewById(R.id.txt_message));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
