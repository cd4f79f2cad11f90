/*
 * Defines a form field that lets the user choose several options. It holds an id, a title and a
 * description, each with an optional translation list, plus an optional flag, a display condition
 * and the options. Instances are built through the mask constructor, which its serializer calls
 * with the bits of the elements actually read. isDataValid accepts any data when the field is
 * inactive or optional, and otherwise requires a non-empty JSON array. evaluateConditionQuery
 * checks whether the submitted array contains a given string, falling back to the query's default
 * when it cannot decide.
 */
package org.melravik.eyes.forms.fields;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.jvm.internal.Intrinsics;


import java.util.List;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

import org.melravik.eyes.forms.conditionals.FieldConditionQuery;
import org.melravik.eyes.forms.conditionals.FormElementCondition;
import org.melravik.eyes.resources.TranslationProvider;

@Serializable
public final class MultiSelectField extends FormField {
    public static final MultiSelectField$Companion Companion = new MultiSelectField$Companion();
    public final FormElementCondition condition;
    public final String descriptionDefault;
    public final List descriptionI18n;
    public final String id;
    public final boolean optional;
    public final MultiSelectField$Properties properties;
    public final String titleDefault;
    public final List titleI18n;

    /**
     * seen holds one bit per descriptor index; for example, seen = 3 (id and title only) gives 3 &
     * 131 = 3, which is not 131, so construction throws.
     */
    public MultiSelectField(int seen, String id, String titleDefault, List titleI18n, String descriptionDefault, List descriptionI18n, boolean optional, FormElementCondition condition, MultiSelectField$Properties properties) {
        // id, title and properties (bits 0, 1 and 7) are required
        if (131 != (seen & 131)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 131, MultiSelectField$$serializer.descriptor);
            throw null;
        }
        this.id = id;
        this.titleDefault = titleDefault;
        // When a bit is clear the argument is ignored and the default is stored, so an absent
        // element becomes null even if a non-null value was passed.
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
        // An absent optional element means the field is required.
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
        // Bit 128 is guaranteed by the check above, so properties needs no default branch.
        this.properties = properties;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MultiSelectField)) {
            return false;
        }
        MultiSelectField multiSelectField = (MultiSelectField) obj;
        if (!Intrinsics.areEqual(this.id, multiSelectField.id) || !Intrinsics.areEqual(this.titleDefault, multiSelectField.titleDefault)) {
            return false;
        }
        // Null-aware comparison: two null lists are equal, while null and non-null differ.
        List list = this.titleI18n;
        List list2 = multiSelectField.titleI18n;
        if (list == null) {
            if (list2 != null) {
                return false;
            }
        } else if (list2 == null || !Intrinsics.areEqual(list, list2)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.descriptionDefault, multiSelectField.descriptionDefault)) {
            return false;
        }
        List list3 = this.descriptionI18n;
        List list4 = multiSelectField.descriptionI18n;
        if (list3 == null) {
            if (list4 != null) {
                return false;
            }
        } else if (list4 == null || !Intrinsics.areEqual(list3, list4)) {
            return false;
        }
        return this.optional == multiSelectField.optional && Intrinsics.areEqual(this.condition, multiSelectField.condition) && Intrinsics.areEqual(this.properties, multiSelectField.properties);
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
        // Combines fields in declaration order with multiplier 31; a null field contributes 0, and
        // id, titleDefault and properties are hashed directly because they are required.
        int hash = ((this.id.hashCode() * 31) + (this.titleDefault).hashCode()) * 31;
        List list = this.titleI18n;
        int titleI18nHash = (hash + (list == null ? 0 : list.hashCode())) * 31;
        String str = this.descriptionDefault;
        int descriptionHash = (titleI18nHash + (str == null ? 0 : str.hashCode())) * 31;
        List list2 = this.descriptionI18n;
        int descriptionI18nHash = (descriptionHash + (list2 == null ? 0 : list2.hashCode())) * 31;
        // Boolean.hashCode gives 1231 for true and 1237 for false.
        int optionalHash = ((descriptionI18nHash) + Boolean.hashCode(this.optional)) * 31;
        FormElementCondition formElementCondition = this.condition;
        return ((optionalHash + (formElementCondition != null ? formElementCondition.hashCode() : 0)) * 31) + this.properties.hashCode();
    }

    @Override // org.melravik.eyes.forms.fields.FormField
    public final boolean isDataValid(JsonElement jsonElement) {
        Intrinsics.checkNotNullParameter(jsonElement, "data");
        // Inactive or optional fields accept any data; otherwise, for example, [] or "x" fails and
        // ["a"] passes.
        return !isActive() || this.optional || ((jsonElement instanceof JsonArray) && !JsonElementKt.getJsonArray(jsonElement).isEmpty());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // Translation lists are printed through TranslationProvider.describe, and a null list
        // prints as "null".
        sb.append("MultiSelectField(id=").append(this.id).append(", titleDefault=").append(this.titleDefault).append(", titleI18n=").append(this.titleI18n == null ? "null" : (Object) TranslationProvider.describe(this.titleI18n)).append(", descriptionDefault=").append(this.descriptionDefault).append(", descriptionI18n=").append(this.descriptionI18n == null ? "null" : (Object) TranslationProvider.describe(this.descriptionI18n)).append(", optional=").append(this.optional).append(", condition=").append(this.condition).append(", properties=").append(this.properties).append(')');
        return sb.toString();
    }

    @Override // org.melravik.eyes.forms.fields.FormField
    public final boolean evaluateConditionQuery(FieldConditionQuery fieldConditionQuery, JsonElement jsonElement) {
        Intrinsics.checkNotNullParameter(jsonElement, "data");
        // This default is returned whenever the query cannot be evaluated.
        boolean defaultResult = fieldConditionQuery.default_;
        JsonObject jsonObject = fieldConditionQuery.args;
        if (jsonObject == null) {
            return defaultResult;
        }
        // Condition data must be a JSON array; any other shape falls back to the default.
        if (!(jsonElement instanceof JsonArray) || jsonElement instanceof JsonNull) {
            return defaultResult;
        }
        JsonElement value = jsonObject.get("value");
        if (value == null) {
            return defaultResult;
        }
        // Only a string value is tested, using JsonElement equality; for example, value "b"
        // against data ["a","b"] gives true, while a numeric value gives the default.
        return (value instanceof JsonPrimitive) && ((JsonPrimitive) value).isString() ? ((JsonArray) jsonElement).contains(value) : defaultResult;
    }
}
