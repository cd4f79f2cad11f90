package org.melravik.eyes.android.forms.fields

import android.text.Editable
import android.text.TextWatcher

/** Tells the conditions of a required text field about each change of its text. */
class FieldTextWatcher(private val layout: FieldLayout) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) = layout.onFieldChanged(layout.getData())
}
