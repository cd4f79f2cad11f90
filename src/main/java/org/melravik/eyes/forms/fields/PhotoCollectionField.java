/*
 * A form field that collects photos. Its configuration is decoded by
 * PhotoCollectionField$$serializer, and its answer is a JsonElement that decodes to
 * PhotoCollectionField$Data: a list of photo ids plus an optional data list that runs parallel to
 * it by index. isDataValid checks an answer against the camera options and the photo count range
 * taken from properties. getAttachments reads the photo list, and removeAttachment drops one photo
 * while keeping the data list aligned. equals, hashCode and toString cover all eight properties in
 * the same order.
 */
package org.melravik.eyes.forms.fields;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.EmptyList;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;

import org.melravik.eyes.android.App;
import org.melravik.eyes.forms.conditionals.FormElementCondition;
import org.melravik.eyes.launchers.CameraOptions;
import org.melravik.eyes.resources.TranslationProvider;

@Serializable
public final class PhotoCollectionField extends FormField implements AttachmentField {
    public static final PhotoCollectionField$Companion Companion = new PhotoCollectionField$Companion();
    public final String id;
    public final String titleDefault;
    public final List titleI18n;
    public final String descriptionDefault;
    public final List descriptionI18n;
    public final boolean optional;
    public final PhotoCollectionField$Properties properties;
    public final FormElementCondition condition;

    // Each bit of seen marks a property that was present when decoding; id and title are required.
    public PhotoCollectionField(int seen, String id, String titleDefault, List titleI18n, String descriptionDefault, List descriptionI18n, boolean optional, PhotoCollectionField$Properties properties, FormElementCondition condition) {
        super();
        // Both bit 1 and bit 2 must be set; seen=5 (id and title_i18n) gives 5&3=1, and the call
        // throws a missing field exception for title.
        if ((seen & 3) != 3) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, PhotoCollectionField$$serializer.descriptor);
        }

        this.id = id;
        this.titleDefault = titleDefault;
        // An element absent from the input takes its default, whatever argument was passed.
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
    public final String getId() {
        return this.id;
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
    public final String getDescriptionDefault() {
        return this.descriptionDefault;
    }

    @Override
    public final List getDescriptionTranslations() {
        return this.descriptionI18n;
    }

    @Override
    public final boolean getOptional() {
        return this.optional;
    }

    @Override
    public final FormElementCondition getCondition() {
        return this.condition;
    }

    @Override
    public final boolean isDataValid(JsonElement data) {
        Intrinsics.checkNotNullParameter(data, "data");
        // When isActive() is false, any data is accepted without decoding it.
        if (!isActive()) {
            return true;
        } else {
            // Data that does not decode is invalid.
            PhotoCollectionField$Data dat = PhotoCollectionField$Data$Companion.deserialize(data);
            if (dat == null) {
                return false;
            } else if (this.getCamOptions().getAttachBool() && (dat.data == null || dat.photos.size() != dat.data.size())) {
                return false;
            } else if (this.optional && dat.photos.isEmpty()) {
                return true;
            } else {
                // The count must lie between getMin() and getSize() inclusive; with gte=2 and
                // lt=6, counts 2 to 5 pass, and with no range, any count of at least 1 passes.
                return dat.photos.size() >= this.getMin() && dat.photos.size() <= (this.getSize() != null ? this.getSize() : Integer.MAX_VALUE);
            }
        }
    }

    public final CameraOptions getCamOptions() {
        CameraOptions camOptions;
        // Without configured options, a new default CameraOptions is built on every call.
        if (this.properties != null && this.properties.camOptions != null) {
            camOptions = this.properties.camOptions;
        } else {
            camOptions = new CameraOptions();
        }

        return camOptions;
    }

    public final long getMin() {
        // With no range or gte, at least one photo is required.
        return this.properties != null && this.properties.range != null && this.properties.range.gte != null ? this.properties.range.gte : 1L;
    }

    // The range's upper bound is exclusive, so the largest allowed count is lt - 1.
    public final Integer getSize() {
        // Returns null when there is no upper bound, and isDataValid then treats that as
        // Integer.MAX_VALUE; lt=6 gives 5.
        return this.properties != null && this.properties.range != null && this.properties.range.lt != null ? (int)(this.properties.range.lt - 1L) : null;
    }

    @Override
    public final List getAttachments(JsonElement element) {
        // Returns the photo id list, or an empty list when the element does not decode.
        PhotoCollectionField$Data dat = PhotoCollectionField$Data$Companion.deserialize(element);
        if (dat != null && dat.photos != null) {
            return dat.photos;
        }

        return EmptyList.INSTANCE;
    }

    @Override
    public final JsonElement removeAttachment(String id, JsonElement element) {
        Intrinsics.checkNotNullParameter(id, "id");
        PhotoCollectionField$Data$Companion companion = PhotoCollectionField$Data.Companion;
        PhotoCollectionField$Data dat = PhotoCollectionField$Data$Companion.deserialize(element);
        // When the answer does not decode, or the id is not among the photos, the original element
        // is returned untouched.
        if (dat == null) {
            return element;
        } else {
            List photos = dat.photos;
            if (!photos.contains(id)) {
                return element;
            } else {
                // indexOf finds the first match, so only the first occurrence of a repeated id is
                // removed.
                int idx = photos.indexOf(id);
                Json json = App.json;
                ArrayList remainingPhotos = (ArrayList) CollectionsKt.toMutableList(photos);
                remainingPhotos.remove(idx);
                ArrayList remainingData;
                if (dat.data != null) {
                    // The same index is removed from data to keep the lists aligned; photos
                    // [a,b,c] with data [x,y,z], after removing b, become [a,c] and [x,z].
                    remainingData = (ArrayList) CollectionsKt.toMutableList(dat.data);
                    remainingData.remove(idx);
                } else {
                    remainingData = null;
                }

                // A new element is encoded with App.json; the input element itself is not changed.
                return json.encodeToJsonElement(companion.serializer(), new PhotoCollectionField$Data(remainingPhotos, remainingData));
            }
        }
    }

    @Override
    public final int hashCode() {
        // Mixes each property in with the multiplier 31, in the same order equals compares them;
        // null properties contribute 0.
        int result = this.id.hashCode();
        result = result * 31 + this.titleDefault.hashCode();
        result *= 31;
        int titleHash;
        if (this.titleI18n == null) {
            titleHash = 0;
        } else {
            titleHash = this.titleI18n.hashCode();
        }

        result += titleHash;
        result = result * 31 + (this.descriptionDefault == null ? 0 : this.descriptionDefault.hashCode());
        result *= 31;
        int descriptionHash;
        if (this.descriptionI18n == null) {
            descriptionHash = 0;
        } else {
            descriptionHash = this.descriptionI18n.hashCode();
        }

        result += descriptionHash;
        result = result * 31 + Boolean.hashCode(this.optional);
        result *= 31;
        int propertiesHash;
        if (this.properties == null) {
            propertiesHash = 0;
        } else {
            propertiesHash = this.properties.hashCode();
        }

        result += propertiesHash;
        result *= 31;
        return result + (this.condition == null ? 0 : this.condition.hashCode());
    }

    @Override
    public final String toString() {
        // Translation lists are printed through TranslationProvider.describe, and null ones as the
        // text null.
        return "PhotoCollectionField(id=" + this.id + ", titleDefault=" + this.titleDefault + ", titleI18n=" + (this.titleI18n == null ? "null" : TranslationProvider.describe(this.titleI18n)) + ", descriptionDefault=" + this.descriptionDefault + ", descriptionI18n=" + (this.descriptionI18n == null ? "null" : TranslationProvider.describe(this.descriptionI18n)) + ", optional=" + this.optional + ", properties=" + this.properties + ", condition=" + this.condition + ')';
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PhotoCollectionField)) {
            return false;
        } else {
            PhotoCollectionField field = (PhotoCollectionField)other;
            // Compares property by property and returns false at the first one that differs.
            if (!Intrinsics.areEqual(this.id, field.id)) {
                return false;
            } else if (!Intrinsics.areEqual(this.titleDefault, field.titleDefault)) {
                return false;
            } else if (!Intrinsics.areEqual(this.titleI18n, field.titleI18n)) {
                return false;
            } else if (!Intrinsics.areEqual(this.descriptionDefault, field.descriptionDefault)) {
                return false;
            } else if (!Intrinsics.areEqual(this.descriptionI18n, field.descriptionI18n)) {
                return false;
            } else if (this.optional != field.optional) {
                return false;
            } else if (!Intrinsics.areEqual(this.properties, field.properties)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.condition, field.condition);
            }
        }
    }
}
