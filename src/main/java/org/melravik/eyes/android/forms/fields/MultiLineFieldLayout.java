/*
 * Builds the form row for a multi-line text field: it inflates its layout, binds four child views,
 * sets the hint, the optional marker and the description, and watches text changes on required
 * fields. getActualData sends the typed text, or JSON null when it is blank. restoreData writes a
 * stored JSON string back into the input.
 */
package org.melravik.eyes.android.forms.fields;

import kotlin.text.StringsKt;
import androidx.viewbinding.ViewBindings;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonPrimitive;

import org.melravik.eyes.android.R;
import org.melravik.eyes.android.databinding.FormsFieldMultilineBinding;
import org.melravik.eyes.forms.fields.MultiLineField;

public final class MultiLineFieldLayout extends FieldLayout {
    public final MultiLineField field;
    public final FormsFieldMultilineBinding binding;

    @Override
    public MultiLineField getField() {
        return field;
    }
    public FormsFieldMultilineBinding getBinding() {
        return binding;
    }

    @Override
    public JsonPrimitive getActualData() {
        // Blank text, such as "   ", becomes null and is sent as JSON null. Any other text is sent
        // exactly as typed, with its surrounding whitespace kept.
        String text = StringsKt.isBlank(String.valueOf(getBinding().textInput.getText())) ? null : String.valueOf(getBinding().textInput.getText());
        return JsonElementKt.JsonPrimitive(text);
    }

    @Override
    public final void restoreData(JsonElement value) {
        // onFieldChanged receives every value before the type checks below.
        this.onFieldChanged(value);
        if (!(value instanceof JsonPrimitive)) {
            return;
        }
        JsonPrimitive element = (JsonPrimitive)value;

        // Only string primitives are restored; number or boolean primitives leave the current text
        // unchanged.
        if (element.isString()) {
            TextView textInput = this.getBinding().textInput;
            String setContent = JsonElementKt.getContentOrNull(element);
            if (setContent == null) {
                return;
            }
            textInput.setText(setContent);
        }
    }

    @Override
    public final void displayError() {
        getBinding().inputHolder.setError(getContext().getString(R.string.forms_error_fieldempty));
    }

    public MultiLineFieldLayout(Context context, MultiLineField field) {
        super(context, field);
        this.field = field;
        // Inflating with this as the root puts the layout's children under this view for the
        // lookups below.
        LayoutInflater.from(getContext()).inflate(R.layout.forms_field_multiline, this);
        // i holds the id being looked up, so each failure message names the missing view.
        int i = R.id.description;
        TextView description = (TextView)ViewBindings.findChildViewById(this, i);

        if (description != null) {
            i = R.id.input_holder;
            TextInputLayout inputHolder = (TextInputLayout)ViewBindings.findChildViewById(this, i);

            if (inputHolder != null) {
                i = R.id.optional;
                TextView optional = (TextView)ViewBindings.findChildViewById(this, i);

                if (optional != null) {
                    i = R.id.text_input;
                    TextInputEditText textInput = (TextInputEditText)ViewBindings.findChildViewById(this, i);

                    if (textInput != null) {
                        // The binding exists only once all four views are found.
                        binding = new FormsFieldMultilineBinding(description, inputHolder, optional, textInput);
                        TextInputLayout inputHolderView = this.getBinding().inputHolder;
                        inputHolderView.setHint(getField().getTitle());
                        if (getField().optional) {
                            this.getBinding().optional.setVisibility(View.VISIBLE);
                        }

                        // Unlike the numeric fields, any non-null description is shown, even a
                        // blank one.
                        if (getField().getDescription() != null) {
                            this.getBinding().description.setVisibility(View.VISIBLE);
                            this.getBinding().description.setText(getField().getDescription());
                        }

                        // The text watcher is attached only when the field is required.
                        if (!getField().optional) {
                            TextView input = this.getBinding().textInput;
                            input.addTextChangedListener(new FieldTextWatcher(this));
                        }
                    } else {
                        throw new NullPointerException("Missing required view with ID: ".concat(this.getResources().getResourceName(i)));
                    }
                } else {
                    throw new NullPointerException("Missing required view with ID: ".concat(this.getResources().getResourceName(i)));
                }
            } else {
                throw new NullPointerException("Missing required view with ID: ".concat(this.getResources().getResourceName(i)));
            }
        } else {
            throw new NullPointerException("Missing required view with ID: ".concat(this.getResources().getResourceName(i)));
        }
    }
}
