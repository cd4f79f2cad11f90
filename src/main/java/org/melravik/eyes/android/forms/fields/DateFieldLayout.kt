/*
 * Shows a date form field as a text input that opens a Material date picker on tap, and reports
 * the date as epoch milliseconds in JSON. The picker is built once, and its confirm button writes
 * formatted text into the input. getActualData parses that text back, so the text is the only
 * place the value is kept. The fragment manager needed to show the picker is found on attach.
 */
package org.melravik.eyes.android.forms.fields

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.findFragment
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import java.text.DateFormat
import java.text.ParseException
import java.util.Date
import java.util.TimeZone
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.longOrNull
import org.melravik.eyes.android.R
import org.melravik.eyes.android.databinding.FormsFieldDateBinding
import org.melravik.eyes.forms.fields.DateField

internal class DateFieldLayout(context: Context, val field: DateField): FieldLayout(context, field) {
    val binding = FormsFieldDateBinding.inflate(LayoutInflater.from(context), this)
    private val validator = DateValidatorRange(field)
    /**
     * UTC matches the picker, whose selections are UTC-midnight millis; formatting and parsing in
     * the device zone could show the previous day west of UTC.
     */
    private val formatter = DateFormat.getDateInstance(DateFormat.SHORT).also{
        it.timeZone = TimeZone.getTimeZone("UTC")
    }
    private val createDatePicker =
        MaterialDatePicker.Builder
            .datePicker()
            .setSelection(null)
            .setTitleText(field.title)
            .setCalendarConstraints(CalendarConstraints.Builder().apply {
                // Without a range the constraints stay empty and any date is selectable; gte sets
                // the first allowed day and lt the end.
                if (field.hasRange) {
                    field.gte?.let { setStart(it.toLong()) }
                    field.lt?.let { setEnd(it.toLong()) }
                    setValidator(validator)
                }
            }.build())
            .build()
            .apply{addOnPositiveButtonClickListener{ millis ->
                binding.textInput.setText(formatter.format(Date(millis)))
            }}

    private var fragmentManager: FragmentManager? = null

    init {
        binding.inputHolder.hint = field.title

        if (field.optional) {
            binding.optional.visibility = TextView.VISIBLE
        }

        if (field.description != null) {
            binding.description.visibility = TextView.VISIBLE
            binding.description.text = field.description
        }

        // Taps are ignored until attach finds a fragment, and stay ignored if the view is not
        // inside one.
        binding.textInput.setOnClickListener {
            createDatePicker.show(fragmentManager ?: return@setOnClickListener, null)
        }

        // Optional fields never report edits here; they only call onFieldChanged through
        // restoreData.
        if (!field.optional) {
            binding.textInput.doAfterTextChanged { newValue ->
                onFieldChanged(getData())
            }
        }
    }

    override fun restoreData(element: JsonElement) {
        // Required fields report twice here, because setting the text below fires the change
        // listener, which reports the reparsed value.
        onFieldChanged(element)

        (element as? JsonPrimitive)?.longOrNull?.let{ millis ->
            binding.textInput.setText(formatter.format(Date(millis)))
        }
    }

    override fun getActualData(): JsonPrimitive {
        // Empty, unparsable or out-of-range text gives null millis, which JsonPrimitive turns into
        // JsonNull.
        val millis = try {
            formatter.parse(binding.textInput.text.toString())?.time
                ?.takeIf{ validator.field.isDataValid(it) }
        } catch (_: ParseException) { null }

        return JsonPrimitive(millis)
    }

    override fun displayError() {
        binding.inputHolder.error = context.getString(R.string.forms_error_invaliddate)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // findFragment throws IllegalStateException when no fragment hosts this view.
        fragmentManager = try {
            findFragment<Fragment>().childFragmentManager
        } catch (_: IllegalStateException) {
            null
        }
    }
}
