/*
 * Models a whole-number form field with an id, a default title, an optional description,
 * per-language translations for both, an optional flag and a display condition. Instances come
 * from IntegerField$$serializer, which passes a presence bitmask so the constructor can fill
 * defaults for elements the input left out. The getters meet the FormField contract by returning
 * the stored fields, and equals, hashCode and toString cover all seven fields.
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
public final class IntegerField extends FormField {
    /**
     * Exposes the serializer through IntegerField$Companion.serializer().
     */
    public static final IntegerField$Companion Companion = new IntegerField$Companion();

    public final FormElementCondition condition;

    public final String descriptionDefault;

    /**
     * Translation lists are stored as raw lists; the serializer wraps them in TranslationProvider
     * only while encoding or decoding.
     */
    public final List descriptionI18n;

    public final String id;
    /**
     * Falls back to false when the optional element is absent.
     */
    public final boolean optional;

    public final String titleDefault;

    public final List titleI18n;

    // bits of i mark which fields were present when decoding; id and title are required
    public IntegerField(int seen, String id, String titleDefault, String descriptionDefault, List titleI18n, List descriptionI18n, FormElementCondition condition, boolean optional) {
        // A worked case: seen = 1 means only id arrived, and 1 & 3 is 1, so construction stops before
        // any field is set.
        // super() must come first in Java; the required-field check follows it.
        super();
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, IntegerField$$serializer.descriptor);
            throw null;
        }
        this.id = id;
        this.titleDefault = titleDefault;
        // Each later bit maps to one optional element: 4 title translations, 8 description, 16
        // description translations, 32 optional, 64 condition; a clear bit forces the default even
        // if an argument was passed. Example: seen = 35 keeps id, title and optional, and nulls the
        // rest.
        if ((seen & 4) == 0) {
            this.titleI18n = null;
        } else {
            this.titleI18n = titleI18n;
        }
        if ((seen & 8) == 0) {
            this.descriptionDefault = null;
        } else {
            this.descriptionDefault = descriptionDefault;
        }
        if ((seen & 16) == 0) {
            this.descriptionI18n = null;
        } else {
            this.descriptionI18n = descriptionI18n;
        }
        if ((seen & 32) == 0) {
            this.optional = false;
        } else {
            this.optional = optional;
        }
        if ((seen & 64) == 0) {
            this.condition = null;
        } else {
            this.condition = condition;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IntegerField)) {
            return false;
        }
        IntegerField integerField = (IntegerField) obj;
        // Fields are compared in serial order and the first mismatch returns false.
        if (!Intrinsics.areEqual(this.id, integerField.id) || !Intrinsics.areEqual(this.titleDefault, integerField.titleDefault)) {
            return false;
        }
        List titles = this.titleI18n;
        List otherTitles = integerField.titleI18n;
        // A null translation list matches only another null list; two non-null lists are then
        // compared with Intrinsics.areEqual.
        if (titles == null) {
            if (otherTitles != null) {
                return false;
            }
        } else {
            if (otherTitles == null) {
                return false;
            }
            TranslationProvider.Companion companion = TranslationProvider.Companion;
            if (!Intrinsics.areEqual(titles, otherTitles)) {
                return false;
            }
        }
        if (!Intrinsics.areEqual(this.descriptionDefault, integerField.descriptionDefault)) {
            return false;
        }
        List descriptions = this.descriptionI18n;
        List otherDescriptions = integerField.descriptionI18n;
        if (descriptions == null) {
            if (otherDescriptions != null) {
                return false;
            }
        } else {
            if (otherDescriptions == null) {
                return false;
            }
            TranslationProvider.Companion companion2 = TranslationProvider.Companion;
            if (!Intrinsics.areEqual(descriptions, otherDescriptions)) {
                return false;
            }
        }
        return this.optional == integerField.optional && Intrinsics.areEqual(this.condition, integerField.condition);
    }

    @Override // org.melravik.eyes.forms.fields.FormField
    public final FormElementCondition getCondition() {
        return this.condition;
    }

    @Override // org.melravik.eyes.forms.fields.FormField
    public final String getDescriptionDefault() {
        return this.descriptionDefault;
    }

    @Override // org.melravik.eyes.forms.fields.FormField
    public final List getDescriptionTranslations() {
        return this.descriptionI18n;
    }

    @Override // org.melravik.eyes.forms.fields.FormField
    public final String getId() {
        return this.id;
    }

    @Override // org.melravik.eyes.forms.fields.FormField
    public final boolean getOptional() {
        return this.optional;
    }

    @Override // org.melravik.eyes.forms.fields.FormField
    public final String getTitleDefault() {
        return this.titleDefault;
    }

    @Override // org.melravik.eyes.forms.fields.FormField
    public final List getTitleTranslations() {
        return this.titleI18n;
    }

    @Override
    public final int hashCode() {
        int titleI18nHash;
        int descriptionI18nHash;
        // The hash is built field by field in serial order, multiplying the running value by 31
        // before adding the next field; the two helper calls fold in titleDefault and optional.
        int titleHash = ((this.id.hashCode() * 31) + (this.titleDefault).hashCode()) * 31;
        List titles = this.titleI18n;
        int conditionHash = 0;
        // Absent translation lists, description and condition each add 0 to the running hash.
        if (titles == null) {
            titleI18nHash = 0;
        } else {
            TranslationProvider.Companion companion = TranslationProvider.Companion;
            titleI18nHash = titles.hashCode();
        }
        int withTitleI18n = (titleHash + titleI18nHash) * 31;
        String description = this.descriptionDefault;
        int withDescription = (withTitleI18n + (description == null ? 0 : description.hashCode())) * 31;
        List descriptions = this.descriptionI18n;
        if (descriptions == null) {
            descriptionI18nHash = 0;
        } else {
            TranslationProvider.Companion companion2 = TranslationProvider.Companion;
            descriptionI18nHash = descriptions.hashCode();
        }
        int withOptional = (((withDescription + descriptionI18nHash) * 31) + Boolean.hashCode(this.optional)) * 31;
        FormElementCondition formElementCondition = this.condition;
        if (formElementCondition != null) {
            conditionHash = formElementCondition.hashCode();
        }
        return withOptional + conditionHash;
    }

    @Override
    public final String toString() {
        String titleI18nText;
        String descriptionI18nText;
        StringBuilder sb = new StringBuilder("IntegerField(id=");
        sb.append(this.id);
        sb.append(", titleDefault=");
        sb.append(this.titleDefault);
        sb.append(", titleI18n=");
        List titles = this.titleI18n;
        // Translation lists print through TranslationProvider.describe, and a missing list
        // prints as the text null.
        if (titles == null) {
            titleI18nText = "null";
        } else {
            titleI18nText = TranslationProvider.describe(titles);
        }
        sb.append(titleI18nText);
        sb.append(", descriptionDefault=");
        sb.append(this.descriptionDefault);
        sb.append(", descriptionI18n=");
        List descriptions = this.descriptionI18n;
        if (descriptions == null) {
            descriptionI18nText = "null";
        } else {
            descriptionI18nText = TranslationProvider.describe(descriptions);
        }
        sb.append(descriptionI18nText);
        sb.append(", optional=");
        sb.append(this.optional);
        sb.append(", condition=");
        sb.append(this.condition);
        sb.append(')');
        return sb.toString();
    }
}
