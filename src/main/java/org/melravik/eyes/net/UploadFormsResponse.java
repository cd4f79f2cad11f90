/*
 * Holds an upload result as a value object that implements MmsResponse: a nullable list of strings
 * under "successful" and a nullable MmsError. Both fields are final and set once by either
 * constructor. Equality, hash code and text form all use both fields.
 */
package org.melravik.eyes.net;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class UploadFormsResponse implements MmsResponse {
    public static final UploadFormsResponse$Companion Companion;
    public static final KSerializer[] $childSerializers;
    public final MmsError error;
    public final List<String> successful;

    static {
        Companion = new UploadFormsResponse$Companion();
        // Slot 1 is left null; the serializer uses MmsError$$serializer.INSTANCE for "error"
        // instead of reading this slot.
        $childSerializers = new KSerializer[]{new ArrayListSerializer(StringSerializer.INSTANCE), null};
    }

    // Used by the generated serializer; bits 0 and 1 of seen mark decoded "successful" and "error" fields.
    public UploadFormsResponse(int seen, List successful, MmsError mmsError) {
        // A field whose bit in seen is clear takes null instead of the passed value, so keys
        // absent from the input always end up null.
        if ((seen & 1) == 0) {
            this.successful = null;
        } else {
            this.successful = successful;
        }
        if ((seen & 2) == 0) {
            this.error = null;
        } else {
            this.error = mmsError;
        }
    }

    /**
     * Builds an error-only response; successful is always null here.
     */
    public UploadFormsResponse(MmsError error) {
        this.successful = null;
        this.error = error;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UploadFormsResponse)) {
            return false;
        }
        UploadFormsResponse uploadFormsResponse = (UploadFormsResponse) obj;
        if (!Intrinsics.areEqual(this.successful, uploadFormsResponse.successful)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.error, uploadFormsResponse.error)) {
            return false;
        }
        return true;
    }

    public final MmsError getError() {
        return this.error;
    }

    public final int hashCode() {
        List list = this.successful;
        int i = 0;
        // Combines both fields as 31 * hash(successful) + hash(error), with null counting as 0, so
        // a response with both fields null hashes to 0.
        int hashCode = (list == null ? 0 : list.hashCode()) * 31;
        MmsError mmsError = this.error;
        if (mmsError != null) {
            i = mmsError.hashCode();
        }
        return hashCode + i;
    }

    public final String toString() {
        return "UploadFormsResponse(successful=" + this.successful + ", error=" + this.error + ')';
    }
}
