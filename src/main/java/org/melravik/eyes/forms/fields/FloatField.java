/*
 * Holds one decimal-number form field as an immutable value: its id, default title and
 * description, optional translation lists, whether answering is optional, a display condition and
 * extra properties. Instances are built by FloatField$$serializer, which passes a seenFields
 * bitmask saying which keys were present, so the constructor can reject missing required keys and
 * apply defaults for the rest. The getters expose the fields to the FormField base type. equals,
 * hashCode and toString all cover the same eight fields in declaration order.
 */
package org.melravik.eyes.forms.fields;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.jvm.internal.Intrinsics;


import java.util.List;

import kotlinx.serialization.Serializable;

import org.melravik.eyes.forms.conditionals.FormElementCondition;
import org.melravik.eyes.resources.TranslationProvider;
import org.melravik.eyes.resources.TranslationProvider.Companion;

@Serializable
public final class FloatField extends FormField {
    /**
     * Gives access to the serializer through FloatField$Companion.serializer().
     */
    public static final FloatField$Companion Companion = new FloatField$Companion();
    public final String id;
    public final String titleDefault;
    /**
     * Translations of the title, null when title_i18n was absent or explicitly null; it is wrapped
     * in TranslationProvider only while being encoded or decoded.
     */
    public final List titleI18n;
    public final String descriptionDefault;
    public final List descriptionI18n;
    public final boolean optional;
    public final FormElementCondition condition;
    /**
     * Extra settings such as a unit conversion, null when absent.
     */
    public final FloatField$Properties properties;

    /**
     * seenFields carries one bit per serial element in descriptor order: 1 id, 2 title, 4
     * title_i18n, 8 description, 16 description_i18n, 32 optional, 64 condition, 128 properties.
     * An argument whose bit is clear is ignored and replaced by its default, so a caller may pass
     * anything for it.
     */
    public FloatField(int seenFields, String id, String titleDefault, List titleI18n, String descriptionDefault,
            List descriptionI18n, boolean optional, FormElementCondition condition, FloatField$Properties properties) {
        super();
        // id and title are required; every other field falls back to its default when absent
        if (3 != (seenFields & 3)) {
            // Worked example: seenFields 5 (id and title_i18n read) gives 5 & 3 = 1, so
            // construction fails and reports the missing title; seenFields 7 gives 3 and passes.
            PluginExceptionsKt.throwMissingFieldException(seenFields, 3, FloatField$$serializer.descriptor);
            throw null;
        }
        this.id = id;
        this.titleDefault = titleDefault;
        if ((seenFields & 4) == 0) {
            this.titleI18n = null;
        } else {
            this.titleI18n = titleI18n;
        }
        if ((seenFields & 8) == 0) {
            this.descriptionDefault = null;
        } else {
            this.descriptionDefault = descriptionDefault;
        }
        if ((seenFields & 16) == 0) {
            this.descriptionI18n = null;
        } else {
            this.descriptionI18n = descriptionI18n;
        }
        // A missing optional key means the field must be answered (false).
        if ((seenFields & 32) == 0) {
            this.optional = false;
        } else {
            this.optional = optional;
        }
        if ((seenFields & 64) == 0) {
            this.condition = null;
        } else {
            this.condition = condition;
        }
        if ((seenFields & 128) == 0) {
            this.properties = null;
        } else {
            this.properties = properties;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FloatField)) {
            return false;
        }
        FloatField floatField = (FloatField) other;
        // Fields are compared in the same order hashCode folds them in, so equal objects get equal
        // hashes.
        if (!Intrinsics.areEqual(this.id, floatField.id) || !Intrinsics.areEqual(this.titleDefault, floatField.titleDefault)) {
            return false;
        }
        // Each translation list is first matched on nullness, and only when both sides are
        // non-null are the lists compared as a whole.
        List list = this.titleI18n;
        if (list == null) {
            if (floatField.titleI18n != null) {
                return false;
            }
        } else {
            if (floatField.titleI18n == null) {
                return false;
            }
            TranslationProvider.Companion companion = TranslationProvider.Companion;
            if (!Intrinsics.areEqual(list, floatField.titleI18n)) {
                return false;
            }
        }
        if (!Intrinsics.areEqual(this.descriptionDefault, floatField.descriptionDefault)) {
            return false;
        }
        List list2 = this.descriptionI18n;
        if (list2 == null) {
            if (floatField.descriptionI18n != null) {
                return false;
            }
        } else {
            if (floatField.descriptionI18n == null) {
                return false;
            }
            TranslationProvider.Companion companion2 = TranslationProvider.Companion;
            if (!Intrinsics.areEqual(list2, floatField.descriptionI18n)) {
                return false;
            }
        }
        return this.optional == floatField.optional && Intrinsics.areEqual(this.condition, floatField.condition) && Intrinsics.areEqual(this.properties, floatField.properties);
    }

    @Override
    public final int hashCode() {
        // Uses multiply-by-31 chaining: each step adds one field's hash and multiplies by 31, with
        // null fields adding 0. id is dereferenced directly, relying on it being present.
        int idHash = this.id.hashCode() * 31;
        int withTitle = ((idHash) + (this.titleDefault).hashCode()) * 31;
        int none = 0;
        List list = this.titleI18n;
        int titleI18nHash;
        if (list == null) {
            titleI18nHash = 0;
        } else {
            TranslationProvider.Companion companion = TranslationProvider.Companion;
            titleI18nHash = list.hashCode();
        }
        int withTitleI18n = (withTitle + titleI18nHash) * 31;
        String str = this.descriptionDefault;
        int withDescription = (withTitleI18n + (str == null ? 0 : str.hashCode())) * 31;
        List list2 = this.descriptionI18n;
        int descriptionI18nHash;
        if (list2 == null) {
            descriptionI18nHash = 0;
        } else {
            TranslationProvider.Companion companion2 = TranslationProvider.Companion;
            descriptionI18nHash = list2.hashCode();
        }
        int withDescriptionI18n = (withDescription + descriptionI18nHash) * 31;
        int withOptional = ((withDescriptionI18n) + Boolean.hashCode(this.optional)) * 31;
        FormElementCondition formElementCondition = this.condition;
        int withCondition = (withOptional + (formElementCondition == null ? 0 : formElementCondition.hashCode())) * 31;
        FloatField$Properties properties = this.properties;
        // The last field is added without a trailing multiply, so properties contributes its raw
        // hash.
        return withCondition + (properties != null ? properties.hashCode() : none);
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

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("FloatField(id=").append(this.id).append(", titleDefault=")
                .append(this.titleDefault).append(", titleI18n=");
        List list = this.titleI18n;
        // Translation lists are rendered through TranslationProvider.describe rather than the
        // list's own toString; a null list prints as the text null.
        builder.append(list == null ? "null" : (Object) TranslationProvider.describe(list));
        builder.append(", descriptionDefault=");
        builder.append(this.descriptionDefault);
        builder.append(", descriptionI18n=");
        List list2 = this.descriptionI18n;
        builder.append(list2 != null ? (Object) TranslationProvider.describe(list2) : "null");
        builder.append(", optional=");
        builder.append(this.optional);
        builder.append(", condition=");
        builder.append(this.condition);
        builder.append(", properties=");
        builder.append(this.properties);
        builder.append(')');
        return builder.toString();
    }
}
