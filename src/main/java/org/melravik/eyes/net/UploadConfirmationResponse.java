/*
 * Holds an optional list of confirmed string ids and an optional MmsError, with the error exposed
 * through MmsResponse.getError. The mask-taking constructor is used by deserialization. The
 * single-argument constructor builds an error-only response with confirmed set to null. Equality,
 * hashing and text form cover both fields and accept nulls.
 */
package org.melravik.eyes.net;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class UploadConfirmationResponse implements MmsResponse {
    public static final UploadConfirmationResponse$Companion Companion = new UploadConfirmationResponse$Companion();
    /**
     * Index 0 is the list serializer used for confirmed. Index 1 is null because error is handled
     * by the MmsError serializer directly.
     */
    public static final KSerializer[] $childSerializers = {new ArrayListSerializer(StringSerializer.INSTANCE), null};
    public final List confirmed;

    @Override
    public final MmsError getError() {
        return this.error;
    }

    public final MmsError error;

    public UploadConfirmationResponse(
            int seenFields,
            List confirmed,
            MmsError mmsError
    ) {
        // A cleared bit stores null whatever the argument: mask 2 keeps only mmsError, and mask 0
        // leaves both fields null.
        if ((seenFields & 1) == 0) {
            this.confirmed = null;
        } else {
            this.confirmed = confirmed;
        }
        if ((seenFields & 2) == 0) {
            this.error = null;
        } else {
            this.error = mmsError;
        }
    }

    public UploadConfirmationResponse(MmsError mmsError) {
        this.confirmed = null;
        this.error = mmsError;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UploadConfirmationResponse)) {
            return false;
        }

        UploadConfirmationResponse uploadConfirmationResponse = (UploadConfirmationResponse) obj;
        if (!Intrinsics.areEqual(this.confirmed, uploadConfirmationResponse.confirmed)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.error, uploadConfirmationResponse.error)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        List list = this.confirmed;
        // Null fields count as 0; the result is 31 times the list hash plus the error hash.
        int hashCode = (list == null ? 0 : list.hashCode()) * 31;
        MmsError mmsError = this.error;
        return hashCode + (mmsError != null ? mmsError.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "UploadConfirmationResponse(confirmed=" + this.confirmed + ", error=" + this.error + ")";
    }

}
