package org.melravik.eyes.android.forms.fields;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.core.widgets.ConstraintWidgetContainer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintLayout$Measurer;
import androidx.core.os.BundleKt;
import androidx.viewbinding.ViewBinding;

import com.google.crypto.tink.subtle.RsaSsaPkcs1SignJce;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import kotlin.SynchronizedLazyImpl;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonNull;

import okhttp3.RequestBody;

import okio.Okio;

import org.melravik.eyes.android.forms.FormViewModel;
import org.melravik.eyes.android.gps.GpsFragment$viewModel$2;
import org.melravik.eyes.forms.Form;
import org.melravik.eyes.forms.FormElement;
import org.melravik.eyes.forms.conditionals.ConditionalUiHandler;
import org.melravik.eyes.forms.conditionals.ContainerConditionHandler;
import org.melravik.eyes.forms.fields.FormField;

/**
 * Base for form field views: links a FormField to the condition system so visibility and data
 * changes reach the containing element's handler.
 */
public abstract class FieldLayout extends ConstraintLayout implements ConditionalUiHandler {
    public final FormField field;
    public final SynchronizedLazyImpl vm$delegate;
    public String fieldGroupId;

    public FieldLayout(Context context, FormField field) {
      // The ConstraintLayout state below is assigned directly and then init is called, all before
      // the field is stored.
      super(context);

      // Default ConstraintLayout state
      mChildrenByIds = new SparseArray<>();
      mConstraintHelpers = new ArrayList<>(4);
      mLayoutWidget = new ConstraintWidgetContainer();
      mMinWidth = 0;
      mMinHeight = 0;
      mMaxWidth = Integer.MAX_VALUE;
      mMaxHeight = Integer.MAX_VALUE;
      mDirtyHierarchy = true;
      mOptimizationLevel = 257;
      mConstraintSet = null;
      mConstraintLayoutSpec = null;
      mConstraintSetId = -1;
      mDesignIds = new HashMap<>();
      mTempMapIdToWidget = new SparseArray<>();
      mMeasurer = new ConstraintLayout$Measurer(this, this);
      mOnMeasureWidthMeasureSpec = 0;
      mOnMeasureHeightMeasureSpec = 0;
      init(null, 0);

      this.field = field;
      // The view model is resolved lazily, on first getVm call, not at construction.
      this.vm$delegate = new SynchronizedLazyImpl(new GpsFragment$viewModel$2(2, this));

        ViewGroup.LayoutParams layoutParams = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        ((MarginLayoutParams) layoutParams).bottomMargin = Okio.dpToPixels(16.0F, getContext());
        setLayoutParams(layoutParams);
    }

    public abstract ViewBinding getBinding();

    public abstract JsonElement getActualData();

    public abstract void displayError();

    public FormField getField() {
        return this.field;
    }

    public final FormViewModel getVm() {
        return ((FormViewModel) this.vm$delegate.getValue());
    }

    public final JsonElement getData() {
        // Inactive fields always report JsonNull, whatever their widgets show.
        if (getField().isActive) return getActualData();
        else {
            return JsonNull.INSTANCE;
        }
    }

    /**
     * Subclasses call this first so the restored value is propagated even before their widgets are
     * updated.
     */
    public void restoreData(JsonElement data) {
        onFieldChanged(data);
    }

    @Override
    public final void onStateChanged(String chField, boolean isActive) {
        Intrinsics.checkNotNullParameter(chField, "id");
        // Events for other field IDs are ignored; only this field's ID changes its visibility.
        if (!Intrinsics.areEqual(chField, getField().getId())) return;
        setVisibility(isActive ? View.VISIBLE : View.GONE);
        // Hidden fields report JsonNull to their parent, so conditions see them as empty.
        onFieldChanged(isActive ? getActualData() : JsonNull.INSTANCE);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration needs conditionsManager already set on the view model; attaching earlier
        // throws.
        RsaSsaPkcs1SignJce conditionsManager = getVm().conditionsManager;
        if (conditionsManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("conditionsManager");
            throw null;
        }

        conditionsManager.registerUiHandler(getField().getId(), fieldGroupId, this);
    }

    /**
     * Forwards the change only to the handler of the element directly containing this field;
     * nothing happens if there is no parent, parent ID or registered handler.
     */
    public final void onFieldChanged(JsonElement newData) {
        Intrinsics.checkNotNullParameter(newData, "newData");

        RsaSsaPkcs1SignJce conditionsManager = getVm().conditionsManager;
        String id = null;
        if (conditionsManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("conditionsManager");
            throw null;
        }

        String chField = getField().getId();
        String fieldGroupId = this.fieldGroupId;
        Intrinsics.checkNotNullParameter(chField, "chField");

        // The manager's fields are read as a map of handlers keyed by element ID and the form
        // itself.
        Map handlers = (Map) conditionsManager.signatureAlgorithm;
        Form form = (Form) conditionsManager.privateKey;

        // Notify the condition handler of the containing element
        FormElement parent = RequestBody.findParentOf(form, chField);
        if (parent != null) {
            id = parent.getId();
            if (id != null) {
                ContainerConditionHandler parentHandler = (ContainerConditionHandler) handlers.get(id);
                if (parentHandler != null) {
                    // fieldGroupId may be null when the field is not inside a group; it is passed
                    // on unchanged.
                    parentHandler.onChildChanged(chField, newData, fieldGroupId);
                }
            }
        }
    }

    public final void showErrorIfInvalid() {
        // Validates the same value getData reports, so an inactive field is checked as JsonNull.
        if (!getField().isDataValid(getData())) displayError();
    }

    public final String getFieldGroupId() {
        return fieldGroupId;
    }

    public final void setFieldGroupId(String fieldGroupId) {
        this.fieldGroupId = fieldGroupId;
    }
}
