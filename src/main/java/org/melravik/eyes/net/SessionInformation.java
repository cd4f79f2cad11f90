/*
 * Holds a response carrying an optional remote config and an optional MmsError, with the error
 * exposed through MmsResponse.getError. The mask-taking constructor is the one deserialize calls.
 * The single-argument constructor builds an error-only value with no config. Equality, hashing and
 * text form all use both fields and cope with either being null.
 */
package org.melravik.eyes.net;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.Serializable;

import org.melravik.eyes.config.RemoteConfig;

@Serializable
public final class SessionInformation implements MmsResponse {
    public static final SessionInformation$Companion Companion = new SessionInformation$Companion();
    public final RemoteConfig config;

    @Override
    public final MmsError getError() {
        return this.error;
    }

    public final MmsError error;

    /**
     * Bit 1 of seenFields says config was present and bit 2 says error was present. A cleared bit
     * stores null whatever argument came in, so mask 1 keeps remoteConfig and sets the error to
     * null.
     */
    public SessionInformation(int seenFields, RemoteConfig remoteConfig, MmsError mmsError) {
        if ((seenFields & 1) == 0) {
            this.config = null;
        } else {
            this.config = remoteConfig;
        }
        if ((seenFields & 2) == 0) {
            this.error = null;
        } else {
            this.error = mmsError;
        }
    }

    public SessionInformation(MmsError mmsError) {
        this.config = null;
        this.error = mmsError;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SessionInformation)) {
            return false;
        }

        SessionInformation sessionInformation = (SessionInformation) obj;
        if (!Intrinsics.areEqual(this.config, sessionInformation.config)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.error, sessionInformation.error)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        RemoteConfig remoteConfig = this.config;
        // Null fields hash as 0, so with both null the result is 0; otherwise it is 31 times the
        // config hash plus the error hash.
        int hashCode = (remoteConfig == null ? 0 : remoteConfig.hashCode()) * 31;
        MmsError mmsError = this.error;
        return hashCode + (mmsError != null ? mmsError.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "SessionInformation(config=" + this.config + ", error=" + this.error + ")";
    }
}
