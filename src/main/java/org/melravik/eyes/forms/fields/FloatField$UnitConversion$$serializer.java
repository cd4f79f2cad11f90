/*
 * Converts FloatField$UnitConversion to and from a two-element structured form with elements si
 * and conversions, both required. deserialize loops over the element indices the decoder reports,
 * records each decoded element as one bit in a presence mask, and passes that mask to the
 * UnitConversion constructor, which rejects the object unless both bits are set. serialize always
 * writes both elements in index order. The INSTANCE singleton and the descriptor are built once in
 * the static block and shared by every call.
 */
package org.melravik.eyes.forms.fields;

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

public final class FloatField$UnitConversion$$serializer implements GeneratedSerializer {

    public static final FloatField$UnitConversion$$serializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        FloatField$UnitConversion$$serializer serializer = new FloatField$UnitConversion$$serializer();
        INSTANCE = serializer;
        // The descriptor's element order fixes the indices used below, 0 for si and 1 for
        // conversions, and false marks each element as non-optional.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("org.melravik.eyes.forms.fields.FloatField.UnitConversion", serializer, 2);
        pluginGeneratedSerialDescriptor.addElement("si", false);
        pluginGeneratedSerialDescriptor.addElement("conversions", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Slot 0 of $childSerializers is null because si is handled as a plain string, so
        // StringSerializer fills that slot here and only slot 1 is borrowed.
        KSerializer conversionsSerializer = FloatField$UnitConversion.$childSerializers[1];
        return new KSerializer[]{StringSerializer.INSTANCE, conversionsSerializer};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(pluginGeneratedSerialDescriptor);
        KSerializer[] serializers = FloatField$UnitConversion.$childSerializers;
        boolean reading = true;
        List conversions = null;
        String si = null;
        int present = 0;
        while (reading) {
            // -1 ends the structure; elements may arrive in any order, and a repeated conversions
            // element is decoded with the earlier value passed in.
            int decodeElementIndex = beginStructure.decodeElementIndex(pluginGeneratedSerialDescriptor);
            if (decodeElementIndex == CompositeDecoder.DECODE_DONE) {
                reading = false;
            } else if (decodeElementIndex == 0) {
                si = beginStructure.decodeStringElement(pluginGeneratedSerialDescriptor, 0);
                present |= 1;
            } else {
                if (decodeElementIndex != 1) {
                    // Any index beyond the two declared elements aborts decoding.
                    throw new UnknownFieldException(decodeElementIndex);
                }
                conversions = beginStructure.decodeSerializableElement(pluginGeneratedSerialDescriptor, 1, serializers[1], conversions);
                present |= 2;
            }
        }
        beginStructure.endStructure(pluginGeneratedSerialDescriptor);
        // Example: input carrying only si leaves present = 1, and the constructor then fails
        // because 1 & 3 is not 3.
        return new FloatField$UnitConversion(present, si, conversions);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        FloatField$UnitConversion conversion = (FloatField$UnitConversion) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(conversion, "value");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(pluginGeneratedSerialDescriptor);
        // Both elements are written unconditionally, matching their non-optional status in the
        // descriptor.
        beginStructure.encodeStringElement(pluginGeneratedSerialDescriptor, 0, conversion.si);
        beginStructure.encodeSerializableElement(pluginGeneratedSerialDescriptor, 1, FloatField$UnitConversion.$childSerializers[1], conversion.conversions);
        beginStructure.endStructure(pluginGeneratedSerialDescriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // UnitConversion has no type parameters, so the shared empty array is returned.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
