/*
 * Converts an ImageTag to and from any kotlinx.serialization format as a structure of two string
 * elements: name at index 0 and color at index 1. The static initializer creates the one shared
 * INSTANCE and the descriptor. Both deserialize and serialize pass that descriptor to every begin,
 * decode, encode and end call. Deserialize records each element it reads as a bit in a mask, and
 * the ImageTag constructor rejects a mask that lacks either bit.
 */
package org.melravik.eyes.config;

import kotlinx.serialization.internal.PluginHelperInterfacesKt;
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
import kotlinx.serialization.internal.StringSerializer;

public final class ImageTag$$serializer implements GeneratedSerializer {
    public static final ImageTag$$serializer INSTANCE;

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // The order and types here must match the descriptor's element indices: name first, then
        // color, both strings.
        return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE};
    }

    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // The descriptor is built around this same instance, so INSTANCE is set first. The count 2
        // must equal the number of addElement calls.
        ImageTag$$serializer imageTagSerializer = new ImageTag$$serializer();
        INSTANCE = imageTagSerializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("org.melravik.eyes.config.ImageTag", imageTagSerializer, 2);
        // Passing false marks the element as required, which matches the constructor's check that
        // both mask bits are set.
        pluginGeneratedSerialDescriptor.addElement("name", false);
        pluginGeneratedSerialDescriptor.addElement("color", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor descriptor2 = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
        boolean decoding = true;
        String name = null;
        String color = null;
        // Bit 0 marks name and bit 1 marks color. For example, input with only a name leaves the
        // mask at 1, so the constructor throws a missing-field error.
        int seenFields = 0;
        while (decoding) {
            // Elements are taken in whatever order the decoder reports them until DECODE_DONE. A
            // repeated index overwrites the earlier value.
            int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
            if (decodeElementIndex == CompositeDecoder.DECODE_DONE) {
                decoding = false;
            } else if (decodeElementIndex == 0) {
                name = beginStructure.decodeStringElement(descriptor2, 0);
                seenFields |= 1;
            } else if (decodeElementIndex == 1) {
                color = beginStructure.decodeStringElement(descriptor2, 1);
                seenFields |= 2;
            } else {
                // Any index other than 0 or 1 aborts decoding.
                throw new UnknownFieldException(decodeElementIndex);
            }
        }
        beginStructure.endStructure(descriptor2);
        return new ImageTag(seenFields, name, color);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        ImageTag imageTag = (ImageTag) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(imageTag, "value");
        PluginGeneratedSerialDescriptor descriptor2 = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
        // Elements are written in index order, so name always precedes color in the output.
        beginStructure.encodeStringElement(descriptor2, 0, imageTag.name);
        beginStructure.encodeStringElement(descriptor2, 1, imageTag.color);
        beginStructure.endStructure(descriptor2);
    }
}
