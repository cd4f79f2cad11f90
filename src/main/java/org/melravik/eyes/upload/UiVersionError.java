/*
 * Holds a required and an actual version string as a UiError, with equality based on both values
 * and a readable text form.
 */
package org.melravik.eyes.upload;

import kotlin.jvm.internal.Intrinsics;

import org.melravik.eyes.resources.VersionName;

public final class UiVersionError implements UiError {
    public final String required, actual;

    public UiVersionError(String required, String actual) {
        // Both values must be non-null because these checks throw at construction, which lets
        // hashCode call hashCode on the fields with no null check.
        Intrinsics.checkNotNullParameter(required, "required");
        Intrinsics.checkNotNullParameter(actual, "actual");
        this.required = required;
        this.actual = actual;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof UiVersionError)) return false;
        final UiVersionError error = (UiVersionError) other;
        if (!Intrinsics.areEqual(required, error.required)) return false;
        if (!Intrinsics.areEqual(actual, error.actual)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // The result is 31 times the hash of required plus the hash of actual, so it agrees with
        // equals, which compares both fields.
        int result = required.hashCode() * 31;
        return actual.hashCode() + result;
    }

    @Override
    public final String toString() {
        // Each version appears in the text as VersionName.describe returns it, not as the raw
        // stored string.
        return "UiVersionError(required=" + VersionName.describe(required) + ", actual=" + VersionName.describe(actual) + ")";
    }
}
