/*
 * Wraps an AuthError as a UiError, so an authorisation failure is carried like the other UI error
 * kinds; two wrappers are equal when their AuthErrors are equal.
 */
package org.melravik.eyes.upload;

import kotlin.jvm.internal.Intrinsics;

import org.melravik.eyes.net.AuthError;

public final class UiAccessError implements UiError {
    public final AuthError error;

    public UiAccessError(AuthError error) {
        // A null error is rejected here, so hashCode can rely on error being non-null.
        Intrinsics.checkNotNullParameter(error, "error");
        this.error = error;
    }

    public String toString() {
        return "UiAccessError(error=" + this.error + ")";
    }

    public int hashCode() {
        return this.error.hashCode();
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof UiAccessError) {
                UiAccessError that = (UiAccessError)other;
                if (Intrinsics.areEqual(this.error, that.error)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
