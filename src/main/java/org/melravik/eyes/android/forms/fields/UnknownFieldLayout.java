/*
 * Renders a form field of unknown type and, according to the field's behavior, either shows its
 * title and description, hides the whole layout, or throws. The constructor inflates the layout
 * into this view, looks up the title and description text views, builds the binding from them and
 * then applies the behavior. The field contributes no data: its actual data is always JSON null
 * and displayError does nothing.
 */
package org.melravik.eyes.android.forms.fields;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import kotlinx.serialization.json.JsonNull;

import org.jetbrains.annotations.NotNull;
import org.melravik.eyes.android.R;
import org.melravik.eyes.android.databinding.FormsFieldUnknownBinding;
import org.melravik.eyes.forms.fields.UnknownField;
import org.melravik.eyes.forms.fields.UnknownField$Behavior;

public final class UnknownFieldLayout extends FieldLayout {
    @NotNull
    public final UnknownField field;
    @NotNull
    public final FormsFieldUnknownBinding binding;

    public UnknownFieldLayout(@NotNull Context context, @NotNull UnknownField field) {
        super(context, field);
        Intrinsics.checkNotNullParameter(field, "field");
        this.field = field;
        // Inflating with this view as the root attaches the children, so the lookups below can
        // find them.
        LayoutInflater.from(getContext()).inflate(R.layout.forms_field_unknown, this);
        // i holds the ID being looked up, so the exception at the end names whichever view was
        // missing.
        int i = R.id.description;
        TextView description = (TextView) ViewBindings.findChildViewById(this, R.id.description);
        if (description != null) {
            i = R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(this, R.id.title);
            if (title != null) {
                this.binding = new FormsFieldUnknownBinding(description, title);
                UnknownField$Behavior behavior = getField().behavior;
                switch (behavior) {
                    case DISPLAY: {
                        final TextView titleTextView = getBinding().title;
                        titleTextView.setText(getField().getTitle());
                        final String descriptionText = getField().getDescription();
                        // The description is shown only when it is non-null and not blank;
                        // whitespace-only text counts as blank, and the view then keeps its
                        // visibility from the layout.
                        if (descriptionText != null && !StringsKt.isBlank(descriptionText)) {
                            final TextView descriptionTextView = getBinding().description;
                            descriptionTextView.setVisibility(View.VISIBLE);
                            descriptionTextView.setText(getField().getDescription());
                        }
                        break;
                    }
                    case HIDE:
                        // GONE also removes the field from the form's layout space, unlike
                        // INVISIBLE.
                        this.setVisibility(View.GONE);
                        break;
                    case FAIL:
                        // FAIL fields are treated as an error if they reach this constructor at
                        // all.
                        throw new IllegalStateException("Failing unknown field (" + getField().getTitle()
                                + ") should not have been initialized");
                    default:
                        break;
                }
                // Returning here skips the missing-view exception below, once the final binding
                // field has been assigned.
                return;
            }
        }
        // Reached only when one of the two view lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(i)));
    }

    @Override
    public JsonNull getActualData() {
        return JsonNull.INSTANCE;
    }
    @NotNull
    public FormsFieldUnknownBinding getBinding() {
        return this.binding;
    }

    @Override
    @NotNull
    public UnknownField getField() {
        return this.field;
    }
    @Override
    public final void displayError() {
    }


}
