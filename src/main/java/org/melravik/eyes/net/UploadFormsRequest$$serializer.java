/*
 * Converts UploadFormsRequest to and from any kotlinx.serialization format as a structure with one
 * required element, "forms". The static block builds a single shared INSTANCE and descriptor once.
 * childSerializers, deserialize and serialize all take the list serializer from
 * UploadFormsRequest.$childSerializers[0], so the element type is declared in one place. Decoding
 * only collects the field and a seen mask; the missing-field check is left to the
 * UploadFormsRequest constructor.
 */
package org.melravik.eyes.net;

import kotlinx.serialization.internal.PluginHelperInterfacesKt;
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

public final class UploadFormsRequest$$serializer implements GeneratedSerializer {
    public static final UploadFormsRequest$$serializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // The instance is created before the descriptor because the descriptor takes it as its
        // owning serializer; the count 1 sizes the element table that addElement fills.
        UploadFormsRequest$$serializer uploadFormsRequest$$serializer = new UploadFormsRequest$$serializer();
        INSTANCE = uploadFormsRequest$$serializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor =
            new PluginGeneratedSerialDescriptor("org.melravik.eyes.net.UploadFormsRequest", uploadFormsRequest$$serializer, 1);
        // false marks "forms" as not optional, and index 0 is what decodeElementIndex returns for
        // that key.
        pluginGeneratedSerialDescriptor.addElement("forms", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    public final KSerializer[] childSerializers() {
        // Reuses the shared list serializer so the descriptor's element types match what
        // deserialize and serialize use.
        return new KSerializer[]{UploadFormsRequest.$childSerializers[0]};
    }

    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(pluginGeneratedSerialDescriptor);
        KSerializer[] serializers = UploadFormsRequest.$childSerializers;
        List list = null;
        // seen records which elements arrived; input with no "forms" key ends with seen 0, and the
        // constructor then throws a missing-field error.
        int seen = 0;
        boolean decoding = true;
        while (decoding) {
            int decodeElementIndex = beginStructure.decodeElementIndex(pluginGeneratedSerialDescriptor);
            if (decodeElementIndex == CompositeDecoder.DECODE_DONE) {
                decoding = false;
            } else if (decodeElementIndex != 0) {
                throw new UnknownFieldException(decodeElementIndex);
            } else {
                // The list read so far is passed as the previous value, so a repeated "forms" key
                // reaches the decoder together with what was already read.
                list = beginStructure.decodeSerializableElement(pluginGeneratedSerialDescriptor, 0, serializers[0], list);
                seen = 1;
            }
        }
        // endStructure runs after the loop so the decoder can close the structure before the
        // object is built.
        beginStructure.endStructure(pluginGeneratedSerialDescriptor);
        return new UploadFormsRequest(seen, list);
    }

    public final void serialize(Encoder encoder, Object obj) {
        UploadFormsRequest uploadFormsRequest = (UploadFormsRequest) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(uploadFormsRequest, "value");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(pluginGeneratedSerialDescriptor);
        beginStructure.encodeSerializableElement(pluginGeneratedSerialDescriptor, 0, UploadFormsRequest.$childSerializers[0], uploadFormsRequest.forms);
        beginStructure.endStructure(pluginGeneratedSerialDescriptor);
    }

    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
