/*
 * Pairs request metadata with a mutable ready flag, and is serialized through
 * MsgUploadState$$serializer. The one-argument constructor leaves ready false. The mask-taking
 * constructor, used when decoding, takes both values from the input.
 */
package org.melravik.eyes.upload;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.Serializable;

import org.melravik.eyes.msg.MsgRequestMetadata;

@Serializable
public final class MsgUploadState {
    public static final MsgUploadState$Companion Companion = new MsgUploadState$Companion();
    /**
     * Not final, so ready can change after construction; equals and hashCode read its current
     * value, and flipping it changes the object's hash.
     */
    public boolean ready = false;
    public final MsgRequestMetadata metadataBuilder;

    // used by the serializer; seenFields has one bit per decoded element
    public MsgUploadState(int seenFields, boolean ready, MsgRequestMetadata metadataBuilder) {
        // The mask must have bits 1 and 2 set; a mask of 1 or 2 throws MissingFieldException.
        if (3 != (seenFields & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 3, MsgUploadState$$serializer.descriptor);
            throw null;
        }
        this.ready = ready;
        this.metadataBuilder = metadataBuilder;
    }

    public MsgUploadState(MsgRequestMetadata metadataBuilder) {

        this.metadataBuilder = metadataBuilder;
    }

    public String toString() {
        return "MsgUploadState(ready=" + this.ready + ", metadataBuilder=" + this.metadataBuilder + ")";
    }

    public int hashCode() {
        int result = Boolean.hashCode(this.ready);
        result = result * 31 + this.metadataBuilder.hashCode();
        return result;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            boolean equal;
            if (other instanceof MsgUploadState) {
                MsgUploadState state = (MsgUploadState)other;
                if (this.ready == state.ready && Intrinsics.areEqual(this.metadataBuilder, state.metadataBuilder)) {
                    equal = true;
                    return equal;
                }
            }

            equal = false;
            return equal;
        }
    }
}
