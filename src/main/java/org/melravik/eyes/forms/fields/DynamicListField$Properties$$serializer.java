/*
 * Converts DynamicListField$Properties to and from any kotlinx.serialization format as a structure
 * of two optional elements, "fields" at index 0 and "range" at index 1. Deserialize reads element
 * indices until the decoder reports DECODE_DONE, sets a bit for each element it sees, and passes
 * that mask to the Properties constructor, which fills in defaults for missing elements. Serialize
 * leaves out an element that still holds its default (empty list, null range) unless the format
 * asks for defaults. Both directions share the single INSTANCE and the static descriptor.
 */
package org.melravik.eyes.forms.fields;

import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlin.collections.EmptyList;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class DynamicListField$Properties$$serializer implements GeneratedSerializer {

    public static final DynamicListField$Properties$$serializer INSTANCE = new DynamicListField$Properties$$serializer();
    /**
     * Built once in the static block below; the order of addElement calls fixes the indices 0 and
     * 1 used in both directions, and the true flag marks each element optional so input may omit
     * it.
     */
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("org.melravik.eyes.forms.fields.DynamicListField.Properties", INSTANCE, 2);
        pluginGeneratedSerialDescriptor.addElement("fields", true);
        pluginGeneratedSerialDescriptor.addElement("range", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Order must match the descriptor indices; range is wrapped as nullable because a
        // Properties value may hold a null range.
        return new KSerializer[]{DynamicListField$Properties.$childSerializers[0], BuiltinSerializersKt.getNullable(Range$$serializer.INSTANCE)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor descriptor2 = descriptor;
        CompositeDecoder compositeDecoderBeginStructure = decoder.beginStructure(descriptor2);
        // Only entry 0 of this table is read here; entry 1 is null, so range is decoded with
        // Range$$serializer directly.
        KSerializer[] kSerializerArr = DynamicListField$Properties.$childSerializers;
        List list = null;
        Range range = null;
        // one bit per element that was present in the input
        int seenMask = 0;
        boolean decoding = true;
        while (decoding) {
            int elementIndex = compositeDecoderBeginStructure.decodeElementIndex(descriptor2);
            if (elementIndex == CompositeDecoder.DECODE_DONE) {
                decoding = false;
            } else if (elementIndex == 0) {
                list = compositeDecoderBeginStructure.decodeSerializableElement(descriptor2, 0, kSerializerArr[0], list);
                seenMask |= 1;
            } else {
                // Any index other than 0, 1 or DECODE_DONE, such as 2, is rejected rather than
                // skipped.
                if (elementIndex != 1) {
                    throw new UnknownFieldException(elementIndex);
                }
                range = compositeDecoderBeginStructure.decodeNullableSerializableElement(descriptor2, 1, Range$$serializer.INSTANCE, range);
                seenMask |= 2;
            }
        }
        // Closes the structure only after the loop has consumed every element the decoder
        // reported.
        compositeDecoderBeginStructure.endStructure(descriptor2);
        // For input holding only "range", the mask is 2 (binary 10), so the constructor sets
        // fields to the empty list and keeps the decoded range.
        return new DynamicListField$Properties(seenMask, list, range);
    }

    @Override
    public final void serialize(Encoder encoder, Object o) {
        DynamicListField$Properties value = (DynamicListField$Properties) o;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        PluginGeneratedSerialDescriptor descriptor2 = descriptor;
        CompositeEncoder compositeEncoderBeginStructure = encoder.beginStructure(descriptor2);
        // default values are skipped unless the format asks for them
        if (compositeEncoderBeginStructure.shouldEncodeElementDefault(descriptor2, 0) || !Intrinsics.areEqual(value.fields, EmptyList.INSTANCE)) {
            compositeEncoderBeginStructure.encodeSerializableElement(descriptor2, 0, DynamicListField$Properties.$childSerializers[0], value.fields);
        }
        // A null range counts as the default, so by default it is left out of the output and comes
        // back as null on decoding.
        if (compositeEncoderBeginStructure.shouldEncodeElementDefault(descriptor2, 1) || value.range != null) {
            compositeEncoderBeginStructure.encodeNullableSerializableElement(descriptor2, 1, Range$$serializer.INSTANCE, value.range);
        }
        // endStructure pairs with the beginStructure call above and comes after both elements have
        // been written.
        compositeEncoderBeginStructure.endStructure(descriptor2);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
