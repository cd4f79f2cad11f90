/*
 * An MmsError that holds the version the server requires and the version the app is running, with
 * a user-facing message built from both. The static factory takes the required version from the
 * stored config's compatibility section and the running version from the version config. Equality
 * and hashing use both raw strings.
 */
package org.melravik.eyes.net;

import kotlin.jvm.internal.Intrinsics;

import org.melravik.eyes.resources.VersionName;

public final class ExpiredVersionError extends MmsError {
    public final String required;
    public final String actual;

    /** The error for the running version against the config's compatibility. */
    public static ExpiredVersionError fromWarnings() {
        return new ExpiredVersionError(org.melravik.eyes.android.AppStorage.getConfig().compatibility.required,
                org.melravik.eyes.android.VersionConfig.getVersionText());
    }

    public ExpiredVersionError(String required, String actual) {
        // The message shows both versions through VersionName.describe, but the fields keep the
        // raw strings, and the id passed up is empty.
        super("You are using version " + VersionName.describe(actual) + " but " +
                "the server requires version " + VersionName.describe(required) + "." +
                " Please update the App in order to connect to the server.", "");
        this.required = required;
        this.actual = actual;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof ExpiredVersionError)) {
            return false;
        } else {
            ExpiredVersionError other = (ExpiredVersionError) object;
            if (!Intrinsics.areEqual(this.required, other.required)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.actual, other.actual);
            }
        }
    }

    @Override
    public int hashCode() {
        // Unlike equals, which goes through Intrinsics.areEqual and accepts nulls, this calls
        // hashCode on both fields and throws if either is null.
        int result = this.required.hashCode();
        result = result * 31 + this.actual.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "ExpiredVersionError(required=" + VersionName.describe(this.required) + ", actual="
                + VersionName.describe(this.actual) + ')';
    }
}
