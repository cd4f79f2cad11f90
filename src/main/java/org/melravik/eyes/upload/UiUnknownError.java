/*
 * Wraps an arbitrary Exception as a UiError, with equality and hashing delegated to the wrapped
 * exception.
 */
package org.melravik.eyes.upload;

import kotlin.jvm.internal.Intrinsics;

public final class UiUnknownError implements UiError {
    public final Exception exception;

    public UiUnknownError(Exception exception) {
        // A null exception is rejected here, so hashCode can call exception.hashCode() without a
        // check.
        Intrinsics.checkNotNullParameter(exception, "exception");
        this.exception = exception;
    }

    public String toString() {
        return "UiUnknownError(exception=" + this.exception + ")";
    }

    public int hashCode() {
        return this.exception.hashCode();
    }

    /**
     * Unless the exception's class overrides equals, two wrappers match only when they hold the
     * very same exception object.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof UiUnknownError) {
                UiUnknownError that = (UiUnknownError)other;
                if (Intrinsics.areEqual(this.exception, that.exception)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
