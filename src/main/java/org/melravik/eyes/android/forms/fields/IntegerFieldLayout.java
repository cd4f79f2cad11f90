/*
 * Builds the form row for a whole-number field: it inflates the integer layout, binds its four
 * child views, sets the hint, the optional marker and the description, and watches text changes
 * only on required fields. getActualData reads the typed text as an Int and sends JSON null when
 * that fails. restoreData passes any stored value to onFieldChanged and writes it into the input
 * only when it is a whole number within int range.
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
import kotlinx.serialization.json.internal.JsonDecodingException;

import org.melravik.eyes.android.R;
import org.melravik.eyes.android.databinding.FormsFieldIntegerBinding;
import org.melravik.eyes.forms.fields.IntegerField;

public final class IntegerFieldLayout extends FieldLayout {
    public final IntegerField field;
    public final FormsFieldIntegerBinding binding;

    @Override
    public IntegerField getField() {
        return field;
    }
    public FormsFieldIntegerBinding getBinding() {
        return binding;
    }

    @Override
    public JsonPrimitive getActualData() {
        // toIntOrNull turns "12" into 12, while "", "1.5" or "3000000000" give null, which is sent
        // as JSON null.
        return JsonElementKt.JsonPrimitive(StringsKt.toIntOrNull(String.valueOf(getBinding().textInput.getText())));
    }

    @Override
    public final void restoreData(JsonElement value) {
        // onFieldChanged runs before the type check, so non-primitive values reach it too.
        onFieldChanged(value);
        if (!(value instanceof JsonPrimitive)) {
            return;
        }

        TextView textInput = getBinding().textInput;
        String jsonStr = ((JsonPrimitive)value).getContent();
        Integer candidate = null;

        try {
            // The content is read as a whole number; anything else leaves the input unchanged.
            Long code = StringsKt.toLongOrNull(jsonStr);
            // Values outside the int range are not restored
            if (code != null && code >= Integer.MIN_VALUE && code <= Integer.MAX_VALUE) {
                // Example: content "3000000000" parses as a long but exceeds Integer.MAX_VALUE
                // (2147483647), so the input keeps its old text.
                candidate = Integer.valueOf((int)code.longValue());
            }
        } catch (JsonDecodingException e) {
            candidate = null;
        }

        // The text is replaced only when a candidate was parsed; otherwise whatever the user typed
        // stays.
        if (candidate != null) {
            String restoreText = candidate.toString();
            if (restoreText != null) {
                textInput.setText(restoreText);
            }
        }
    }

    @Override
    public final void displayError() {
        // The same empty-field message is shown for any invalid value.
        getBinding().inputHolder.setError(getContext().getString(R.string.forms_error_fieldempty));
    }

    public IntegerFieldLayout(Context context, IntegerField field) {
        super(context, field);
        this.field = field;
        // Inflating with this as the root attaches the layout's children here, so the lookups
        // below can find them.
        LayoutInflater.from(this.getContext()).inflate(R.layout.forms_field_integer, this);
        // i tracks the id being looked up, so each failure message names the view the layout
        // lacks.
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
                        // The binding is created only once all four views exist.
                        binding = new FormsFieldIntegerBinding(description, inputHolder, optional, textInput);
                        TextInputLayout inputHolderView = this.getBinding().inputHolder;
                        inputHolderView.setHint(getField().getTitle());
                        if (getField().optional) {
                            this.getBinding().optional.setVisibility(View.VISIBLE);
                        }

                        // The description is shown only when non-null and not blank.
                        if (getField().getDescription() != null && !StringsKt.isBlank(this.getField().getDescription())) {
                            TextView textViewDesc = this.getBinding().description;
                            textViewDesc.setVisibility(View.VISIBLE);
                            textViewDesc.setText(getField().getDescription());
                        }

                        // The text watcher is attached only to required fields.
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
