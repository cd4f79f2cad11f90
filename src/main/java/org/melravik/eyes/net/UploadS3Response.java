/*
 * Holds a success flag and an optional error exposed through MmsResponse, with equality, hashing
 * and the text form covering both fields. Two constructors fill the fields from a bit mask: one is
 * used by decoding, and one handles default arguments.
 */
package org.melravik.eyes.net;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.Serializable;

@Serializable
public final class UploadS3Response implements MmsResponse {
	public static final UploadS3Response$Companion Companion = new UploadS3Response$Companion();
	public final MmsError error;
	public final boolean successful;

	// Bits of i mark which fields were present in the decoded input.
	public UploadS3Response(int seen, boolean successful, MmsError error) {
		// For example, seen = 2 means only error was read, so successful becomes false whatever
		// value was passed.
		if ((seen & 1) == 0) {
			successful = false;
		}

		this.successful = successful;
		if ((seen & 2) == 0) {
			error = null;
			this.error = error;
		} else {
			this.error = error;
		}

	}

	// Bits of defaults mark which arguments fall back to their defaults.
	public UploadS3Response(boolean successful, MmsError error, int defaults) {
		// Bit 1 selects the default for successful and bit 2 the default for error; defaults = 3
		// yields false and null regardless of the arguments.
		if ((defaults & 1) != 0) {
			successful = false;
		}

		// Only bit 2 matters from here on; other bits of defaults are ignored.
		defaults &= 2;
		MmsError resolvedError = error;
		if (defaults != 0) {
			resolvedError = null;
		}

		this.successful = successful;
		this.error = resolvedError;
	}

	@Override
	public final boolean equals(Object o) {
		if (this == o) {
			return true;
		} else if (!(o instanceof UploadS3Response)) {
			return false;
		} else {
			UploadS3Response response = (UploadS3Response) o;
			if (this.successful != response.successful) {
				return false;
			} else {
				return Intrinsics.areEqual(this.error, response.error);
			}
		}
	}

	@Override
	public final MmsError getError() {
		return this.error;
	}

	@Override
	public final int hashCode() {
		// Combines the flag's hash with the error's, using 0 for a null error, consistent with
		// equals.
		int result = Boolean.hashCode(this.successful) * 31;
		MmsError error = this.error;
		int errorHash = 0;
		if (error != null) {
			errorHash = error.hashCode();
		}

		return result + errorHash;
	}

	@Override
	public final String toString() {
		return "UploadS3Response(successful=" + this.successful + ", error=" + this.error + ')';
	}
}
