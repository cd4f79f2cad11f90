/*
 * Reads and writes GalleryOptions as a structure named by its full class path, with one optional
 * string element "asdf". The static descriptor and the child serializer list both describe that
 * single element. deserialize walks the element indices the decoder reports and passes a presence
 * flag plus the value to the GalleryOptions constructor. serialize leaves the element out when it
 * holds the default "" unless the format asks for defaults.
 */
package org.melravik.eyes.launchers;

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

public final class GalleryOptions$$serializer implements GeneratedSerializer {
    /**
     * INSTANCE is declared before the static block, so it is already set when the descriptor below
     * is built with it.
     */
    public static final GalleryOptions$$serializer INSTANCE = new GalleryOptions$$serializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("org.melravik.eyes.launchers.GalleryOptions", INSTANCE, 1);
        // The true flag makes the element optional, so input without "asdf" still decodes and the
        // constructor falls back to "".
        pluginGeneratedSerialDescriptor.addElement("asdf", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    public final KSerializer[] childSerializers() {
        // Position 0 here corresponds to element index 0 in the descriptor.
        return new KSerializer[]{StringSerializer.INSTANCE};
    }

    @Override // kotlinx.serialization.DeserializationStrategy
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor serialDescriptor = getDescriptor();
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        String asdf = null;
        boolean decoding = true;
        int seen = 0;
        while (decoding) {
            // A format may skip the element, so the loop only ends on DECODE_DONE.
            int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
            if (decodeElementIndex == CompositeDecoder.DECODE_DONE) {
                decoding = false;
            } else if (decodeElementIndex != 0) {
                // Any index other than 0 or DECODE_DONE is rejected instead of being ignored.
                throw new UnknownFieldException(decodeElementIndex);
            } else {
                asdf = beginStructure.decodeStringElement(serialDescriptor, 0);
                // Setting bit 0 makes the constructor keep the decoded value; if "asdf" never
                // appears, seen stays 0 and the field becomes "".
                seen = 1;
            }
        }
        beginStructure.endStructure(serialDescriptor);
        return new GalleryOptions(seen, asdf);
    }

    @Override // kotlinx.serialization.SerializationStrategy
    public final void serialize(Encoder encoder, Object obj) {
        GalleryOptions galleryOptions = (GalleryOptions) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(galleryOptions, "value");
        SerialDescriptor serialDescriptor = getDescriptor();
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        // The element is written when the format wants defaults or the value is not ""; for
        // example "" is skipped under default settings and "x" is written.
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 0) || !Intrinsics.areEqual(galleryOptions.asdf, "")) {
            beginStructure.encodeStringElement(serialDescriptor, 0, galleryOptions.asdf);
        }
        beginStructure.endStructure(serialDescriptor);
    }

    @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
