/*
 * Converts UploadFormsResponse to and from kotlinx.serialization formats as a structure of two
 * optional, nullable elements: "successful", a list of strings, and "error", an MmsError. The
 * static block builds one INSTANCE and a descriptor listing both elements. deserialize fills a
 * two-bit seen mask, which the UploadFormsResponse constructor uses to null out absent fields.
 * serialize leaves out null fields unless the encoder asks for defaults. Index 0 uses the list
 * serializer in UploadFormsResponse.$childSerializers[0], while index 1 uses
 * MmsError$$serializer.INSTANCE directly because that array's second slot is null.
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

public final class UploadFormsResponse$$serializer implements GeneratedSerializer {
    public static final UploadFormsResponse$$serializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        UploadFormsResponse$$serializer uploadFormsResponse$$serializer = new UploadFormsResponse$$serializer();
        INSTANCE = uploadFormsResponse$$serializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor =
            new PluginGeneratedSerialDescriptor("org.melravik.eyes.net.UploadFormsResponse", uploadFormsResponse$$serializer, 2);
        // true marks both elements optional, so input may omit either key and decoding still
        // succeeds.
        pluginGeneratedSerialDescriptor.addElement("successful", true);
        pluginGeneratedSerialDescriptor.addElement("error", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    public final KSerializer[] childSerializers() {
        // Both element serializers are wrapped as nullable, matching the nullable decode and
        // encode calls and allowing explicit null values.
        return new KSerializer[]{BuiltinSerializersKt.getNullable(UploadFormsResponse.$childSerializers[0]), BuiltinSerializersKt.getNullable(MmsError$$serializer.INSTANCE)};
    }

    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(pluginGeneratedSerialDescriptor);
        KSerializer[] serializers = UploadFormsResponse.$childSerializers;
        List successful = null;
        // seen gets bit 1 for "successful" and bit 2 for "error"; for input carrying only an
        // "error" key, seen ends as 2 and successful stays null.
        int seen = 0;
        MmsError mmsError = null;
        boolean decoding = true;
        while (decoding) {
            int decodeElementIndex = beginStructure.decodeElementIndex(pluginGeneratedSerialDescriptor);
            if (decodeElementIndex == CompositeDecoder.DECODE_DONE) {
                decoding = false;
            } else if (decodeElementIndex == 0) {
                successful = beginStructure.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 0, serializers[0], successful);
                seen |= 1;
            } else if (decodeElementIndex == 1) {
                mmsError = beginStructure.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 1, MmsError$$serializer.INSTANCE, mmsError);
                seen |= 2;
            } else {
                // Indices other than 0, 1 or DECODE_DONE do not belong to this descriptor.
                throw new UnknownFieldException(decodeElementIndex);
            }
        }
        beginStructure.endStructure(pluginGeneratedSerialDescriptor);
        return new UploadFormsResponse(seen, successful, mmsError);
    }

    public final void serialize(Encoder encoder, Object obj) {
        UploadFormsResponse uploadFormsResponse = (UploadFormsResponse) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(uploadFormsResponse, "value");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(pluginGeneratedSerialDescriptor);
        UploadFormsResponse$Companion uploadFormsResponse$Companion = UploadFormsResponse.Companion;
        // A null field is written only when shouldEncodeElementDefault returns true for it; for
        // example, a response with error set and successful null writes just "error" under a
        // format that does not encode defaults.
        if (beginStructure.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 0) || uploadFormsResponse.successful != null) {
            beginStructure.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 0, UploadFormsResponse.$childSerializers[0], uploadFormsResponse.successful);
        }
        if (beginStructure.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 1) || uploadFormsResponse.error != null) {
            beginStructure.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 1, MmsError$$serializer.INSTANCE, uploadFormsResponse.error);
        }
        beginStructure.endStructure(pluginGeneratedSerialDescriptor);
    }

    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
