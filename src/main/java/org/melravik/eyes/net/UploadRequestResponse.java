/*
 * Holds the decoded result of an upload request: an optional request id, an optional list of image
 * URLs, and an optional error exposed through MmsResponse. Equality, hashing and the text form all
 * cover exactly these three fields.
 */
package org.melravik.eyes.net;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.ArrayListSerializer;

@Serializable
public final class UploadRequestResponse implements MmsResponse {
	/**
	 * Entries are indexed like the serialized elements, and only slot 1 is filled, because only
	 * the media list needs a serializer built around ImageUrls; the serializer reads it by index.
	 */
	public static final KSerializer[] $childSerializers = {null, new ArrayListSerializer(ImageUrls$$serializer.INSTANCE), null};
	public static final UploadRequestResponse$Companion Companion = new UploadRequestResponse$Companion();
	public final MmsError error;
	/**
	 * The list is decoded with an ArrayListSerializer, so image URLs keep the input's order and
	 * duplicates.
	 */
	public final List<ImageUrls> media;
	public final String requestId;

	// Bits of i mark which fields were present in the decoded input.
	public UploadRequestResponse(int seen, String requestId, List media, MmsError error) {
		// For example, seen = 5 keeps requestId and error and sets media to null.
		if ((seen & 1) == 0) {
			this.requestId = null;
		} else {
			this.requestId = requestId;
		}

		if ((seen & 2) == 0) {
			this.media = null;
		} else {
			this.media = media;
		}

		if ((seen & 4) == 0) {
			this.error = null;
		} else {
			this.error = error;
		}

	}

	/**
	 * Builds an error-only response with no request id and no media.
	 */
	public UploadRequestResponse(MmsError error) {
		this.requestId = null;
		this.media = null;
		this.error = error;
	}

	@Override
	public final boolean equals(Object o) {
		if (this == o) {
			return true;
		} else if (!(o instanceof UploadRequestResponse)) {
			return false;
		} else {
			UploadRequestResponse response = (UploadRequestResponse) o;
			String requestId = response.requestId;
			if (!Intrinsics.areEqual(this.requestId, requestId)) {
				return false;
			} else if (!Intrinsics.areEqual(this.media, response.media)) {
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
		String requestId = this.requestId;
		// Folds the field hashes with a multiplier of 31 and uses 0 for null fields, so two
		// responses that compare equal also hash equally.
		int result = (requestId == null ? 0 : requestId.hashCode()) * 31;
		List media = this.media;
		result = (result + (media == null ? 0 : media.hashCode())) * 31;
		MmsError error = this.error;
		return result + (error != null ? error.hashCode() : 0);
	}

	@Override
	public final String toString() {
		return "UploadRequestResponse(requestId=" + this.requestId + ", media=" + this.media + ", error=" + this.error + ')';
	}
}
