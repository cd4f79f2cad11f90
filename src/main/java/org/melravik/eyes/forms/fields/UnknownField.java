/*
 * Represents a form field with an id, a title, an optional description, title and description
 * translations, a display condition, an optional flag and a Behavior choice. Instances are built
 * from decoded values plus a presence mask: the constructor requires id and title and gives every
 * absent element its default. Validation ignores the submitted data and depends only on whether
 * the field is active and on the chosen behavior. equals, hashCode and toString cover id, title,
 * translations, description, behavior and condition.
 */
package org.melravik.eyes.forms.fields;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.EnumsKt;
import kotlin.jvm.internal.Intrinsics;

import java.lang.annotation.Annotation;
import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.json.JsonElement;

import org.melravik.eyes.forms.conditionals.FormElementCondition;
import org.melravik.eyes.resources.TranslationProvider;

@Serializable
public final class UnknownField extends FormField {
    public static final UnknownField$Companion Companion = new UnknownField$Companion();
    /**
     * Only index 5 is non-null. FAIL keeps its constant name because its entry is null, while
     * DISPLAY and HIDE are written and read as "IgnoreAndShow" and "IgnoreAndHide".
     */
    public static final KSerializer[] $childSerializers = {null, null, null, null, null, EnumsKt.createAnnotatedEnumSerializer("org.melravik.eyes.forms.fields.UnknownField.Behavior", UnknownField$Behavior.values(), new String[]{null, "IgnoreAndShow", "IgnoreAndHide"}, new Annotation[][]{null, null, null}, null), null, null};
    public final FormElementCondition condition;
    public final String id;
    public final UnknownField$Behavior behavior;
    public final String descriptionDefault;
    /**
     * Holds the plain translations list taken out of TranslationProvider by the serializer; it is
     * null when absent.
     */
    public final List descriptionI18n;
    public final String titleDefault;
    public final List titleI18n;
    public final boolean optional;

    /**
     * Bit i of seenMask set means element i was decoded. Each clear bit replaces its argument with
     * a default, so seenMask 3 gives null translations, description and condition, behavior FAIL
     * and optional false.
     */
    public UnknownField(int seenMask, String id, String titleDefault, List titleI18n, String descriptionDefault, List descriptionI18n, UnknownField$Behavior behavior, FormElementCondition condition, boolean optional) {
        // id and title (bits 0 and 1) are required
        if (3 != (seenMask & 3)) {
            // The helper throws MissingFieldException naming the required elements that are
            // missing. The throw after it only ends the branch for Java's flow analysis.
            PluginExceptionsKt.throwMissingFieldException(seenMask, 3, UnknownField$$serializer.descriptor);
            throw null;
        }
        this.id = id;
        this.titleDefault = titleDefault;
        if ((seenMask & 4) == 0) {
            this.titleI18n = null;
        } else {
            this.titleI18n = titleI18n;
        }
        if ((seenMask & 8) == 0) {
            this.descriptionDefault = null;
        } else {
            this.descriptionDefault = descriptionDefault;
        }
        if ((seenMask & 16) == 0) {
            this.descriptionI18n = null;
        } else {
            this.descriptionI18n = descriptionI18n;
        }
        // FAIL must stay equal to the value the serializer compares against when skipping element
        // 5.
        if ((seenMask & 32) == 0) {
            this.behavior = UnknownField$Behavior.FAIL;
        } else {
            this.behavior = behavior;
        }
        if ((seenMask & 64) == 0) {
            this.condition = null;
        } else {
            this.condition = condition;
        }
        if ((seenMask & 128) == 0) {
            this.optional = false;
        } else {
            this.optional = optional;
        }
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UnknownField)) {
            return false;
        }
        UnknownField unknownField = (UnknownField) obj;
        if (!Intrinsics.areEqual(this.id, unknownField.id) || !Intrinsics.areEqual(this.titleDefault, unknownField.titleDefault)) {
            return false;
        }
        // A null list equals only another null list, and two non-null lists compare by
        // List.equals.
        List list = this.titleI18n;
        if (list == null) {
            if (unknownField.titleI18n != null) {
                return false;
            }
        } else if (unknownField.titleI18n == null) {
            return false;
        } else {
            if (!Intrinsics.areEqual(list, unknownField.titleI18n)) {
                return false;
            }
        }
        if (!Intrinsics.areEqual(this.descriptionDefault, unknownField.descriptionDefault)) {
            return false;
        }
        List list2 = this.descriptionI18n;
        if (list2 == null) {
            if (unknownField.descriptionI18n != null) {
                return false;
            }
        } else if (unknownField.descriptionI18n == null) {
            return false;
        } else {
            if (!Intrinsics.areEqual(list2, unknownField.descriptionI18n)) {
                return false;
            }
        }
        return this.behavior == unknownField.behavior && Intrinsics.areEqual(this.condition, unknownField.condition);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // id and title are hashed without a null check. Each nullable field adds 0 when null, and
        // each step multiplies by 31.
        int m = ((this.id.hashCode() * 31) + (this.titleDefault).hashCode()) * 31;
        List list = this.titleI18n;
        int hashCode = (m + (list == null ? 0 : list.hashCode())) * 31;
        String str = this.descriptionDefault;
        int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        List list2 = this.descriptionI18n;
        int hashCode3 = (hashCode2 + (list2 == null ? 0 : list2.hashCode())) * 31;
        FormElementCondition formElementCondition = this.condition;
        return (formElementCondition == null ? 0 : formElementCondition.hashCode()) + ((this.behavior.hashCode() + hashCode3) * 31);
    }

    @Override
    public final boolean isDataValid(JsonElement jsonElement) {
        Intrinsics.checkNotNullParameter(jsonElement, "data");
        // Returns true for an inactive field regardless of behavior. An active field passes only
        // with DISPLAY or HIDE, so active FAIL gives false.
        return !isActive() || this.behavior != UnknownField$Behavior.FAIL;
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

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = new StringBuilder("UnknownField(id=");
        sb.append(this.id);
        sb.append(", titleDefault=");
        sb.append(this.titleDefault);
        sb.append(", titleI18n=");
        List list = this.titleI18n;
        // Translation lists are printed through TranslationProvider.describe, and null lists print
        // as "null".
        sb.append(list == null ? "null" : (Object) TranslationProvider.describe(list));
        sb.append(", descriptionDefault=");
        sb.append(this.descriptionDefault);
        sb.append(", descriptionI18n=");
        List list2 = this.descriptionI18n;
        sb.append(list2 != null ? (Object) TranslationProvider.describe(list2) : "null");
        sb.append(", behavior=");
        sb.append(this.behavior);
        sb.append(", condition=");
        sb.append(this.condition);
        sb.append(')');
        return sb.toString();
    }
}
