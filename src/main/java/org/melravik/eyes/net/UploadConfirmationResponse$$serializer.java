/*
 * Converts UploadConfirmationResponse as a structure with two optional, nullable elements:
 * "confirmed" as a list of strings and "error" as an MmsError. deserialize reads elements in any
 * order into locals, tracks which ones appeared in a bit mask, and passes the mask to the
 * response's mask-taking constructor, which sets absent ones to null. serialize writes each
 * element only when it is non-null or the encoder asks for defaults. Both directions take the list
 * serializer from UploadConfirmationResponse.$childSerializers, so it stays one shared instance.
 */
package org.melravik.eyes.net;

import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class UploadConfirmationResponse$$serializer implements GeneratedSerializer {
    public static final UploadConfirmationResponse$$serializer INSTANCE = new UploadConfirmationResponse$$serializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("org.melravik.eyes.net.UploadConfirmationResponse", INSTANCE, 2);
        // The true flag marks both elements optional, so input holding just one of them, or
        // neither, still decodes.
        pluginGeneratedSerialDescriptor.addElement("confirmed", true);
        pluginGeneratedSerialDescriptor.addElement("error", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    public final KSerializer[] childSerializers() {
        // The list serializer is wrapped as nullable here because confirmed may be null. error
        // uses the MmsError serializer directly, which is why the shared array has null at index
        // 1.
        return new KSerializer[]{BuiltinSerializersKt.getNullable(UploadConfirmationResponse.$childSerializers[0]), BuiltinSerializersKt.getNullable(MmsError$$serializer.INSTANCE)};
    }

    @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(pluginGeneratedSerialDescriptor);
        KSerializer[] kSerializerArr = UploadConfirmationResponse.$childSerializers;
        List list = null;
        boolean reading = true;
        // Bit 1 means confirmed was read and bit 2 means error was read. For input with only
        // "confirmed" the mask is 1, and the constructor sets error to null.
        int seenFields = 0;
        MmsError mmsError = null;
        while (reading) {
            int decodeElementIndex = beginStructure.decodeElementIndex(pluginGeneratedSerialDescriptor);
            if (decodeElementIndex == CompositeDecoder.DECODE_DONE) {
                reading = false;
            } else if (decodeElementIndex == 0) {
                // kSerializerArr[0] is the plain list serializer; the nullable decode call is what
                // accepts a null value here.
                list = beginStructure.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 0, kSerializerArr[0], list);
                seenFields |= 1;
            } else if (decodeElementIndex != 1) {
                // Any index past 1 means the decoder reported an element this descriptor lacks, so
                // decoding stops with UnknownFieldException.
                throw new UnknownFieldException(decodeElementIndex);
            } else {
                mmsError = beginStructure.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 1, MmsError$$serializer.INSTANCE, mmsError);
                seenFields |= 2;
            }
        }
        beginStructure.endStructure(pluginGeneratedSerialDescriptor);
        return new UploadConfirmationResponse(seenFields, list, mmsError);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        UploadConfirmationResponse uploadConfirmationResponse = (UploadConfirmationResponse) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(uploadConfirmationResponse, "value");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(pluginGeneratedSerialDescriptor);
        UploadConfirmationResponse$Companion companion = UploadConfirmationResponse.Companion;
        // A null list is left out unless the encoder wants defaults written. An empty list is not
        // null, so it is always written.
        if (beginStructure.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 0) || uploadConfirmationResponse.confirmed != null) {
            beginStructure.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 0, UploadConfirmationResponse.$childSerializers[0], uploadConfirmationResponse.confirmed);
        }
        if (beginStructure.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 1) || uploadConfirmationResponse.getError() != null) {
            beginStructure.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 1, MmsError$$serializer.INSTANCE, uploadConfirmationResponse.getError());
        }
        beginStructure.endStructure(pluginGeneratedSerialDescriptor);
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
