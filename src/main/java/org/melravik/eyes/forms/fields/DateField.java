/*
 * Models a date question in a form, whose answer is an epoch-millisecond value accepted when it
 * lies in the half-open interval [gte, lt). An instance is either built empty by the no-argument
 * constructor or produced by the generated serializer, which passes a presence mask to the second
 * constructor. That constructor derives hasRange, gte and lt from properties.range when they were
 * absent from the input. JSON answers are checked by isDataValid(JsonElement), which delegates the
 * bounds test to isDataValid(long). equals, hashCode and toString cover identity, text,
 * optionality, properties and condition, but not hasRange, gte or lt.
 */
package org.melravik.eyes.forms.fields;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.datetime.TimeZoneKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlinx.datetime.DateTimeUnit;
import kotlinx.datetime.FixedOffsetTimeZone;
import kotlinx.datetime.Instant;
import kotlinx.datetime.LocalDate;
import kotlinx.datetime.LocalDateJvmKt;
import kotlinx.datetime.TimeZone;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonPrimitive;

import org.melravik.eyes.forms.conditionals.FormElementCondition;
import org.melravik.eyes.resources.TranslationProvider;

@Serializable
public final class DateField extends FormField {
    public final String id;
    public final String titleDefault;
    public final List titleI18n;
    public final String descriptionDefault;
    public final List descriptionI18n;
    public final boolean optional;
    public final DateField$Properties properties;
    public final FormElementCondition condition;
    /**
     * When absent from the input, this is true exactly when properties has a non-null range.
     */
    public final boolean hasRange;
    /**
     * Inclusive lower bound in epoch milliseconds, or null for no lower bound.
     */
    public final Long gte;
    /**
     * Exclusive upper bound in epoch milliseconds, or null for no upper bound.
     */
    public final Long lt;
    public static final DateField$Companion Companion = new DateField$Companion();

    /**
     * Builds an empty field with blank id and title, no translations or range, and optional set to
     * true. It also sets active to true through the superclass.
     */
    public DateField() {
        super();
        setActive(true);
        id = "";
        titleDefault = "";
        titleI18n = null;
        descriptionDefault = null;
        descriptionI18n = null;
        optional = true;
        properties = null;
        condition = null;
        hasRange = false;
        gte = null;
        lt = null;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DateField)) {
            return false;
        }
        DateField dateField = (DateField) other;
        // Only these fields are compared. Two fields that differ only in hasRange, gte or lt are
        // equal, which stays consistent with hashCode.
        if (!Intrinsics.areEqual(this.id, dateField.id) || !Intrinsics.areEqual(this.titleDefault, dateField.titleDefault)) {
            return false;
        }
        List titleI18n = this.titleI18n;
        List otherTitleI18n = dateField.titleI18n;
        if (titleI18n == null) {
            if (otherTitleI18n != null) {
                return false;
            }
        } else if (otherTitleI18n == null || !Intrinsics.areEqual(titleI18n, otherTitleI18n)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.descriptionDefault, dateField.descriptionDefault)) {
            return false;
        }
        List descriptionI18n = this.descriptionI18n;
        List otherDescriptionI18n = dateField.descriptionI18n;
        if (descriptionI18n == null) {
            if (otherDescriptionI18n != null) {
                return false;
            }
        } else if (otherDescriptionI18n == null || !Intrinsics.areEqual(descriptionI18n, otherDescriptionI18n)) {
            return false;
        }
        return this.optional == dateField.optional && Intrinsics.areEqual(this.properties, dateField.properties) && Intrinsics.areEqual(this.condition, dateField.condition);
    }

    @Override
    public final FormElementCondition getCondition() {
        return this.condition;
    }

    @Override
    public final String getDescriptionDefault() {
        return this.descriptionDefault;
    }

    @Override
    public final List getDescriptionTranslations() {
        return this.descriptionI18n;
    }

    @Override
    public final String getId() {
        return this.id;
    }

    @Override
    public final boolean getOptional() {
        return this.optional;
    }

    @Override
    public final String getTitleDefault() {
        return this.titleDefault;
    }

    @Override
    public final List getTitleTranslations() {
        return this.titleI18n;
    }

    /**
     * A null bound falls back to Long.MIN_VALUE or Long.MAX_VALUE, so that side is unbounded. For
     * example, with gte = 86,400,000 and lt = 172,800,000, the value 86,400,000 passes and
     * 172,800,000 fails.
     */
    public final boolean isDataValid(long timestampMs) {
        Long gte = this.gte;
        long lowerBound = gte != null ? gte.longValue() : Long.MIN_VALUE;
        Long lt = this.lt;
        return timestampMs >= lowerBound && timestampMs < (lt != null ? lt.longValue() : Long.MAX_VALUE);
    }

    @Override
    public final boolean isDataValid(JsonElement data) {
        boolean valid = true;
        if (!isActive()) {
            return true;
        }
        if (Intrinsics.areEqual(data, JsonNull.INSTANCE)) {
            return this.optional;
        }
        if (!(data instanceof JsonPrimitive)) {
            return false;
        }
        // The content is parsed with the library's toLongOrNull, so a fractional value such as 1.5
        // or non-numeric text yields null and is rejected.
        Long longOrNull = JsonElementKt.getLongOrNull((JsonPrimitive) data);
        if (longOrNull == null) {
            valid = false;
        } else if (!isDataValid(longOrNull.longValue())) {
            return false;
        }
        return valid;
    }

    @Override
    public final int hashCode() {
        // Uses the usual multiply-by-31 fold over the same fields equals compares, with null
        // references contributing 0.
        int result = ((this.id.hashCode() * 31) + this.titleDefault.hashCode()) * 31;
        result = (result + (this.titleI18n == null ? 0 : this.titleI18n.hashCode())) * 31;
        result = (result + (this.descriptionDefault == null ? 0 : this.descriptionDefault.hashCode())) * 31;
        result = (result + (this.descriptionI18n == null ? 0 : this.descriptionI18n.hashCode())) * 31;
        result = (result + Boolean.hashCode(this.optional)) * 31;
        result = (result + (this.properties == null ? 0 : this.properties.hashCode())) * 31;
        return result + (this.condition != null ? this.condition.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Translation lists are rendered through TranslationProvider.describe rather than by
        // printing the raw list.
        return "DateField(id=" + this.id + ", titleDefault=" + this.titleDefault + ", titleI18n=" + (this.titleI18n == null ? "null" : TranslationProvider.describe(this.titleI18n)) + ", descriptionDefault=" + this.descriptionDefault + ", descriptionI18n=" + (this.descriptionI18n != null ? TranslationProvider.describe(this.descriptionI18n) : "null") + ", optional=" + this.optional + ", properties=" + this.properties + ", condition=" + this.condition + ")";
    }

    /**
     * Called by the generated deserializer. Bit i of seen0 says whether element i was present, and
     * each absent optional element takes its default.
     */
    public DateField(int seen0, String id, String titleDefault, List titleI18n, String descriptionDefault,
            List descriptionI18n, boolean optional, DateField$Properties properties, FormElementCondition condition,
            boolean hasRange, Long gte, Long lt) {
        super();
        // id and title are required
        if (3 != (seen0 & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen0, 3, DateField$$serializer.descriptor);
            throw null;
        }
        this.id = id;
        this.titleDefault = titleDefault;
        if ((seen0 & 4) == 0) {
            this.titleI18n = null;
        } else {
            this.titleI18n = titleI18n;
        }
        if ((seen0 & 8) == 0) {
            this.descriptionDefault = null;
        } else {
            this.descriptionDefault = descriptionDefault;
        }
        if ((seen0 & 0x10) == 0) {
            this.descriptionI18n = null;
        } else {
            this.descriptionI18n = descriptionI18n;
        }
        // An absent optional element becomes false here, unlike the true set by the no-argument
        // constructor.
        if ((seen0 & 0x20) == 0) {
            this.optional = false;
        } else {
            this.optional = optional;
        }
        if ((seen0 & 0x40) == 0) {
            this.properties = null;
        } else {
            this.properties = properties;
        }
        if ((seen0 & 0x80) == 0) {
            this.condition = null;
        } else {
            this.condition = condition;
        }
        // properties is assigned above, so the derived defaults for hasRange, gte and lt read the
        // final value. Moving these blocks ahead of it would make them read an unset field.
        if ((seen0 & 0x100) == 0) {
            DateField$Properties properties1 = this.properties;
            this.hasRange = (properties1 != null ? properties1.range : null) != null;
        } else {
            this.hasRange = hasRange;
        }
        if ((seen0 & 0x200) == 0) {
            // start of the UTC day containing the range start
            Long startMillis;
            Range range = this.properties != null ? this.properties.range : null;
            Number rangeGte = range != null ? range.gte : null;
            if (rangeGte == null) {
                startMillis = null;
            } else {
                // For example, range.gte = 90,000,000 ms lies in the second UTC day, so gte
                // becomes 86,400,000.
                Instant instant = Instant.Companion.fromEpochMilliseconds(rangeGte.longValue());
                FixedOffsetTimeZone zone = TimeZone.Companion.getUTC();
                startMillis = TimeZoneKt.atStartOfDayIn(TimeZoneKt.toLocalDateTime(instant, zone).getDate(), zone).toEpochMilliseconds();
            }
            this.gte = startMillis;
        } else {
            this.gte = gte;
        }
        if ((seen0 & 0x400) == 0) {
            // exclusive upper bound: start of the UTC day after the range end
            Long endMillis;
            Range range = this.properties != null ? this.properties.range : null;
            Number rangeLt = range != null ? range.lt : null;
            if (rangeLt == null) {
                endMillis = null;
            } else {
                Instant instant = Instant.Companion.fromEpochMilliseconds(rangeLt.longValue());
                FixedOffsetTimeZone zone = TimeZone.Companion.getUTC();
                LocalDate date = TimeZoneKt.toLocalDateTime(instant, zone).getDate();
                // For example, range.lt = 90,000,000 ms lies in the day starting at 86,400,000, so
                // lt becomes 172,800,000 and any moment of that day passes the exclusive check.
                endMillis = TimeZoneKt.atStartOfDayIn(LocalDateJvmKt.plus(date, DateTimeUnit.Companion.getDAY()), zone).toEpochMilliseconds();
            }
            this.lt = endMillis;
        } else {
            this.lt = lt;
        }
    }
}
