/*
 * Converts PhotoField$Properties to and from a one-element structure holding optional camera
 * options, and hands the options themselves to CameraOptions.$serializer. deserialize records in a
 * bit mask whether camera_options appeared and passes that mask to the Properties constructor.
 * serialize leaves out the element when it is null, unless the encoder asks for defaults.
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

public final class PhotoField$Properties$$serializer implements GeneratedSerializer {
    public static final PhotoField$Properties$$serializer INSTANCE = new PhotoField$Properties$$serializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // The serial name is the full class path. The single element, camera_options at index 0,
        // may be absent.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("org.melravik.eyes.forms.fields.PhotoField.Properties", INSTANCE, 1);
        pluginGeneratedSerialDescriptor.addElement("camera_options", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    public PhotoField$Properties$$serializer() {
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(pluginGeneratedSerialDescriptor);
        boolean decoding = true;
        // Bit 1 is set once camera_options is read, even as an explicit null; either way a null
        // value leaves camOptions null.
        int i = 0;
        CameraOptions cameraOptions = null;
        while (decoding) {
            int decodeElementIndex = beginStructure.decodeElementIndex(pluginGeneratedSerialDescriptor);
            if (decodeElementIndex == CompositeDecoder.DECODE_DONE) {
                decoding = false;
            } else if (decodeElementIndex == 0) {
                cameraOptions = beginStructure.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 0, CameraOptions.Companion.serializer(), cameraOptions);
                i |= 1;
            } else {
                // Any index other than -1 or 0 aborts decoding.
                throw new UnknownFieldException(decodeElementIndex);
            }
        }
        beginStructure.endStructure(pluginGeneratedSerialDescriptor);
        // No element is required, so an empty structure yields i = 0 and a Properties with null
        // camOptions.
        return new PhotoField$Properties(i, cameraOptions);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        PhotoField$Properties properties = (PhotoField$Properties) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(properties, "value");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(pluginGeneratedSerialDescriptor);
        boolean shouldEncodeElementDefault = beginStructure.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 0);
        CameraOptions cameraOptions = properties.camOptions;
        // A null camOptions is skipped unless defaults are wanted. The decoder then leaves bit 1
        // clear and restores null, so the value round-trips.
        if (shouldEncodeElementDefault || cameraOptions != null) {
            beginStructure.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 0, CameraOptions.Companion.serializer(), cameraOptions);
        }
        beginStructure.endStructure(pluginGeneratedSerialDescriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // The nullable wrapper matches the nullable decode and encode calls for index 0.
        return new KSerializer[]{BuiltinSerializersKt.getNullable(CameraOptions.Companion.serializer())};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
