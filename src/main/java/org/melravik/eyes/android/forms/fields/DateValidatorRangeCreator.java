/*
 * Parcelable creator for DateValidatorRange, exposed through that class's CREATOR field; it builds
 * validators when a parcel is read and returns typed arrays of validators.
 */
package org.melravik.eyes.android.forms.fields;

import kotlin.jvm.internal.Intrinsics;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.material.datepicker.CalendarConstraints;

import org.melravik.eyes.forms.fields.DateField;

public final class DateValidatorRangeCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel source) {
        Intrinsics.checkNotNullParameter(source, "parcel");
        return new DateValidatorRange(new DateField());
    }

    @Override
    public Object[] newArray(int length) {
        // The array's element type is the DateValidator interface, so it can hold any validator.
        return new CalendarConstraints.DateValidator[length];
    }
}
