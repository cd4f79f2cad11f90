/*
 * Holds a request identifier paired with a list of string ids, and both are required. The
 * mask-taking constructor serves deserialization and checks that both fields arrived. The public
 * constructor checks its arguments for null instead. $childSerializers shares the list serializer
 * with UploadConfirmation$$serializer.
 */
package org.melravik.eyes.net;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class UploadConfirmation {
    public static final UploadConfirmation$Companion Companion = new UploadConfirmation$Companion();
    public static final KSerializer[] $childSerializers;
    public final List ids;
    public final String request;

    static {
        // Index 0 stays null because request is a plain string that the serializer handles with
        // StringSerializer itself.
        $childSerializers = new KSerializer[]{null, new ArrayListSerializer(StringSerializer.INSTANCE)};
    }

    public UploadConfirmation(int seenFields, String request, List ids) {
        // Both bits must be set: mask 3 passes, while mask 0, 1 or 2 reaches
        // throwMissingFieldException. That call is given the expected mask 3 and the descriptor so
        // it can report which names are missing.
        if (3 != (seenFields & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 3, UploadConfirmation$$serializer.descriptor);
            throw null;
        }
        this.request = request;
        this.ids = ids;
    }

    public UploadConfirmation(String request, ArrayList ids) {
        Intrinsics.checkNotNullParameter(request, "request");
        Intrinsics.checkNotNullParameter(ids, "ids");
        this.request = request;
        this.ids = ids;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UploadConfirmation)) {
            return false;
        }

        UploadConfirmation uploadConfirmation = (UploadConfirmation) obj;
        if (!Intrinsics.areEqual(this.request, uploadConfirmation.request)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ids, uploadConfirmation.ids)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computed as 31 times the request hash plus the ids hash. There is no null guard, so it
        // relies on both fields being set.
        return this.ids.hashCode() + (this.request.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("UploadConfirmation(request=");
        sb.append(this.request);
        sb.append(", ids=");
        return sb.append(this.ids).append(')').toString();
    }
}
