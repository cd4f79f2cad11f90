/*
 * Describes a photo form field that is read from and written to JSON through
 * PhotoField$$serializer, and checks the answers given for it. The serializer passes a bit mask of
 * the elements it decoded to the mask constructor, which rejects input without id or title and
 * gives the other fields their defaults. An answer is a JSON string naming a stored resource.
 * isDataValid looks that string up in AppStorage's resources, getAttachments reports it as the
 * only attachment, and removeAttachment clears it when the ids match.
 */
package org.melravik.eyes.forms.fields;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import org.melravik.eyes.resources.Resources;

import java.util.List;

import kotlin.collections.EmptyList;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonPrimitive;


import org.melravik.eyes.android.AppStorage;
import org.melravik.eyes.forms.conditionals.FormElementCondition;
import org.melravik.eyes.resources.TranslationProvider;
import org.melravik.eyes.resources.TranslationProvider.Companion;

@Serializable
public final class PhotoField extends FormField implements AttachmentField {

    /**
     * Returns PhotoField$$serializer.INSTANCE as the serializer for this type.
     */
    public static final PhotoField$Companion Companion = new PhotoField$Companion();
    public final FormElementCondition condition;
    public final String descriptionDefault;
    public final List descriptionI18n;
    public final String id;
    /**
     * When true, isDataValid accepts a JsonNull answer from an active field; it is false when the
     * element was absent.
     */
    public final boolean optional;
    public final PhotoField$Properties properties;
    public final String titleDefault;
    public final List titleI18n;

    /**
     * Called by PhotoField$$serializer.deserialize with i as the mask of decoded elements: bit 1
     * id, 2 title, 4 title_i18n, 8 description, 16 description_i18n, 32 optional, 64 properties,
     * 128 condition. A clear bit makes the field take its default whatever argument was passed, so
     * i = 131 keeps id, title and condition and leaves the rest null or false.
     */
    public PhotoField(int seen, String id, String titleDefault, List titleI18n, String descriptionDefault, List descriptionI18n, boolean optional, PhotoField$Properties properties, FormElementCondition condition) {
        // Both required bits must be set: seen = 1 (id only) gives seen & 3 = 1, not 3, so
        // PluginExceptionsKt.throwMissingFieldException gets the mask, the required mask 3 and the descriptor.
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, PhotoField$$serializer.descriptor);
            // If the preceding call returned, throw null would raise a NullPointerException, so no
            // instance is ever built without id and title.
            throw null;
        }
        this.id = id;
        this.titleDefault = titleDefault;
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
            this.properties = null;
        } else {
            this.properties = properties;
        }
        if ((seen & 128) == 0) {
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
        if (!(obj instanceof PhotoField)) {
            return false;
        }
        PhotoField photoField = (PhotoField) obj;
        if (!Intrinsics.areEqual(this.id, photoField.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.titleDefault, photoField.titleDefault)) {
            return false;
        }
        // Translation lists are compared only when both are non-null; two nulls count as equal,
        // one null makes the fields unequal.
        List titleI18n = this.titleI18n;
        List otherTitleI18n = photoField.titleI18n;
        if (titleI18n == null) {
            if (otherTitleI18n != null) {
                return false;
            }
        } else if (otherTitleI18n == null) {
            return false;
        } else {
            TranslationProvider.Companion companion = TranslationProvider.Companion;
            if (!Intrinsics.areEqual(titleI18n, otherTitleI18n)) {
                return false;
            }
        }
        if (!Intrinsics.areEqual(this.descriptionDefault, photoField.descriptionDefault)) {
            return false;
        }
        List descriptionI18n = this.descriptionI18n;
        List otherDescriptionI18n = photoField.descriptionI18n;
        if (descriptionI18n == null) {
            if (otherDescriptionI18n != null) {
                return false;
            }
        } else if (otherDescriptionI18n == null) {
            return false;
        } else {
            TranslationProvider.Companion companion2 = TranslationProvider.Companion;
            if (!Intrinsics.areEqual(descriptionI18n, otherDescriptionI18n)) {
                return false;
            }
        }
        // Properties are compared with Intrinsics.areEqual, so PhotoField$Properties.equals decides
        // whether the camera options match.
        return this.optional == photoField.optional && Intrinsics.areEqual(this.properties, photoField.properties) && Intrinsics.areEqual(this.condition, photoField.condition);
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
    public final int hashCode() {
        // Folds fields in declaration order with multiplier 31, and each null nullable field
        // contributes 0. titleDefault and optional go in through helper calls given the value, the
        // running hash and 31.
        int hashCode = this.id.hashCode() * 31;
        int conditionHash = 0;
        int titleHash = ((hashCode) + (this.titleDefault).hashCode()) * 31;
        List titleI18n = this.titleI18n;
        int titleI18nHash = (titleHash + (titleI18n == null ? 0 : titleI18n.hashCode())) * 31;
        String descriptionDefault = this.descriptionDefault;
        int hashCode2 = (titleI18nHash + (descriptionDefault == null ? 0 : descriptionDefault.hashCode())) * 31;
        List descriptionI18n = this.descriptionI18n;
        int hashCode3 = (hashCode2 + (descriptionI18n == null ? 0 : descriptionI18n.hashCode())) * 31;
        int optionalHash = ((hashCode3) + Boolean.hashCode(this.optional)) * 31;
        PhotoField$Properties properties = this.properties;
        int hashCode4 = (optionalHash + (properties == null ? 0 : properties.hashCode())) * 31;
        FormElementCondition formElementCondition = this.condition;
        if (formElementCondition != null) {
            conditionHash = formElementCondition.hashCode();
        }
        return hashCode4 + conditionHash;
    }

    // Determines whether the field has valid data.
    //
    // @param data the field's data
    // @return true if valid, false otherwise
    @Override
    public final boolean isDataValid(JsonElement data) {
        Intrinsics.checkNotNullParameter(data, "data");
        // When isActive is false any data passes, including JsonNull for a required field.
        if (!isActive()) {
            return true;
        }
        // JsonNull must be handled before the primitive check, because it is a JsonPrimitive whose
        // isString is false and would otherwise be rejected even for an optional field.
        if (Intrinsics.areEqual(data, JsonNull.INSTANCE)) {
            return this.optional;
        }
        // Objects, arrays, numbers and booleans are rejected; only a string can name a stored
        // photo.
        if (!(data instanceof JsonPrimitive)) {
            return false;
        }
        JsonPrimitive jsonPrimitive = (JsonPrimitive) data;
        if (!jsonPrimitive.isString()) {
            return false;
        }
        // Valid only if the referenced stored resource exists
        List resources = AppStorage.getResourceList();
        // The resources list is fetched on every check. A non-null result from
        // Resources.get for the string content counts as a match.
        return new Resources(resources).get(jsonPrimitive.getContent()) != null;
    }

    @Override
    public final List getAttachments(JsonElement jsonElement) {
        // Null, objects and arrays have no attachment. A string yields a one-element list of its
        // content, so "abc" gives ["abc"], and any other primitive, JsonNull included, yields the
        // empty list.
        if (jsonElement == null || !(jsonElement instanceof JsonPrimitive)) {
            return EmptyList.INSTANCE;
        }
        JsonPrimitive jsonPrimitive = (JsonPrimitive) jsonElement;
        return jsonPrimitive.isString() ? CollectionsKt.listOf(jsonPrimitive.getContent()) : EmptyList.INSTANCE;
    }

    @Override
    public final JsonElement removeAttachment(String id, JsonElement jsonElement) {
        Intrinsics.checkNotNullParameter(id, "id");
        // Null data stays null and non-primitive data passes through. A string equal to id is
        // cleared to null: with data "abc", id "abc" gives null, while id "xyz" returns the "abc"
        // element unchanged.
        if (jsonElement == null) {
            return null;
        }
        if (!(jsonElement instanceof JsonPrimitive)) {
            return jsonElement;
        }
        JsonPrimitive jsonPrimitive = (JsonPrimitive) jsonElement;
        return (!jsonPrimitive.isString() || !Intrinsics.areEqual(jsonPrimitive.getContent(), id)) ? jsonElement : null;
    }

    @Override
    public final String toString() {
        String id = this.id;
        String titleDefault = this.titleDefault;
        List titleI18n = this.titleI18n;
        // A null translation list is written as the text null, and any other list is rendered
        // through TranslationProvider.describe.
        String titleText = titleI18n == null ? "null" : TranslationProvider.describe(titleI18n);
        String descriptionDefault = this.descriptionDefault;
        List descriptionI18n = this.descriptionI18n;
        String descriptionText = descriptionI18n == null ? "null" : TranslationProvider.describe(descriptionI18n);
        return "PhotoField(id=" + id + ", titleDefault=" + titleDefault + ", titleI18n=" + titleText + ", descriptionDefault=" + descriptionDefault + ", descriptionI18n=" + descriptionText + ", optional=" + this.optional + ", properties=" + this.properties + ", condition=" + this.condition + ")";
    }
}
