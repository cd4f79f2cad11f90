/*
 * Lets the user answer a boolean form field with a three-button toggle group: yes, no, and an
 * unset button that is shown only for optional fields. The constructor inflates the layout into
 * this view, binds its children and registers itself as the group's listener. After that, each
 * checked-state change updates the button strokes and reports the value through onFieldChanged.
 * getActualData maps the checked button to true, false or JSON null, and restoreData checks the
 * matching button from saved JSON.
 */
package org.melravik.eyes.android.forms.fields;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonPrimitive;
import kotlin.text.StringsKt;

import org.melravik.eyes.android.R;
import org.melravik.eyes.android.databinding.FormsFieldBooleanBinding;
import org.melravik.eyes.forms.fields.BooleanField;

public final class BooleanFieldLayout extends FieldLayout implements MaterialButtonToggleGroup.OnButtonCheckedListener {
    public final FormsFieldBooleanBinding binding;
    public final BooleanField field;

    public BooleanFieldLayout(Context context, final BooleanField field) {
        super(context, field);
        this.field = field;
        LayoutInflater.from(getContext()).inflate(R.layout.forms_field_boolean, this);
        // id tracks the child currently being looked up, so if a lookup returns null the exception
        // at the end names that child.
        int id = R.id.btn_group;
        MaterialButtonToggleGroup btnGroup = (MaterialButtonToggleGroup) ViewBindings.findChildViewById(this, id);
        if (btnGroup != null) {
            id = R.id.btn_negative;
            MaterialButton btnNegative = (MaterialButton) ViewBindings.findChildViewById(this, id);
            if (btnNegative != null) {
                id = R.id.btn_positive;
                MaterialButton btnPositive = (MaterialButton) ViewBindings.findChildViewById(this, id);
                if (btnPositive != null) {
                    id = R.id.btn_unset;
                    MaterialButton btnUnset = (MaterialButton) ViewBindings.findChildViewById(this, id);
                    if (btnUnset != null) {
                        id = R.id.description;
                        TextView description = (TextView) ViewBindings.findChildViewById(this, id);
                        if (description != null) {
                            id = R.id.title;
                            TextView title = (TextView) ViewBindings.findChildViewById(this, id);
                            if (title != null) {
                                binding = new FormsFieldBooleanBinding(btnGroup, btnNegative, btnPositive, btnUnset,
                                        description, title);
                                // The unset button is made visible only for optional fields;
                                // otherwise it keeps the visibility the layout gives it.
                                if (getField().getOptional()) {
                                    getBinding().btnUnset.setVisibility(View.VISIBLE);
                                }
                                getBinding().title.setText(getField().getTitle());
                                final String descriptionText = getField().getDescription();
                                // A description that is null, empty or only whitespace leaves the
                                // description view as the layout set it.
                                if (descriptionText != null && !StringsKt.isBlank(descriptionText)) {
                                    getBinding().description.setVisibility(View.VISIBLE);
                                    getBinding().description.setText(getField().getDescription());
                                }
                                // The listener is registered after all setup, so it fires only for
                                // later checks, including those made by restoreData.
                                getBinding().btnGroup.addOnButtonCheckedListener(this);
                                return;
                            }
                        }
                    }
                }
            }
        }
        String resourceName = getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    public FormsFieldBooleanBinding getBinding() {
        return this.binding;
    }

    @Override
    public BooleanField getField() {
        return this.field;
    }

    @Override
    public void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
        // Strokes are recomputed from every button's current state rather than from checkedId and
        // isChecked, so the thick 5 stroke ends up only on checked buttons, whichever event
        // arrived.
        getBinding().btnPositive.setStrokeWidth(getBinding().btnPositive.isChecked() ? 5 : 1);
        getBinding().btnNegative.setStrokeWidth(getBinding().btnNegative.isChecked() ? 5 : 1);
        getBinding().btnUnset.setStrokeWidth(getBinding().btnUnset.isChecked() ? 5 : 1);

        // getData reports JSON null while the field is inactive, whatever button is checked.
        onFieldChanged(getData());
    }

    @Override
    public JsonPrimitive getActualData() {
        Boolean result = null;
        int checkedId = getBinding().btnGroup.getCheckedButtonId();
        if (checkedId == R.id.btn_positive) {
            result = true;
        }
        if (checkedId == R.id.btn_negative) {
            result = false;
        }

        // The unset button and no selection at all both end here as JsonNull, since neither id
        // matches.
        return result == null ? JsonNull.INSTANCE : JsonElementKt.JsonPrimitive(result);
    }

    @Override
    public void restoreData(JsonElement data) {
        super.restoreData(data);
        // JsonNull is itself a JsonPrimitive, so it passes this check; its content "null" then
        // parses to null, and no button is checked.
        if (!(data instanceof JsonPrimitive)) return;
        JsonPrimitive jsonPrimitive = (JsonPrimitive) data;
        // Strict parsing accepts only exactly "true" or "false"; any other text, "True" included,
        // yields null and leaves the checked state as it was.
        Boolean restoredData = StringsKt.toBooleanStrictOrNull(jsonPrimitive.getContent());
        if (Intrinsics.areEqual(restoredData, true)) {
            // When check changes the selection it fires onButtonChecked, which reports the value
            // again after super.restoreData already did.
            getBinding().btnGroup.check(R.id.btn_positive);
        } else if (Intrinsics.areEqual(restoredData, false)) {
            getBinding().btnGroup.check(R.id.btn_negative);
        }
    }

    @Override
    public void displayError() {

    }
}
