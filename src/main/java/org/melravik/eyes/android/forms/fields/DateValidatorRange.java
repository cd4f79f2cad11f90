/*
 * Date validator for the Material date picker's CalendarConstraints: a day can be picked only when
 * the wrapped DateField accepts it. It exposes a Parcelable CREATOR because DateValidator is
 * Parcelable.
 */
package org.melravik.eyes.android.forms.fields;

import kotlin.jvm.internal.Intrinsics;
import android.os.Parcel;

import com.google.android.material.datepicker.CalendarConstraints;

import org.melravik.eyes.forms.fields.DateField;

public final class DateValidatorRange implements CalendarConstraints.DateValidator {
    public static final DateValidatorRangeCreator CREATOR = new DateValidatorRangeCreator();

    public final DateField field;

    public DateValidatorRange(DateField field) {
        Intrinsics.checkNotNullParameter(field, "field");
        this.field = field;
    }

    @Override
    public boolean isValid(long date) {
        // date is the picker's millisecond timestamp, passed unchanged to the field's own check.
        return field.isDataValid(date);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");

    }
}
