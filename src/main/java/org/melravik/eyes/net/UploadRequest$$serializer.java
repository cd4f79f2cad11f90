/*
 * Converts UploadRequest to and from kotlinx.serialization formats as a structure with one
 * required element, "media". The static block creates one INSTANCE and its descriptor.
 * childSerializers, deserialize and serialize read the list serializer from
 * UploadRequest.$childSerializers[0]. deserialize only records whether "media" arrived; the
 * UploadRequest constructor raises the missing-field error when it did not.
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

public final class UploadRequest$$serializer implements GeneratedSerializer {
    public static final UploadRequest$$serializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        UploadRequest$$serializer uploadRequest$$serializer = new UploadRequest$$serializer();
        INSTANCE = uploadRequest$$serializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor =
            new PluginGeneratedSerialDescriptor("org.melravik.eyes.net.UploadRequest", uploadRequest$$serializer, 1);
        // false marks "media" as required; it gets index 0.
        pluginGeneratedSerialDescriptor.addElement("media", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    public final KSerializer[] childSerializers() {
        return new KSerializer[]{UploadRequest.$childSerializers[0]};
    }

    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(pluginGeneratedSerialDescriptor);
        KSerializer[] serializers = UploadRequest.$childSerializers;
        List list = null;
        // seen becomes 1 once "media" is read; input without that key leaves it 0, and the
        // constructor then throws.
        int seen = 0;
        boolean decoding = true;
        while (decoding) {
            int decodeElementIndex = beginStructure.decodeElementIndex(pluginGeneratedSerialDescriptor);
            if (decodeElementIndex == CompositeDecoder.DECODE_DONE) {
                decoding = false;
            } else if (decodeElementIndex != 0) {
                throw new UnknownFieldException(decodeElementIndex);
            } else {
                // The previously decoded list is passed as the old value, so a repeated "media"
                // key reaches the decoder together with what was read first.
                list = beginStructure.decodeSerializableElement(pluginGeneratedSerialDescriptor, 0, serializers[0], list);
                seen = 1;
            }
        }
        beginStructure.endStructure(pluginGeneratedSerialDescriptor);
        return new UploadRequest(seen, list);
    }

    public final void serialize(Encoder encoder, Object obj) {
        UploadRequest uploadRequest = (UploadRequest) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(uploadRequest, "value");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(pluginGeneratedSerialDescriptor);
        // media is written unconditionally because it is a required element.
        beginStructure.encodeSerializableElement(pluginGeneratedSerialDescriptor, 0, UploadRequest.$childSerializers[0], uploadRequest.media);
        beginStructure.endStructure(pluginGeneratedSerialDescriptor);
    }

    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
