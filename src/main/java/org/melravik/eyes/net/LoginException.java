/*
 * Wraps a possibly null message as a login outcome value. Equality, hashing and toString depend
 * only on that message.
 */
package org.melravik.eyes.net;

import kotlin.jvm.internal.Intrinsics;

public final class LoginException implements LoginGenericResponses {
    public final String message;

    public LoginException(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "LoginException(message=" + this.message + ')';
    }

    @Override
    public int hashCode() {
        // A null message hashes to 0, which matches equals treating two null messages as equal.
        return this.message == null ? 0 : this.message.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof LoginException)) {
            return false;
        } else {
            return Intrinsics.areEqual(this.message, ((LoginException) other).message);
        }
    }
}
