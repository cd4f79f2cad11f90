/*
 * Reads and writes FloatField$Properties, a structure with one optional, nullable element,
 * unit_conversion, holding a FloatField$UnitConversion. deserialize accepts only index 0, records
 * whether it appeared in seenFields and passes that to the Properties constructor, which handles
 * the default. serialize omits the element when it is null unless the format requests defaults, so
 * an empty object and a null conversion read back the same way.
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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class FloatField$Properties$$serializer implements GeneratedSerializer {
    public static final FloatField$Properties$$serializer INSTANCE = new FloatField$Properties$$serializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("org.melravik.eyes.forms.fields.FloatField.Properties", INSTANCE, 1);
        // Marked optional, so an empty object decodes with seenFields 0.
        pluginGeneratedSerialDescriptor.addElement("unit_conversion", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor serialDescriptor = getDescriptor();
        CompositeDecoder compositeDecoderBeginStructure = decoder.beginStructure(serialDescriptor);
        FloatField$UnitConversion unitConversion = null;
        boolean decoding = true;
        int seenFields = 0;
        while (decoding) {
            int index = compositeDecoderBeginStructure.decodeElementIndex(serialDescriptor);
            if (index == CompositeDecoder.DECODE_DONE) {
                decoding = false;
            } else {
                if (index != 0) {
                    throw new UnknownFieldException(index);
                }
                unitConversion = compositeDecoderBeginStructure.decodeNullableSerializableElement(serialDescriptor, 0, FloatField$UnitConversion$$serializer.INSTANCE, unitConversion);
                // With a single element the mask is just bit 1, so plain assignment gives the same
                // result as OR-ing it in.
                seenFields = 1;
            }
        }
        compositeDecoderBeginStructure.endStructure(serialDescriptor);
        return new FloatField$Properties(seenFields, unitConversion);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object o) {
        FloatField$Properties value = (FloatField$Properties) o;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor serialDescriptor = getDescriptor();
        CompositeEncoder compositeEncoderBeginStructure = encoder.beginStructure(serialDescriptor);
        // A null unitConversion equals the default and is skipped unless defaults are requested; a
        // non-null one is always written.
        boolean shouldEncodeElementDefault = compositeEncoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 0);
        FloatField$UnitConversion unitConversion = value.unitConversion;
        if (shouldEncodeElementDefault || unitConversion != null) {
            compositeEncoderBeginStructure.encodeNullableSerializableElement(serialDescriptor, 0, FloatField$UnitConversion$$serializer.INSTANCE, unitConversion);
        }
        compositeEncoderBeginStructure.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // The only child is nullable, matching the decodeNullableSerializableElement call in
        // deserialize.
        return new KSerializer[]{BuiltinSerializersKt.getNullable(FloatField$UnitConversion$$serializer.INSTANCE)};
    }
}
