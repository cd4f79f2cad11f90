/*
 * Holds the server configuration as an immutable value laid out for kotlinx.serialization. All
 * values arrive through the bitmask constructor. The serializer passes a mask of the elements it
 * decoded, and each unseen element takes its default. The no-argument constructor passes a mask of
 * 0, so every field takes its default. $childSerializers supplies the serializers of the generic
 * elements by position. equals and hashCode cover the same eighteen fields.
 */
package org.melravik.eyes.config;

import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.PairSerializer;
import kotlinx.serialization.internal.StringSerializer;

import org.melravik.eyes.resources.Project;
import org.melravik.eyes.resources.Project$$serializer;
import org.melravik.eyes.resources.TranslationProvider;
import org.melravik.eyes.resources.TranslationProvider$$serializer;

/**
 * The configuration the server hands out. Every element is optional; a missing one takes the
 * default of the no-argument constructor.
 */
@Serializable
public final class RemoteConfig {
    public static final RemoteConfig$Companion Companion = new RemoteConfig$Companion();
    /**
     * Entry i belongs to element i, which is bit 2^i of the mask. The pair sits at 7, the projects
     * at 13 and the two maps at 16 and 17, and the null entries are elements without a listed
     * serializer.
     */
    public static final KSerializer[] $childSerializers = {null, null, null, null, null, null, null,
            new PairSerializer(IntSerializer.INSTANCE, IntSerializer.INSTANCE), null, null, null, null, null,
            new ArrayListSerializer(Project$$serializer.INSTANCE), null, null,
            new LinkedHashMapSerializer(StringSerializer.INSTANCE, StringSerializer.INSTANCE),
            new LinkedHashMapSerializer(StringSerializer.INSTANCE, TranslationProvider$$serializer.INSTANCE)};

    public final boolean copyToShared;
    public final boolean trainingWheelsAvailable;
    public final boolean privateModeAvailable;
    public final float gpsAccuracy;
    public final boolean msgAllowResend;
    public final boolean allowMeteredConnection;
    public final boolean allowOnLowBat;
    public final Pair<Integer, Integer> preferredResolution;
    public final double maxZipSize;
    public final boolean enforceGallery;
    public final DeleteConfig deleteConfig;
    public final TagConfig tagConfig;
    public final FormsConfig formsConfig;
    public final List<Project> projects;
    public final CompatibilityConfig compatibility;
    public final StartPageConfig startPageConfig;
    public final Map<String, String> messagesDefault;
    public final Map<String, TranslationProvider> messagesI18n;

    public RemoteConfig() {
        // With mask 0 every argument is ignored. copyToShared is passed false here but ends up
        // true, because its default applies.
        this(0, false, false, false, 0f, false, false, false, null, 0.0, false, null, null, null, null, null, null, null, null);
    }

    /**
     * Used by the serializer: bit i of seen marks element i as decoded; a clear bit takes the
     * element's default.
     */
    public RemoteConfig(int seen, boolean copyToShared, boolean trainingWheelsAvailable, boolean privateModeAvailable,
                        float gpsAccuracy, boolean msgAllowResend, boolean allowMeteredConnection, boolean allowOnLowBat,
                        Pair preferredResolution, double maxZipSize, boolean enforceGallery, DeleteConfig deleteConfig,
                        TagConfig tagConfig, FormsConfig formsConfig, List projects, CompatibilityConfig compatibility,
                        StartPageConfig startPageConfig, Map messagesDefault, Map messagesI18n) {
        // Fields whose default is true use "== 0 ||" and fields whose default is false use "!= 0
        // &&". With bit 1 set and false decoded, copyToShared is false; with bit 1 clear it is
        // true whatever was passed.
        this.copyToShared = (seen & 1) == 0 || copyToShared;
        this.trainingWheelsAvailable = (seen & 2) != 0 && trainingWheelsAvailable;
        this.privateModeAvailable = (seen & 4) != 0 && privateModeAvailable;
        // An unseen gpsAccuracy becomes 15f.
        this.gpsAccuracy = (seen & 8) == 0 ? 15f : gpsAccuracy;
        this.msgAllowResend = (seen & 16) != 0 && msgAllowResend;
        this.allowMeteredConnection = (seen & 32) == 0 || allowMeteredConnection;
        this.allowOnLowBat = (seen & 64) == 0 || allowOnLowBat;
        // An unseen resolution becomes the pair 1080 and 1920.
        this.preferredResolution = (seen & 128) == 0 ? new Pair<>(1080, 1920) : preferredResolution;
        this.maxZipSize = (seen & 256) == 0 ? 2147483648.0 : maxZipSize;
        this.enforceGallery = (seen & 512) != 0 && enforceGallery;
        // Defaults for the nested configs are fresh instances, so no two configs share a default
        // object.
        this.deleteConfig = (seen & 1024) == 0 ? new DeleteConfig() : deleteConfig;
        this.tagConfig = (seen & 2048) == 0 ? new TagConfig() : tagConfig;
        this.formsConfig = (seen & 4096) == 0 ? new FormsConfig() : formsConfig;
        // An unseen projects element becomes an empty list, and ProjectManager then has no rows to
        // show.
        this.projects = (seen & 8192) == 0 ? CollectionsKt.emptyList() : projects;
        this.compatibility = (seen & 16384) == 0 ? new CompatibilityConfig() : compatibility;
        this.startPageConfig = (seen & 32768) == 0 ? new StartPageConfig() : startPageConfig;
        this.messagesDefault = (seen & 65536) == 0 ? MapsKt.emptyMap() : messagesDefault;
        this.messagesI18n = (seen & 131072) == 0 ? MapsKt.emptyMap() : messagesI18n;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RemoteConfig)) return false;
        RemoteConfig c = (RemoteConfig) o;
        // Float.compare and Double.compare treat NaN as equal to itself, which agrees with the
        // boxed hashes used in hashCode.
        return copyToShared == c.copyToShared && trainingWheelsAvailable == c.trainingWheelsAvailable
                && privateModeAvailable == c.privateModeAvailable && Float.compare(gpsAccuracy, c.gpsAccuracy) == 0
                && msgAllowResend == c.msgAllowResend && allowMeteredConnection == c.allowMeteredConnection
                && allowOnLowBat == c.allowOnLowBat && Intrinsics.areEqual(preferredResolution, c.preferredResolution)
                && Double.compare(maxZipSize, c.maxZipSize) == 0 && enforceGallery == c.enforceGallery
                && Intrinsics.areEqual(deleteConfig, c.deleteConfig) && Intrinsics.areEqual(tagConfig, c.tagConfig)
                && Intrinsics.areEqual(formsConfig, c.formsConfig) && Intrinsics.areEqual(projects, c.projects)
                && Intrinsics.areEqual(compatibility, c.compatibility) && Intrinsics.areEqual(startPageConfig, c.startPageConfig)
                && Intrinsics.areEqual(messagesDefault, c.messagesDefault) && Intrinsics.areEqual(messagesI18n, c.messagesI18n);
    }

    @Override
    public int hashCode() {
        // Objects.hash boxes the primitives and takes the same fields in the same order as equals,
        // so equal configs hash alike.
        return java.util.Objects.hash(copyToShared, trainingWheelsAvailable, privateModeAvailable, gpsAccuracy, msgAllowResend,
                allowMeteredConnection, allowOnLowBat, preferredResolution, maxZipSize, enforceGallery, deleteConfig, tagConfig,
                formsConfig, projects, compatibility, startPageConfig, messagesDefault, messagesI18n);
    }
}
