package org.melravik.eyes.net;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.ArrayListSerializer;

import org.melravik.eyes.forms.FormDraft;

/**
 * Wire form of an upload of form drafts; "forms" is required, so decoding input without it fails
 * rather than yielding a null list.
 */
@Serializable
public final class UploadFormsRequest {
    public static final UploadFormsRequest$Companion Companion;
    public static final KSerializer[] $childSerializers;
    public final List forms;

    static {
        Companion = new UploadFormsRequest$Companion();
        // The list is encoded through a list serializer, so drafts keep their order and
        // duplicates; the serializer must stay at index 0 to match the "forms" element.
        $childSerializers = new KSerializer[]{new ArrayListSerializer(FormDraft.Companion.serializer())};
    }

    // Used by the generated serializer; bit 0 of seen marks a decoded "forms" field.
    public UploadFormsRequest(int seen, List list) {
        // A missing "forms" field is rejected here; the throw after the call only tells the
        // compiler that control never continues.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, UploadFormsRequest$$serializer.descriptor);
            throw null;
        }
        this.forms = list;
    }

    /**
     * Null is refused up front, so hashCode can call forms.hashCode() without a check.
     */
    public UploadFormsRequest(List forms) {
        Intrinsics.checkNotNullParameter(forms, "forms");
        this.forms = forms;
    }

    public final String toString() {
        return new StringBuilder("UploadFormsRequest(forms=").append(this.forms).append(')').toString();
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UploadFormsRequest)) {
            return false;
        }
        UploadFormsRequest uploadFormsRequest = (UploadFormsRequest) obj;
        if (!Intrinsics.areEqual(this.forms, uploadFormsRequest.forms)) {
            return false;
        }
        return true;
    }

    /**
     * Equal lists give equal hashes, in line with equals.
     */
    public final int hashCode() {
        return this.forms.hashCode();
    }
}
