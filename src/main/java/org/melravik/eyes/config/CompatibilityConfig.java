/*
 * Holds a required version name and a map from version names to long values. At construction it
 * derives the warning pair: the first warn entry, in comparator order, whose version the running
 * app version does not exceed. Both constructors run the same scan, so warning always follows from
 * warn as given. The no-argument form uses an empty required value and an empty map, which gives a
 * null warning. equals, hashCode and toString cover only required and warn, since warning is
 * derived from them.
 */
package org.melravik.eyes.config;

import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;


import java.util.Iterator;
import java.util.Map;

import kotlin.Pair;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.LongSerializer;

import org.melravik.eyes.android.VersionConfig;
import org.melravik.eyes.resources.VersionName;
import org.melravik.eyes.resources.VersionName$$serializer;

@Serializable
public final class CompatibilityConfig {
	public static final CompatibilityConfig$Companion Companion = new CompatibilityConfig$Companion();
	/**
	 * Slot 0 is null because required is read and written with the version-name serializer
	 * directly. Slot 1 handles warn as version-name keys with long values.
	 */
	public static final KSerializer[] $childSerializers = {null,
			new LinkedHashMapSerializer(VersionName$$serializer.INSTANCE, LongSerializer.INSTANCE)};
	/**
	 * Kept as a plain string but written and read through the version-name serializer. The empty
	 * string is the default when the key is absent.
	 */
	public final String required;
	public final Map warn;
	/**
	 * Null when no entry qualifies, including when warn is empty.
	 */
	public final Pair warning;

	/** Orders warn entries by their version. */
	private static final java.util.Comparator<Object> BY_VERSION =
			(a, b) -> ((VersionName) ((Map.Entry) a).getKey()).compareTo((VersionName) ((Map.Entry) b).getKey());

	/**
	 * Whether the running version is older than the required one, or past the deadline (epoch
	 * milliseconds) of its warning.
	 */
	public final boolean isExpired() {
		return VersionName.compare(VersionConfig.getVersionText(), required) < 0
				|| (warning != null && (Long) warning.getSecond() <= System.currentTimeMillis());
	}

	public CompatibilityConfig() {
		this("", MapsKt.emptyMap());
	}

	@Override
	public final boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof CompatibilityConfig)) {
			return false;
		}
		var config = (CompatibilityConfig) o;
		if (!Intrinsics.areEqual(required, config.required)) {
			return false;
		}
		if (!Intrinsics.areEqual(warn, config.warn)) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		int hash = required.hashCode() * 31;
		return warn.hashCode() + hash;
	}

	@Override
	public final String toString() {
		return new StringBuilder("CompatibilityConfig(required=")
				.append((Object) VersionName.describe(required)).append(", warn=").append(warn).append(')').toString();
	}

	// Used by the generated serializer; the bits of seenFields mark which fields were decoded.
	public CompatibilityConfig(int seenFields, String required, Map warn) {
		// Absent keys fall back to the same defaults as the no-argument constructor, so a config
		// decoded from an empty object equals new CompatibilityConfig().
		this.required = (seenFields & 1) == 0 ? "" : required;
		if ((seenFields & 2) == 0) {
			this.warn = MapsKt.emptyMap();
		} else {
			this.warn = warn;
		}
		// First entry, in sorted order, whose version is not older than the running version.
		Iterator iterator = CollectionsKt.sortedWith(this.warn.entrySet(), BY_VERSION)
				.iterator();
		Object found;
		Map.Entry entry;
		// The loop advances while the running version compares greater than the entry's version.
		// For entries A then B, with the running version newer than A but not newer than B, it
		// skips A and stops at B. Running past the end sets found to null.
		do {
			if (!iterator.hasNext()) {
				found = null;
				break;
			}
			found = iterator.next();
			entry = (Map.Entry) found;
		} while (VersionName.compare(VersionConfig.getVersionText(), ((VersionName) entry.getKey()).name) > 0);
		Map.Entry match = (Map.Entry) found;
		// Copies the key and value into a new pair rather than keeping the map entry itself.
		warning = match != null ? new Pair(match.getKey(), match.getValue()) : null;
	}

	public CompatibilityConfig(String required, Map warn) {
		// Rejects null arguments before any field is set.
		Intrinsics.checkNotNullParameter(required, "required");
		Intrinsics.checkNotNullParameter(warn, "warn");
		this.required = required;
		this.warn = warn;
		// First entry, in sorted order, whose version is not older than the running version.
		Iterator iterator = CollectionsKt.sortedWith(warn.entrySet(), BY_VERSION).iterator();
		Object found;
		Map.Entry entry;
		do {
			if (!iterator.hasNext()) {
				found = null;
				break;
			}
			found = iterator.next();
			entry = (Map.Entry) found;
		} while (VersionName.compare(VersionConfig.getVersionText(), ((VersionName) entry.getKey()).name) > 0);
		Map.Entry match = (Map.Entry) found;
		warning = match != null ? new Pair(match.getKey(), match.getValue()) : null;
	}
}
