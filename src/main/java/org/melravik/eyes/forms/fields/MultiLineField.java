/*
 * Holds one multi-line text form element as a set of final fields, built from the serializer's
 * decoding pass. The constructor takes every decoded value plus a bit mask that says which
 * elements were present. It rejects input that lacks either of the two required elements, and
 * falls back to null or false for any optional element that was absent. equals, hashCode and
 * toString cover all seven fields in declaration order, so two instances decoded from the same
 * input compare equal and hash alike. The getters expose the stored fields to code that works
 * through the FormField base type.
 */
package org.melravik.eyes.forms.fields;

@kotlinx.serialization.Serializable
public final class MultiLineField extends org.melravik.eyes.forms.fields.FormField {

    /**
     * Shared companion whose serializer() returns the generated serializer for this class.
     */
    public static final org.melravik.eyes.forms.fields.MultiLineField$Companion Companion = new org.melravik.eyes.forms.fields.MultiLineField$Companion();
    public final String id;
    public final String titleDefault;
    /**
     * Title translations kept as the raw list that the serializer wraps in and unwraps from
     * TranslationProvider; null when title_i18n was absent or decoded as null.
     */
    public final java.util.List titleI18n;
    public final String descriptionDefault;
    public final java.util.List descriptionI18n;
    /**
     * False unless the input supplied it, because an unset bit 32 forces false regardless of the
     * argument.
     */
    public final boolean optional;
    /**
     * Null means no condition was given for this element.
     */
    public final org.melravik.eyes.forms.conditionals.FormElementCondition condition;

    // seenMask holds one bit per decoded element; id (bit 0) and title (bit 1) are required
    public MultiLineField(int seenMask, java.lang.String id, java.lang.String titleDefault, java.lang.String descriptionDefault, java.util.List titleI18n, java.util.List descriptionI18n, org.melravik.eyes.forms.conditionals.FormElementCondition condition, boolean optional) {
        super();
        // Both low bits must be set. A mask of 35 (id, title, optional) gives 35 & 3 = 3 and
        // passes, while a mask of 1 (id only) gives 1 and throws, with the descriptor supplying
        // the element names for the error.
        if (3 != (seenMask & 3)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seenMask, 3, org.melravik.eyes.forms.fields.MultiLineField$$serializer.descriptor);
            throw null;
        }
        this.id = id;
        this.titleDefault = titleDefault;
        // Each optional element is taken from its argument only when its bit is set, so any
        // argument value for an absent element is ignored. Bits 4, 8, 16, 32 and 64 stand for
        // title_i18n, description, description_i18n, optional and condition, matching descriptor
        // indices 2 to 6.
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
        if ((seenMask & 32) == 0) {
            this.optional = false;
        } else {
            this.optional = optional;
        }
        if ((seenMask & 64) == 0) {
            this.condition = null;
        } else {
            this.condition = condition;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof org.melravik.eyes.forms.fields.MultiLineField)) {
            return false;
        }
        org.melravik.eyes.forms.fields.MultiLineField multiLineField = (org.melravik.eyes.forms.fields.MultiLineField) other;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.id, multiLineField.id) || !kotlin.jvm.internal.Intrinsics.areEqual(this.titleDefault, multiLineField.titleDefault)) {
            return false;
        }
        java.util.List titleI18n = this.titleI18n;
        java.util.List otherTitleI18n = multiLineField.titleI18n;
        // Null is handled first so that an absent list equals only another absent list, never a
        // present one.
        if (titleI18n == null) {
            if (otherTitleI18n != null) {
                return false;
            }
        } else {
            if (otherTitleI18n == null) {
                return false;
            }
            org.melravik.eyes.resources.TranslationProvider.Companion companion = org.melravik.eyes.resources.TranslationProvider.Companion;
            if (!kotlin.jvm.internal.Intrinsics.areEqual(titleI18n, otherTitleI18n)) {
                return false;
            }
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.descriptionDefault, multiLineField.descriptionDefault)) {
            return false;
        }
        java.util.List descriptionI18n = this.descriptionI18n;
        java.util.List otherDescriptionI18n = multiLineField.descriptionI18n;
        if (descriptionI18n == null) {
            if (otherDescriptionI18n != null) {
                return false;
            }
        } else {
            if (otherDescriptionI18n == null) {
                return false;
            }
            org.melravik.eyes.resources.TranslationProvider.Companion companion2 = org.melravik.eyes.resources.TranslationProvider.Companion;
            if (!kotlin.jvm.internal.Intrinsics.areEqual(descriptionI18n, otherDescriptionI18n)) {
                return false;
            }
        }
        // The boolean and the condition are checked last; a null condition matches only a null
        // condition.
        return this.optional == multiLineField.optional && kotlin.jvm.internal.Intrinsics.areEqual(this.condition, multiLineField.condition);
    }

    @Override
    public final int hashCode() {
        // id is dereferenced without a null check, so this relies on id being non-null.
        int idHash = this.id.hashCode() * 31;
        int titleHash = ((idHash) + (this.titleDefault).hashCode()) * 31;
        java.util.List titleI18n = this.titleI18n;
        int titleI18nHash;
        if (titleI18n == null) {
            titleI18nHash = 0;
        } else {
            org.melravik.eyes.resources.TranslationProvider.Companion companion = org.melravik.eyes.resources.TranslationProvider.Companion;
            titleI18nHash = titleI18n.hashCode();
        }
        java.lang.String descriptionDefault = this.descriptionDefault;
        // The title list's hash is added before the next multiply-by-31 step, and a null
        // description adds 0.
        int descriptionHash = (((titleHash + titleI18nHash) * 31) + (descriptionDefault == null ? 0 : descriptionDefault.hashCode())) * 31;
        java.util.List descriptionI18n = this.descriptionI18n;
        int descriptionI18nHash;
        if (descriptionI18n == null) {
            descriptionI18nHash = 0;
        } else {
            org.melravik.eyes.resources.TranslationProvider.Companion companion2 = org.melravik.eyes.resources.TranslationProvider.Companion;
            descriptionI18nHash = descriptionI18n.hashCode();
        }
        int optionalHash = (((descriptionHash + descriptionI18nHash) * 31) + Boolean.hashCode(this.optional)) * 31;
        org.melravik.eyes.forms.conditionals.FormElementCondition formElementCondition = this.condition;
        return optionalHash + (formElementCondition != null ? formElementCondition.hashCode() : 0);
    }

    @Override
    public final String toString() {
        java.lang.Object translationsText;
        java.lang.StringBuilder append = new java.lang.StringBuilder("MultiLineField(id=");
        append.append(this.id);
        append.append(", titleDefault=");
        append.append(this.titleDefault);
        append.append(", titleI18n=");
        java.util.List titleI18n = this.titleI18n;
        if (titleI18n == null) {
            translationsText = "null";
        } else {
            translationsText = org.melravik.eyes.resources.TranslationProvider.describe(titleI18n);
        }
        append.append(translationsText);
        append.append(", descriptionDefault=");
        append.append(this.descriptionDefault);
        append.append(", descriptionI18n=");
        java.util.List descriptionI18n = this.descriptionI18n;
        if (descriptionI18n == null) {
            translationsText = "null";
        } else {
            translationsText = org.melravik.eyes.resources.TranslationProvider.describe(descriptionI18n);
        }
        append.append(translationsText);
        append.append(", optional=");
        append.append(this.optional);
        append.append(", condition=");
        append.append(this.condition);
        append.append(')');
        return append.toString();
    }

    /**
     * These getters return the stored references directly, so callers receive the same list
     * instances this object holds.
     */
    @Override
    public final org.melravik.eyes.forms.conditionals.FormElementCondition getCondition() {
        return this.condition;
    }

    @Override
    public final java.lang.String getDescriptionDefault() {
        return this.descriptionDefault;
    }

    @Override
    public final java.util.List getDescriptionTranslations() {
        return this.descriptionI18n;
    }

    @Override
    public final java.lang.String getId() {
        return this.id;
    }

    @Override
    public final boolean getOptional() {
        return this.optional;
    }

    @Override
    public final java.lang.String getTitleDefault() {
        return this.titleDefault;
    }

    @Override
    public final java.util.List getTitleTranslations() {
        return this.titleI18n;
    }
}
