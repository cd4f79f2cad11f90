/*
 * Builds the form row for a decimal-number field: it inflates the float layout, binds its five
 * child views, and shows a spinner of unit options when the field's properties carry a non-empty
 * unit conversion. Typed characters are limited to the locale's digits and decimal separator, and
 * parseCurrentValue reads the text back through a locale NumberFormat. currentUnitSelection is the
 * state shared by the spinner callback, getMaybeConvertedValue and restoreData. Switching unit
 * rewrites the text in the new unit, and getActualData multiplies the parsed value by the selected
 * unit's ratio. restoreData selects the last unit option before writing the stored number.
 */
package org.melravik.eyes.android.forms.fields;

import kotlin.text.StringsKt;
import androidx.viewbinding.ViewBindings;
import android.content.Context;
import android.icu.text.DecimalFormatSymbols;
import android.icu.text.NumberFormat;
import android.os.Build;
import android.text.Editable;
import android.text.method.DigitsKeyListener;
import android.text.method.KeyListener;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonPrimitive;

import org.melravik.eyes.android.R;
import org.melravik.eyes.android.databinding.FormsFieldFloatBinding;
import org.melravik.eyes.forms.fields.FloatField;
import org.melravik.eyes.forms.fields.FloatField$NumberUnit;
import org.melravik.eyes.forms.fields.FloatField$Properties;
import org.melravik.eyes.forms.fields.FloatField$UnitConversion;

/**
 * The class is its own spinner listener, so every unit change made in the spinner arrives in
 * onItemSelected with the new position.
 */
public final class FloatFieldLayout
  extends FieldLayout
  implements AdapterView.OnItemSelectedListener
{
  /**
   * Index into the unit conversion's selectorOptions for the unit the typed text is in. It starts
   * at 0, the spinner's initial item, and changes only in onItemSelected and restoreData.
   */
  public int currentUnitSelection;
  public final FloatField field;
  public final FormsFieldFloatBinding binding;
  
  public FloatFieldLayout(Context context, FloatField field)
  {
    super(context, field);
    this.field = field;
     // Inflating with this as the root attaches the layout's views to this view, so the lookups
     // below search its children.
     LayoutInflater.from(this.getContext()).inflate(R.layout.forms_field_float, this);
     // i always holds the id being looked up, so each failure message names the exact view the
     // layout lacks.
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
                     i = R.id.unit_selector;
                     Spinner spinner = (Spinner)ViewBindings.findChildViewById(this, i);
                     if (spinner == null) {
                         throw new NullPointerException("Missing required view with ID: " + this.getResources().getResourceName(i));
                     }
                     else {
                        // The binding is built only after all five views are found, so every later
                        // getBinding() call sees non-null views.
                        binding = new FormsFieldFloatBinding(description, inputHolder, optional, textInput, spinner);
                        TextInputLayout inputHolderView = this.getBinding().inputHolder;
                        inputHolderView.setHint(getField().getTitle());
                        if (getField().optional) {
                            this.getBinding().optional.setVisibility(View.VISIBLE);
                        }
                        // The description is shown only when it is non-null and not blank;
                        // otherwise its visibility is left as inflated.
                        if (getField().getDescription() != null && !StringsKt.isBlank(this.getField().getDescription())) {
                            TextView textViewDesc = this.getBinding().description;
                            textViewDesc.setVisibility(View.VISIBLE);
                            textViewDesc.setText(getField().getDescription());
                        }

                        // Digits of the current locale plus its decimal separator
                        DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance(this.getResources().getConfiguration().getLocales().get(0));
                        char[] chars = symbols.getDigits();
                        char decimalSeparator = symbols.getDecimalSeparator();
                        Object resultArray;
                        int BUILD_VERSION = Build.VERSION.SDK_INT;
                        resultArray = Arrays.copyOf(chars, chars.length + 1);
                        ((char[])resultArray)[chars.length] = decimalSeparator;
                        KeyListener resultKeyLister;
                        // On API 26 and above the locale-aware listener is used, with signs
                        // rejected and a decimal point allowed. Older versions accept exactly the
                        // characters gathered above, for example "0123456789," in a locale whose
                        // separator is a comma.
                        if (BUILD_VERSION >= 26) {
                            resultKeyLister = DigitsKeyListener.getInstance(this.getResources().getConfiguration().getLocales().get(0), false, true);
                        }
                        else {
                            resultKeyLister = DigitsKeyListener.getInstance(new String((char[])resultArray));
                        }
                        this.getBinding().textInput.setKeyListener(resultKeyLister);

                        FloatField$Properties properties = getField().properties;
                        FloatField$UnitConversion unitConversion = null;
                        if (properties != null) {
                            unitConversion = properties.unitConversion;
                        }

                        // The spinner appears only when at least one conversion exists; otherwise
                        // currentUnitSelection stays 0.
                        if (unitConversion != null && !unitConversion.conversions.isEmpty()) {
                            this.getBinding().unitSelector.setVisibility(View.VISIBLE);
                            this.getBinding().unitSelector.setOnItemSelectedListener(this);
                            // The ArrayAdapter shows each unit option through its toString.
                            ArrayAdapter arrayAdapter = new ArrayAdapter(this.getBinding().unitSelector.getContext(), android.R.layout.simple_spinner_item, unitConversion.selectorOptions);
                            arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            this.getBinding().unitSelector.setAdapter(arrayAdapter);
                        }

                        // Only required fields get the text watcher; optional fields are not
                        // tracked as the user types.
                        if (!getField().optional) {
                            TextView input = this.getBinding().textInput;
                            input.addTextChangedListener(new FieldTextWatcher(this));
                        }
                     }
                 }
                 else {
                     throw new NullPointerException("Missing required view with ID: ".concat(this.getResources().getResourceName(i)));
                 }
             }
             else {
                 throw new NullPointerException("Missing required view with ID: ".concat(this.getResources().getResourceName(i)));
             }
         }
         else {
             throw new NullPointerException("Missing required view with ID: ".concat(this.getResources().getResourceName(i)));
         }
     }
     else {
         throw new NullPointerException("Missing required view with ID: ".concat(this.getResources().getResourceName(i)));
     }
  }

  /**
   * Multiplies the parsed number by the selected unit's ratio: text 2.5 with a selected unit of
   * ratio 1000 yields 2500. With no unit conversion or no options, the parsed value is returned
   * unchanged, and blank or unparseable text gives null.
   */
  private final Float getMaybeConvertedValue() {
    Float maybeFloat = parseCurrentValue();
    FloatField$UnitConversion conv = null;
    if (maybeFloat == null) {
        return null;
    } else {
        float fvalue = (float)maybeFloat;
        float retval = fvalue;
        if (getField().properties != null) {
            conv = getField().properties.unitConversion;
        }

        if (conv != null) {
            ArrayList selectorOptions = conv.selectorOptions;

            if (selectorOptions != null) {
                // Relies on currentUnitSelection being a valid index into the same list the
                // spinner was filled from.
                Object selectedUnit = selectorOptions.get(currentUnitSelection);
                if (selectedUnit != null) {
                    retval *= ((FloatField$NumberUnit)selectedUnit).ratio;
                }
            }
        }
        return retval;
    }
  }

  @Override
  public FloatField getField() {
      return field;
  }

  @Override
  public final void onItemSelected(AdapterView parent, View view, int pos, long id) {
    FloatField$UnitConversion conv = null;
    if (getField().properties != null) {
        conv = getField().properties.unitConversion;
    }

    if (conv != null) {
        ArrayList selectorOptions = conv.selectorOptions;
        if (selectorOptions != null) {
            // The old unit is read before currentUnitSelection is overwritten, because it is the
            // unit the current text was written in.
            FloatField$NumberUnit currUnit = (FloatField$NumberUnit)selectorOptions.get(currentUnitSelection);
            currentUnitSelection = pos;
            Float parsedValue = parseCurrentValue();
            TextView textInput;
            Object[] strFormatArg;
            // Empty or unparseable text is left as it is, but the new index is still recorded.
            if (parsedValue != null) {
                textInput = getBinding().textInput;
                // Convert the entered value from the previous unit to the newly selected one
                strFormatArg = new Object[]{ currUnit.ratio / ((FloatField$NumberUnit)selectorOptions.get(pos)).ratio * parsedValue.floatValue() };
                // Example: 2.5 in a unit of ratio 1000, switched to a unit of ratio 1, becomes
                // 1000 / 1 * 2.5 = 2500, shown as "2500.00" with the locale's separator. %.2f
                // rounds the result to two decimals.
                textInput.setText(String.format(getResources().getConfiguration().getLocales().get(0), "%.2f", Arrays.copyOf(strFormatArg, strFormatArg.length)));
            }
        }
    }
  }
  /**
   * Keeps the previous currentUnitSelection, so conversions keep using the last chosen unit.
   */
  @Override
  public final void onNothingSelected(AdapterView parent) {
      return;
  }

  @Override
  public final void restoreData(JsonElement value) {
    // onFieldChanged receives every value, even one that is not a primitive and is not written to
    // the input.
    this.onFieldChanged(value);
    if (value instanceof JsonPrimitive) {
        TextView textInput = this.getBinding().textInput;
        String setContent = ((JsonPrimitive)value).getContent();
        Float candidate = null;
        try {
            // Content that is not a float, such as "abc", gives null and leaves the current text
            // untouched.
            candidate = StringsKt.toFloatOrNull(setContent);
        } catch (NumberFormatException exc) {
            candidate = null;
        }
        if (candidate != null) {
            // The stored value is in the base unit, the last of the selector's options.
            if (getField().properties != null && getField().properties.unitConversion != null) {
                // The index is set before the text, so getMaybeConvertedValue later applies the
                // last option's ratio to the restored number.
                currentUnitSelection = getField().properties.unitConversion.selectorOptions.size() - 1;
                getBinding().unitSelector.setSelection(currentUnitSelection);
            }
            // Written with the locale's decimal separator, which parseCurrentValue reads back.
            String restoreText = candidate.toString().replace('.', DecimalFormatSymbols.getInstance(getResources().getConfiguration().getLocales().get(0)).getDecimalSeparator());
            if (restoreText != null) {
                textInput.setText(restoreText);
            }
        }
    }
  }

  /**
   * Returns null for empty or blank text, and for text the locale formatter cannot parse, such
   * as a lone decimal separator.
   */
  public final Float parseCurrentValue() {
    try {
      Float retval = null;
      Editable text = getBinding().textInput.getText();

      String stext;
      if (text != null) {
          stext = text.toString();
      } else {
          stext = null;
      }

      if (stext != null && !StringsKt.isBlank(stext)) {
        // parse reads from the start of the text, so trailing characters it cannot read are
        // ignored rather than rejected.
        NumberFormat formatter = NumberFormat.getInstance(getResources().getConfiguration().getLocales().get(0));
        retval = formatter.parse(stext).floatValue();
      }
      return retval;
    } catch (ParseException e) {
      return null;
    }
  }

  @Override
  public JsonPrimitive getActualData() {
      // A null from getMaybeConvertedValue (blank or unreadable text) becomes a JSON null through
      // the kotlinx JsonPrimitive factory.
      return JsonElementKt.JsonPrimitive(this.getMaybeConvertedValue());
  }
  public FormsFieldFloatBinding getBinding() {
      return binding;
  }

  @Override
  public final void displayError() {
      // The same empty-field message is shown whatever made the value invalid.
      getBinding().inputHolder.setError(getContext().getString(R.string.forms_error_fieldempty));
  }
}
