/*
 * Represents a launcher entry of a kind this program cannot handle, keeping only the title, its
 * translations, the color and the icon read from input. The serializer decodes these and passes a
 * presence bitmask to the constructor, which fills in defaults for anything missing. The
 * ComponentLauncher getters expose the fields, while the about text is fixed and has no
 * translations. Equality and hashing cover all four fields.
 */
package org.melravik.eyes.launchers;

import kotlinx.serialization.internal.EnumsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

import org.melravik.eyes.resources.Icons;
import org.melravik.eyes.resources.TranslationProvider;

@Serializable
public final class UnknownLauncher implements ComponentLauncher {
    public static final UnknownLauncher$Companion Companion = new UnknownLauncher$Companion();
    /**
     * Slot 3 holds the Icons enum serializer that the serializer's childSerializers, deserialize
     * and serialize all read; the null slots are never read there.
     */
    public static final KSerializer[] $childSerializers = {null, null, null,
            EnumsKt.createSimpleEnumSerializer("org.melravik.eyes.resources.Icons", Icons.values())};
    public final String titleDefault;
    public final List titleI18n;
    public final String color;
    public final Icons icon;

    @Override
    public final String toString() {
        // The translations are rendered through TranslationProvider.describe instead of the list's
        // own toString.
        String titleI18nText = this.titleI18n == null ? "null" : TranslationProvider.describe(this.titleI18n);
        return "UnknownLauncher(titleDefault=" + this.titleDefault + ", titleI18n=" + titleI18nText + ", color=" + this.color + ", icon=" + this.icon + ')';
    }

    @Override
    public final int hashCode() {
        // The fields are combined in declaration order with multiplier 31; a null titleI18n or
        // color adds 0.
        int hashCode = ((this.titleDefault.hashCode() * 31) + (this.titleI18n == null ? 0 : this.titleI18n.hashCode())) * 31;
        String color = this.color;
        return ((hashCode + (color == null ? 0 : color.hashCode())) * 31) + this.icon.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UnknownLauncher)) {
            return false;
        }
        UnknownLauncher unknownLauncher = (UnknownLauncher) obj;
        if (!Intrinsics.areEqual(this.titleDefault, unknownLauncher.titleDefault)) {
            return false;
        }
        List titleI18n = this.titleI18n;
        List otherTitleI18n = unknownLauncher.titleI18n;
        // A null list matches only another null list.
        if (titleI18n == null) {
            if (otherTitleI18n != null) {
                return false;
            }
        } else if (otherTitleI18n == null || !Intrinsics.areEqual(titleI18n, otherTitleI18n)) {
            return false;
        }
        // Identity comparison is enough for icon because enum constants are singletons.
        return Intrinsics.areEqual(this.color, unknownLauncher.color) && this.icon == unknownLauncher.icon;
    }

    @Override // org.melravik.eyes.launchers.ComponentLauncher
    public final String getAbout() {
        // Fixed text for every instance; getAboutTranslations returns null, so no translations are
        // offered.
        return ComponentLauncher.super.getAbout();
    }

    @Override // org.melravik.eyes.launchers.ComponentLauncher
    public final String getAboutDefault() {
        return "This Component is not supported by your version of Flority";
    }

    @Override // org.melravik.eyes.launchers.ComponentLauncher
    public final List getAboutTranslations() {
        return null;
    }

    @Override // org.melravik.eyes.launchers.ComponentLauncher
    public final String getTitle() {
        return ComponentLauncher.super.getTitle();
    }

    @Override // org.melravik.eyes.launchers.ComponentLauncher
    public final String getTitleDefault() {
        return this.titleDefault;
    }

    @Override // org.melravik.eyes.launchers.ComponentLauncher
    public final List getTitleTranslations() {
        return this.titleI18n;
    }

    @Override // org.melravik.eyes.launchers.ComponentLauncher
    public final String getColor() {
        return this.color;
    }

    @Override // org.melravik.eyes.launchers.ComponentLauncher
    public final Icons getIcon() {
        return this.icon;
    }

    // Each bit of seen marks one present element; missing ones take their defaults.
    public UnknownLauncher(int seen, String title, List titleI18n, String color, Icons icon) {
        // For example, seen 9 (bits 0 and 3) keeps the given title and icon, while titleI18n and
        // color become null.
        if ((seen & 1) == 0) {
            this.titleDefault = "Unknown";
        } else {
            this.titleDefault = title;
        }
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
            this.icon = Icons.QuestionMark;
        } else {
            this.icon = icon;
        }
    }
}
