/*
 * Reads and writes FloatField$NumberUnit as a two-element structure: a string name at index 0 and
 * a float ratio at index 1. deserialize collects both while recording them in a seenFields bitmask
 * and leaves it to the FloatField$NumberUnit constructor to reject input that lacks either one.
 * serialize always writes both elements, since neither has a default to skip.
 */
package org.melravik.eyes.forms.fields;

import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.FloatSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class FloatField$NumberUnit$$serializer implements GeneratedSerializer {
    public static final FloatField$NumberUnit$$serializer INSTANCE = new FloatField$NumberUnit$$serializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // Unlike FloatField, the serial name is the fully qualified nested class name; both
        // elements are marked required.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("org.melravik.eyes.forms.fields.FloatField.NumberUnit", INSTANCE, 2);
        pluginGeneratedSerialDescriptor.addElement("name", false);
        pluginGeneratedSerialDescriptor.addElement("ratio", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor serialDescriptor = getDescriptor();
        CompositeDecoder compositeDecoderBeginStructure = decoder.beginStructure(serialDescriptor);
        String name = null;
        // 0.0f is only a placeholder: if ratio never arrives, bit 2 stays clear and the
        // constructor throws, so this value is never kept.
        float ratio = 0.0f;
        boolean decoding = true;
        int seenFields = 0;
        while (decoding) {
            int index = compositeDecoderBeginStructure.decodeElementIndex(serialDescriptor);
            if (index == CompositeDecoder.DECODE_DONE) {
                decoding = false;
            } else if (index == 0) {
                name = compositeDecoderBeginStructure.decodeStringElement(serialDescriptor, 0);
                seenFields |= 1;
            } else {
                // Any index other than -1, 0 or 1 fails with UnknownFieldException.
                if (index != 1) {
                    throw new UnknownFieldException(index);
                }
                ratio = compositeDecoderBeginStructure.decodeFloatElement(serialDescriptor, 1);
                seenFields |= 2;
            }
        }
        compositeDecoderBeginStructure.endStructure(serialDescriptor);
        return new FloatField$NumberUnit(seenFields, name, ratio);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object o) {
        FloatField$NumberUnit value = (FloatField$NumberUnit) o;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor serialDescriptor = getDescriptor();
        CompositeEncoder compositeEncoderBeginStructure = encoder.beginStructure(serialDescriptor);
        compositeEncoderBeginStructure.encodeStringElement(serialDescriptor, 0, value.name);
        // There is no shouldEncodeElementDefault check here, because both elements are required.
        compositeEncoderBeginStructure.encodeFloatElement(serialDescriptor, 1, value.ratio);
        compositeEncoderBeginStructure.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Order must match the element indexes: name, then ratio.
        return new KSerializer[]{StringSerializer.INSTANCE, FloatSerializer.INSTANCE};
    }
}
