/*
 * Base view for one form field: newInstance picks the subclass for a field's type, and each
 * subclass supplies getActualData and displayError. Once attached to a window, the layout
 * registers with the ConditionsManager held by the shared FormViewModel, which then calls
 * onStateChanged to show or hide it. Value changes flow the other way, through onFieldChanged to
 * the handler of the element that contains the field. getData and showErrorIfInvalid treat an
 * inactive field as holding JSON null.
 */
package org.melravik.eyes.android.forms.fields;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import org.melravik.eyes.android.forms.ConditionsManager;

import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonNull;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import org.melravik.eyes.android.util.InsetsKt;

import org.melravik.eyes.android.forms.FormViewModel;
import org.melravik.eyes.forms.FormKt;
import org.melravik.eyes.forms.Form;
import org.melravik.eyes.forms.FormElement;
import org.melravik.eyes.forms.conditionals.ConditionalUiHandler;
import org.melravik.eyes.forms.conditionals.ContainerConditionHandler;
import org.melravik.eyes.forms.fields.*;

public abstract class FieldLayout extends ConstraintLayout implements ConditionalUiHandler {
    public final FormField field;
    public final Lazy lazyVm;
    /**
     * fieldGroupId is passed along when registering and notifying; it stays null until
     * setFieldGroupId is called.
     */
    public String fieldGroupId;

    public FieldLayout(Context context, FormField field) {
      super(context);


      this.field = field;
      // The view model is resolved on the first getVm call. It belongs to the parent of the
      // fragment that hosts this view, so every field in that fragment shares one FormViewModel.
      // findFragment throws if the view is not inside a fragment at that point.
      this.lazyVm = LazyKt.lazy(() -> new ViewModelProvider(FragmentManager.findFragment(this).requireParentFragment()).get(FormViewModel.class));

        // The layout fills the width, wraps the height and gets a bottom margin from
        // dpToPixels(16).
        ViewGroup.LayoutParams layoutParams = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        ((MarginLayoutParams) layoutParams).bottomMargin = InsetsKt.dpToPixels(16.0F, getContext());
        setLayoutParams(layoutParams);
    }

    public abstract JsonElement getActualData();

    public abstract void displayError();

    public FormField getField() {
        return this.field;
    }

    public final FormViewModel getVm() {
        return ((FormViewModel) this.lazyVm.getValue());
    }

    public final JsonElement getData() {
        if (getField().isActive()) return getActualData();
        else {
            return JsonNull.INSTANCE;
        }
    }

    public void restoreData(JsonElement data) {
        onFieldChanged(data);
    }

    @Override
    public final void onStateChanged(String fieldId, boolean isActive) {
        Intrinsics.checkNotNullParameter(fieldId, "id");
        // Calls for other field ids are ignored.
        if (!Intrinsics.areEqual(fieldId, getField().getId())) return;
        // GONE rather than INVISIBLE, so a hidden field takes up no space.
        setVisibility(isActive ? View.VISIBLE : View.GONE);
        // Uses the isActive argument, not getField().isActive(), to choose between the current
        // value and JSON null.
        onFieldChanged(isActive ? getActualData() : JsonNull.INSTANCE);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        ConditionsManager conditionsManager = getVm().conditionsManager;
        // conditionsManager must be set on the view model before the field is attached; otherwise
        // a Kotlin UninitializedPropertyAccessException is thrown.
        if (conditionsManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("conditionsManager");
            throw null;
        }

        conditionsManager.registerUiHandler(getField().getId(), fieldGroupId, this);
    }

    public final void onFieldChanged(JsonElement newData) {
        Intrinsics.checkNotNullParameter(newData, "newData");

        ConditionsManager conditionsManager = getVm().conditionsManager;
        String id = null;
        if (conditionsManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("conditionsManager");
            throw null;
        }

        String fieldId = getField().getId();
        String fieldGroupId = this.fieldGroupId;
        Intrinsics.checkNotNullParameter(fieldId, "fieldId");

        Map handlers = conditionsManager.handlers;
        Form form = conditionsManager.form;

        // Notify the condition handler of the containing element
        FormElement parent = FormKt.findParentOf(form, fieldId);
        // If there is no parent, the parent's id is null, or no handler is registered under that
        // id, the method ends without notifying anyone. A handler found under that id must be a
        // ContainerConditionHandler, or the cast throws.
        if (parent != null) {
            id = parent.getId();
            if (id != null) {
                ContainerConditionHandler parentHandler = (ContainerConditionHandler) handlers.get(id);
                if (parentHandler != null) {
                    // The field's group id is passed along with the change as it is, null
                    // included.
                    parentHandler.onChildChanged(fieldId, newData, fieldGroupId);
                }
            }
        }
    }

    public final void showErrorIfInvalid() {
        // Validates getData, so an inactive field is checked as JSON null.
        if (!getField().isDataValid(getData())) displayError();
    }

    public final String getFieldGroupId() {
        return fieldGroupId;
    }

    public final void setFieldGroupId(String fieldGroupId) {
        this.fieldGroupId = fieldGroupId;
    }

    /**
     * The layout that shows and edits a field of this kind.
     */
    public static FieldLayout newInstance(Context context, FormField field) {
        // The first matching instanceof wins, so a field type that extends another listed type has
        // to stay above it.
        if (field instanceof BooleanField) return new BooleanFieldLayout(context, (BooleanField) field);
        if (field instanceof DateField) return new DateFieldLayout(context, (DateField) field);
        if (field instanceof DetailsField) return new DetailsFieldLayout(context, (DetailsField) field);
        if (field instanceof DynamicListField) return new DynamicListFieldLayout(context, (DynamicListField) field);
        if (field instanceof FloatField) return new FloatFieldLayout(context, (FloatField) field);
        if (field instanceof IntegerField) return new IntegerFieldLayout(context, (IntegerField) field);
        if (field instanceof MultiLineField) return new MultiLineFieldLayout(context, (MultiLineField) field);
        if (field instanceof MultiSelectField) return new MultiSelectFieldLayout(context, (MultiSelectField) field);
        if (field instanceof PhotoCollectionField) return new PhotoCollectionFieldLayout(context, (PhotoCollectionField) field);
        if (field instanceof PhotoField) return new PhotoFieldLayout(context, (PhotoField) field);
        if (field instanceof SelectField) return new SelectFieldLayout(context, (SelectField) field);
        if (field instanceof SingleLineField) return new SingleLineFieldLayout(context, (SingleLineField) field);
        // Any type not matched above must be an UnknownField; anything else fails here with
        // ClassCastException.
        return new UnknownFieldLayout(context, (UnknownField) field);
    }
}
