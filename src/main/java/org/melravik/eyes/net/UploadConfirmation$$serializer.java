/*
 * Converts UploadConfirmation as a structure with two required elements: "request_id" as a string
 * and "ids" as a list of strings. The static descriptor fixes their indices at 0 and 1.
 * deserialize collects the elements with a bit mask and passes it to UploadConfirmation's
 * mask-taking constructor, which throws when either element is missing. The list serializer comes
 * from UploadConfirmation.$childSerializers, so both directions use the same instance.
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
import kotlinx.serialization.internal.StringSerializer;

public final class UploadConfirmation$$serializer implements GeneratedSerializer {
    public static final UploadConfirmation$$serializer INSTANCE = new UploadConfirmation$$serializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("org.melravik.eyes.net.UploadConfirmation", INSTANCE, 2);
        // The false flag makes the element required. A missing element surfaces later as a
        // missing-field exception from the constructor, not here.
        pluginGeneratedSerialDescriptor.addElement("request_id", false);
        pluginGeneratedSerialDescriptor.addElement("ids", false);
        // pushAnnotation attaches to the most recently added element, so this JsonNamesAnnotation
        // carrying "uuids" belongs to "ids". Moving it above that addElement call would attach it
        // to "request_id" instead.
        pluginGeneratedSerialDescriptor.pushAnnotation(new JsonNamesAnnotation(new String[]{"uuids"}, 5));
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    public final KSerializer[] childSerializers() {
        // The request_id slot uses StringSerializer directly, which is why the shared array holds
        // null at index 0 and only index 1 is read from it.
        return new KSerializer[]{StringSerializer.INSTANCE, UploadConfirmation.$childSerializers[1]};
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
        KSerializer[] kSerializerArr = UploadConfirmation.$childSerializers;
        String request = null;
        boolean reading = true;
        // Bit 1 stands for request_id and bit 2 for ids. Input with only request_id ends with mask
        // 1, which the constructor rejects.
        int seenFields = 0;
        List ids = null;
        while (reading) {
            int decodeElementIndex = beginStructure.decodeElementIndex(pluginGeneratedSerialDescriptor);
            if (decodeElementIndex == CompositeDecoder.DECODE_DONE) {
                reading = false;
            } else if (decodeElementIndex == 0) {
                request = beginStructure.decodeStringElement(pluginGeneratedSerialDescriptor, 0);
                seenFields |= 1;
            } else if (decodeElementIndex != 1) {
                throw new UnknownFieldException(decodeElementIndex);
            } else {
                // The list decoded so far is passed in, so a repeated "ids" key hands the earlier
                // list to the decoder.
                ids = beginStructure.decodeSerializableElement(pluginGeneratedSerialDescriptor, 1, kSerializerArr[1], ids);
                seenFields |= 2;
            }
        }
        beginStructure.endStructure(pluginGeneratedSerialDescriptor);
        return new UploadConfirmation(seenFields, request, ids);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        UploadConfirmation uploadConfirmation = (UploadConfirmation) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(uploadConfirmation, "value");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(pluginGeneratedSerialDescriptor);
        // Both elements are written unconditionally because neither is optional, so there is no
        // default check as in the optional-field serializers.
        beginStructure.encodeStringElement(pluginGeneratedSerialDescriptor, 0, uploadConfirmation.request);
        beginStructure.encodeSerializableElement(pluginGeneratedSerialDescriptor, 1, UploadConfirmation.$childSerializers[1], uploadConfirmation.ids);
        beginStructure.endStructure(pluginGeneratedSerialDescriptor);
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
