/*
 * Wraps a single optional error, exposed through MmsResponse, with equality, hashing and the text
 * form based only on that error.
 */
package org.melravik.eyes.net;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.Serializable;

@Serializable
public final class UserInformationResponse implements MmsResponse {
	public static final UserInformationResponse$Companion Companion = new UserInformationResponse$Companion();
	public final MmsError error;

	// Bit 1 of i marks whether error was present in the decoded input.
	public UserInformationResponse(int seen, MmsError error) {
		// For example, seen = 0 gives a null error even if a non-null one was passed.
		if ((seen & 1) == 0) {
			this.error = null;
		} else {
			this.error = error;
		}

	}

	public UserInformationResponse(MmsError error) {
		this.error = error;
	}

	@Override
	public final boolean equals(Object o) {
		if (this == o) {
			return true;
		} else if (!(o instanceof UserInformationResponse)) {
			return false;
		} else {
			return Intrinsics.areEqual(this.error, ((UserInformationResponse) o).error);
		}
	}

	@Override
	public final MmsError getError() {
		return this.error;
	}

	@Override
	public final int hashCode() {
		MmsError error = this.error;
		// A null error hashes to 0, so all error-free responses are equal and hash alike.
		return error == null ? 0 : error.hashCode();
	}

	@Override
	public final String toString() {
		return "UserInformationResponse(error=" + this.error + ')';
	}
}
