/*
 * Converts TokenInformationRequest as a structure with no elements. serialize writes a structure
 * that is opened and closed at once, and deserialize accepts only an empty structure, returning a
 * fresh instance. The descriptor built in the static block declares zero elements, which is why
 * childSerializers returns an empty array.
 */
package org.melravik.eyes.net;

import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class TokenInformationRequest$$serializer implements GeneratedSerializer {
    public static final TokenInformationRequest$$serializer INSTANCE = new TokenInformationRequest$$serializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("org.melravik.eyes.net.TokenInformationRequest", INSTANCE, 0);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        // The cast throws ClassCastException if obj is another type, before the null check runs.
        Intrinsics.checkNotNullParameter((TokenInformationRequest) obj, "value");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        // Nothing lies between begin and end because the descriptor declares no elements; in JSON
        // this yields an empty object.
        encoder.beginStructure(pluginGeneratedSerialDescriptor).endStructure(pluginGeneratedSerialDescriptor);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(pluginGeneratedSerialDescriptor);
        // Only one index is read, because an empty structure answers DECODE_DONE at once.
        int decodeElementIndex = beginStructure.decodeElementIndex(pluginGeneratedSerialDescriptor);
        if (decodeElementIndex == CompositeDecoder.DECODE_DONE) {
            beginStructure.endStructure(pluginGeneratedSerialDescriptor);
            return new TokenInformationRequest();
        }
        // Any element at all in the input lands here, since no index is valid for this descriptor.
        // endStructure is not called on this path.
        throw new UnknownFieldException(decodeElementIndex);
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    public final KSerializer[] childSerializers() {
        return new KSerializer[0];
    }
}
