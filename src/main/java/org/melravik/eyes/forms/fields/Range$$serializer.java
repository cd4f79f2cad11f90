/*
 * Converts Range values to and from any kotlinx.serialization format as a structure of two
 * optional nullable longs, gte at index 0 and lt at index 1. The static block builds the shared
 * INSTANCE and the descriptor that both directions use. deserialize reads elements in whatever
 * order the format yields them until DECODE_DONE, records which ones arrived in a bit mask, and
 * passes that mask to the Range constructor. serialize writes each field only when it is non-null
 * or the format asks for defaults. Each direction opens the structure before its element calls and
 * closes it after them.
 */
package org.melravik.eyes.forms.fields;

import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class Range$$serializer implements GeneratedSerializer<Range> {
    public static final Range$$serializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    @Override
    public final Range deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor descriptor2 = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
        // Each slot starts as null and is passed back in as the previous value, so a key that
        // appears twice overwrites the earlier value while its bit stays set.
        Object gte = null;
        Object lt = null;
        int seen = 0;
        boolean decoding = true;
        while (decoding) {
            // Formats may return indices in any order, so the loop dispatches on the index; input
            // with lt before gte yields 1, then 0, then DECODE_DONE.
            int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
            if (decodeElementIndex == CompositeDecoder.DECODE_DONE) {
                decoding = false;
            } else if (decodeElementIndex == 0) {
                gte = beginStructure.decodeNullableSerializableElement(descriptor2, 0, LongSerializer.INSTANCE, gte);
                seen |= 1;
            } else if (decodeElementIndex == 1) {
                lt = beginStructure.decodeNullableSerializableElement(descriptor2, 1, LongSerializer.INSTANCE, lt);
                seen |= 2;
            } else {
                // Any index other than 0 or 1 aborts decoding here, before endStructure is
                // reached.
                throw new UnknownFieldException(decodeElementIndex);
            }
        }
        beginStructure.endStructure(descriptor2);
        // The mask bits match the Range constructor: 1 for gte and 2 for lt. For example, input
        // with only lt gives seen = 2, so gte stays null.
        return new Range(seen, (Long) gte, (Long) lt);
    }

    @Override
    public final void serialize(Encoder encoder, Range range) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(range, "value");
        SerialDescriptor descriptor2 = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
        // A null field is left out unless the format asks for defaults; when read back, its bit
        // stays clear and it becomes null again, so a round trip keeps the value equal.
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 0) || range.gte != null) {
            beginStructure.encodeNullableSerializableElement(descriptor2, 0, LongSerializer.INSTANCE, range.gte);
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 1) || range.lt != null) {
            beginStructure.encodeNullableSerializableElement(descriptor2, 1, LongSerializer.INSTANCE, range.lt);
        }
        beginStructure.endStructure(descriptor2);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final KSerializer<?>[] childSerializers() {
        LongSerializer longSerializer = LongSerializer.INSTANCE;
        // Both elements are nullable longs, listed in the same index order as the descriptor.
        return new KSerializer[]{BuiltinSerializersKt.getNullable(longSerializer), BuiltinSerializersKt.getNullable(longSerializer)};
    }

    @Override
    public final KSerializer<?>[] typeParametersSerializers() {
        // Range has no type parameters, so the array is empty.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    static {
        // INSTANCE is created first because the descriptor constructor takes it.
        Range$$serializer rangeSerializer = new Range$$serializer();
        INSTANCE = rangeSerializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("org.melravik.eyes.forms.fields.Range", rangeSerializer, 2);
        // Passing true marks each element as optional, so input may omit either key.
        pluginGeneratedSerialDescriptor.addElement("gte", true);
        pluginGeneratedSerialDescriptor.addElement("lt", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }
}
