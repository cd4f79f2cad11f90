/*
 * Describes a camera launcher entry: a title and an optional description, each with an optional
 * translation list, plus an optional color, an icon and CameraOptions. It implements
 * ComponentLauncher, and getTitle and getAbout delegate to that interface's default methods.
 * Instances come either from the serializer's mask constructor, which fills absent fields with
 * defaults, or from the options constructor, which always yields the default title and icon.
 * equals, hashCode and toString treat the translation lists as plain nullable lists.
 */
package org.melravik.eyes.launchers;

import kotlinx.serialization.internal.EnumsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

import org.melravik.eyes.resources.Icons;
import org.melravik.eyes.resources.TranslationProvider;
import org.melravik.eyes.resources.TranslationProvider.Companion;

@Serializable
public final class CameraLauncher implements ComponentLauncher {
    public static final CameraLauncher$Companion Companion = new CameraLauncher$Companion();
    /**
     * Indexed by element position. Only slot 3 holds a serializer, built once here for the Icons
     * enum, and CameraLauncher$$serializer reads that slot for the icon element.
     */
    public static final KSerializer[] $childSerializers = {null, null, null,
            EnumsKt.createSimpleEnumSerializer("org.melravik.eyes.resources.Icons", Icons.values()), null, null, null};
    /**
     * Both constructor paths leave this non-null: it is Camera when absent, otherwise the decoded
     * string. hashCode dereferences it without a null check.
     */
    public final String titleDefault;
    /**
     * Null means there are no title translations. It is also the value when element 1 is absent or
     * decoded as null.
     */
    public final List titleI18n;
    public final String color;
    /**
     * The icon is Icons.Camera unless the input supplied a different constant.
     */
    public final Icons icon;
    public final String aboutDefault;
    public final List aboutI18n;
    public final CameraOptions options;

    // Used by the serializer; fields whose bit in seen is clear get their defaults.
    public CameraLauncher(int seen, String titleDefault, List titleI18n, String color, Icons icon, String aboutDefault,
            List aboutI18n, CameraOptions options) {
        // For example, seen = 0x08 keeps only the decoded icon. The title becomes Camera, options
        // becomes a new CameraOptions, and every other field becomes null.
        this.titleDefault = (seen & 1) == 0 ? "Camera" : titleDefault;
        if ((seen & 2) == 0) {
            this.titleI18n = null;
        } else {
            this.titleI18n = titleI18n;
        }
        if ((seen & 4) == 0) {
            this.color = null;
        } else {
            this.color = color;
        }
        if ((seen & 8) == 0) {
            this.icon = Icons.Camera;
        } else {
            this.icon = icon;
        }
        if ((seen & 0x10) == 0) {
            this.aboutDefault = null;
        } else {
            this.aboutDefault = aboutDefault;
        }
        if ((seen & 0x20) == 0) {
            this.aboutI18n = null;
        } else {
            this.aboutI18n = aboutI18n;
        }
        // Each launcher decoded without options gets its own new CameraOptions instance.
        if ((seen & 0x40) == 0) {
            this.options = new CameraOptions();
        } else {
            this.options = options;
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CameraLauncher)) {
            return false;
        }
        CameraLauncher launcher = (CameraLauncher) o;
        String titleDefault = launcher.titleDefault;
        if (!Intrinsics.areEqual(this.titleDefault, titleDefault)) {
            return false;
        }
        List titleI18n = this.titleI18n;
        List otherTitleI18n = launcher.titleI18n;
        // The null cases are settled first. When both lists are present, they are compared with
        // plain list equality through areEqual.
        if (titleI18n == null) {
            if (otherTitleI18n != null) {
                return false;
            }
        } else {
            if (otherTitleI18n == null) {
                return false;
            }
            TranslationProvider.Companion companion = TranslationProvider.Companion;
            if (!Intrinsics.areEqual(titleI18n, otherTitleI18n)) {
                return false;
            }
        }
        if (!Intrinsics.areEqual(color, launcher.color)) {
            return false;
        }
        if (icon != launcher.icon) {
            return false;
        }
        if (!Intrinsics.areEqual(aboutDefault, launcher.aboutDefault)) {
            return false;
        }
        List aboutI18n = this.aboutI18n;
        List otherAboutI18n = launcher.aboutI18n;
        if (aboutI18n == null) {
            if (otherAboutI18n != null) {
                return false;
            }
        } else {
            if (otherAboutI18n == null) {
                return false;
            }
            TranslationProvider.Companion companion = TranslationProvider.Companion;
            if (!Intrinsics.areEqual(aboutI18n, otherAboutI18n)) {
                return false;
            }
        }
        if (!Intrinsics.areEqual(options, launcher.options)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Nullable fields contribute 0 when null. The hash uses the same multiply-by-31 chain over
        // all seven fields in declaration order.
        int titleHash = titleDefault.hashCode() * 31;
        int aboutI18nHash = 0;
        List titleI18n = this.titleI18n;
        int titleI18nHash;
        if (titleI18n == null) {
            titleI18nHash = 0;
        } else {
            TranslationProvider.Companion companion = TranslationProvider.Companion;
            titleI18nHash = titleI18n.hashCode();
        }
        int withTitleI18n = (titleHash + titleI18nHash) * 31;
        String color = this.color;
        int withColor = (withTitleI18n + (color == null ? 0 : color.hashCode())) * 31;
        int withIcon = (icon.hashCode() + withColor) * 31;
        String aboutDefault = this.aboutDefault;
        int withAboutDefault = (withIcon + (aboutDefault == null ? 0 : aboutDefault.hashCode())) * 31;
        List aboutI18n = this.aboutI18n;
        if (aboutI18n != null) {
            TranslationProvider.Companion companion = TranslationProvider.Companion;
            aboutI18nHash = aboutI18n.hashCode();
        }
        int withAboutI18n = (withAboutDefault + aboutI18nHash) * 31;
        return options.hashCode() + withAboutI18n;
    }

    // Builds the default camera launcher; bit 0x40 of mask asks for default options.
    public CameraLauncher(CameraOptions options, int mask) {
        Icons icon = Icons.Camera;
        // When the bit is set, the options argument is ignored. CameraLauncher(null, 0x40) is
        // therefore accepted and gives the same field values as decoding an empty structure.
        if ((mask & 0x40) != 0) {
            options = new CameraOptions();
        }
        Intrinsics.checkNotNullParameter(icon, "icon");
        // Without the bit, a null options fails here before any field is assigned.
        Intrinsics.checkNotNullParameter(options, "options");
        titleDefault = "Camera";
        titleI18n = null;
        color = null;
        this.icon = icon;
        aboutDefault = null;
        aboutI18n = null;
        this.options = options;
    }

    @Override
    public final String getAbout() {
        // The value is computed by ComponentLauncher's default method, not from a field here.
        return ComponentLauncher.super.getAbout();
    }

    @Override
    public final String getAboutDefault() {
        return aboutDefault;
    }

    @Override
    public final List getAboutTranslations() {
        return aboutI18n;
    }

    @Override
    public final String getColor() {
        return color;
    }

    @Override
    public final Icons getIcon() {
        return icon;
    }

    @Override
    public final String getTitle() {
        // Like getAbout, this is resolved by the interface's default method.
        return ComponentLauncher.super.getTitle();
    }

    @Override
    public final String getTitleDefault() {
        return titleDefault;
    }

    @Override
    public final List getTitleTranslations() {
        return titleI18n;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("CameraLauncher(titleDefault=").append(titleDefault)
                .append(", titleI18n=");
        List titleI18n = this.titleI18n;
        // Present translation lists print through TranslationProvider.describe, and an absent list
        // prints as null.
        StringBuilder rest = builder.append(titleI18n == null ? "null"
                : (Object) TranslationProvider.describe(titleI18n)).append(", color=").append(color)
                .append(", icon=").append(icon).append(", aboutDefault=").append(aboutDefault).append(", aboutI18n=");
        List aboutI18n = this.aboutI18n;
        return rest.append(aboutI18n != null ? (Object) TranslationProvider.describe(aboutI18n) : "null")
                .append(", options=").append(options).append(')').toString();
    }
}
