/*
 * Converts MultiSelectField$Properties, whose only element is the required "options", to and from
 * its serial form. Encoding and decoding both use the list serializer stored in
 * MultiSelectField$Properties.$childSerializers, so the two directions stay consistent. Decoding
 * builds a mask of the elements it has seen and passes it to the Properties constructor, which
 * throws when options is absent.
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

public final class MultiSelectField$Properties$$serializer implements GeneratedSerializer {
    public static final MultiSelectField$Properties$$serializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        MultiSelectField$Properties$$serializer multiSelectField$Properties$$serializer = new MultiSelectField$Properties$$serializer();
        INSTANCE = multiSelectField$Properties$$serializer;
        // The serial name is the full dotted class path, and the descriptor has exactly one
        // element.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("org.melravik.eyes.forms.fields.MultiSelectField.Properties", multiSelectField$Properties$$serializer, 1);
        pluginGeneratedSerialDescriptor.addElement("options", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    public final KSerializer[] childSerializers() {
        // Returns the shared list serializer rather than creating a new one.
        return new KSerializer[]{MultiSelectField$Properties.$childSerializers[0]};
    }

    @Override // kotlinx.serialization.DeserializationStrategy
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoderBeginStructure = decoder.beginStructure(serialDescriptor);
        KSerializer[] serializers = MultiSelectField$Properties.$childSerializers;
        List list = null;
        int mask = 0;
        boolean reading = true;
        while (reading) {
            int elementIndex = compositeDecoderBeginStructure.decodeElementIndex(serialDescriptor);
            if (elementIndex == CompositeDecoder.DECODE_DONE) {
                reading = false;
            } else {
                // Only index 0 (options) exists, so any other index is an unknown field.
                if (elementIndex != 0) {
                    throw new UnknownFieldException(elementIndex);
                }
                // The list read so far is passed as the previous value, so a repeated options
                // element can be merged by the decoder.
                list = compositeDecoderBeginStructure.decodeSerializableElement(serialDescriptor, 0, serializers[0], list);
                // If options never appears, mask stays 0 and the constructor throws a
                // missing-field exception.
                mask |= 1;
            }
        }
        compositeDecoderBeginStructure.endStructure(serialDescriptor);
        // Options decoded through a list serializer, in input order.
        return new MultiSelectField$Properties(mask, list);
    }

    @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // kotlinx.serialization.SerializationStrategy
    public final void serialize(Encoder encoder, Object value) {
        MultiSelectField$Properties properties = (MultiSelectField$Properties) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(properties, "value");
        PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoderBeginStructure = encoder.beginStructure(serialDescriptor);
        // options is written unconditionally because it has no default.
        compositeEncoderBeginStructure.encodeSerializableElement(serialDescriptor, 0, MultiSelectField$Properties.$childSerializers[0], properties.options);
        compositeEncoderBeginStructure.endStructure(serialDescriptor);
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
