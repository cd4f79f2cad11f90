/*
 * Generated kotlinx serializer for the properties value. A static descriptor names two optional
 * elements, "range" and "camera_options". deserialize reads them in any order and records which
 * ones appeared in a bit mask, which the properties constructor uses to null out the missing ones.
 * serialize writes them back and omits null values unless the format asks for defaults, and
 * childSerializers supplies nullable element serializers.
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

import org.melravik.eyes.launchers.CameraOptions;

public final class PhotoCollectionField$Properties$$serializer implements GeneratedSerializer {
    public static final PhotoCollectionField$Properties$$serializer INSTANCE = new PhotoCollectionField$Properties$$serializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // The third argument is the element count and must match the number of addElement calls
        // below; the true flag marks each element optional, so input lacking it is still accepted.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("org.melravik.eyes.forms.fields.PhotoCollectionField.Properties",
                INSTANCE, 2);
        serialDescriptor.addElement("range", true);
        serialDescriptor.addElement("camera_options", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor descriptor = PhotoCollectionField$Properties$$serializer.descriptor;
        CompositeDecoder input = decoder.beginStructure(descriptor);
        Range range = null;
        boolean reading = true;
        CameraOptions camOpts = null;
        int bitMask = 0;
        while (reading) {
            // Indices follow the addElement order: 0 is range and 1 is camera_options.
            int decodedIndex = input.decodeElementIndex(descriptor);
            // DECODE_DONE ends the loop; any index other than 0 or 1 raises UnknownFieldException.
            if (decodedIndex != CompositeDecoder.DECODE_DONE) {
                if (decodedIndex != 0) {
                    if (decodedIndex != 1) {
                        throw new UnknownFieldException(decodedIndex);
                    }
                    camOpts = input.decodeNullableSerializableElement(descriptor, 1,
                            CameraOptions.Companion.serializer(), camOpts);
                    // Bit 2 marks camera_options as seen even when the decoded value is null, so
                    // the constructor keeps whatever was read.
                    bitMask |= 2;
                    continue;
                }
                range = input.decodeNullableSerializableElement(descriptor, 0, Range$$serializer.INSTANCE,
                        range);
                // Bit 1 marks range as seen; for input containing only range the mask ends as 1,
                // and camOptions stays null.
                bitMask |= 1;
                continue;
            }
            reading = false;
        }
        // endStructure pairs with the earlier beginStructure and runs after the loop so the
        // decoder can finish the object.
        input.endStructure(descriptor);
        return new PhotoCollectionField$Properties(bitMask, range, camOpts);
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        PhotoCollectionField$Properties obj = (PhotoCollectionField$Properties) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(obj, "value");
        PluginGeneratedSerialDescriptor descriptor = PhotoCollectionField$Properties$$serializer.descriptor;
        CompositeEncoder output = encoder.beginStructure(descriptor);
        Range range = obj.range;
        // A null field equals its default, so it is written only when the encoder asks for
        // defaults; a non-null range is always written.
        if (output.shouldEncodeElementDefault(descriptor, 0) || range != null) {
            output.encodeNullableSerializableElement(descriptor, 0, Range$$serializer.INSTANCE, range);
        }
        CameraOptions camOptions = obj.camOptions;
        if (output.shouldEncodeElementDefault(descriptor, 1) || camOptions != null) {
            output.encodeNullableSerializableElement(descriptor, 1, CameraOptions.Companion.serializer(), camOptions);
        }
        output.endStructure(descriptor);
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Both element serializers are wrapped as nullable because either field may be null.
        return new KSerializer[]{BuiltinSerializersKt.getNullable(Range$$serializer.INSTANCE),
                BuiltinSerializersKt.getNullable(CameraOptions.Companion.serializer())};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // The class has no type parameters, so the array is empty.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
