/*
 * Converts SessionInformation to and from any kotlinx.serialization format as a structure with two
 * optional, nullable elements, "config" and "error". The static block builds the shared descriptor
 * once, and deserialize and serialize both pass that same descriptor to the decoder or encoder, so
 * element indices 0 and 1 line up with the names registered there. deserialize records which
 * elements it met in a bit mask and hands the mask to SessionInformation's mask-taking
 * constructor, which turns absent elements into null. serialize leaves out null elements unless
 * the encoder asks for defaults.
 */
package org.melravik.eyes.net;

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

import org.melravik.eyes.config.RemoteConfig;
import org.melravik.eyes.config.RemoteConfig$$serializer;

public final class SessionInformation$$serializer implements GeneratedSerializer {
    /**
     * Single shared instance; both the descriptor and the Companion's serializer() refer to it.
     */
    public static final SessionInformation$$serializer INSTANCE = new SessionInformation$$serializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // The final argument declares two elements. The order of the addElement calls below fixes
        // their indices, config at 0 and error at 1, and deserialize and serialize rely on that
        // order. The true flag marks each element optional, so input lacking it is accepted.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("org.melravik.eyes.net.SessionInformation", INSTANCE, 2);
        pluginGeneratedSerialDescriptor.addElement("config", true);
        pluginGeneratedSerialDescriptor.addElement("error", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    public final KSerializer[] childSerializers() {
        // The index order must match the descriptor. Both serializers are wrapped as nullable
        // because either field may hold null.
        return new KSerializer[]{BuiltinSerializersKt.getNullable(RemoteConfig$$serializer.INSTANCE), BuiltinSerializersKt.getNullable(MmsError$$serializer.INSTANCE)};
    }

    @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(pluginGeneratedSerialDescriptor);
        RemoteConfig remoteConfig = null;
        boolean reading = true;
        // Bit 1 is set once config is seen and bit 2 once error is seen. For input holding only an
        // error the mask ends at 2, and the constructor then leaves config null.
        int seenFields = 0;
        MmsError mmsError = null;
        while (reading) {
            // The loop asks the decoder for the next element index until DECODE_DONE. Any index
            // other than 0 or 1 is rejected with UnknownFieldException.
            int decodeElementIndex = beginStructure.decodeElementIndex(pluginGeneratedSerialDescriptor);
            if (decodeElementIndex == CompositeDecoder.DECODE_DONE) {
                reading = false;
            } else if (decodeElementIndex == 0) {
                // The earlier value is passed back in, so a repeated "config" key is decoded again
                // with the previous result handed to the decoder.
                remoteConfig = beginStructure.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 0, RemoteConfig$$serializer.INSTANCE, remoteConfig);
                seenFields |= 1;
            } else if (decodeElementIndex != 1) {
                throw new UnknownFieldException(decodeElementIndex);
            } else {
                mmsError = beginStructure.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 1, MmsError$$serializer.INSTANCE, mmsError);
                seenFields |= 2;
            }
        }
        // endStructure must follow the loop so the decoder closes the structure it opened.
        beginStructure.endStructure(pluginGeneratedSerialDescriptor);
        return new SessionInformation(seenFields, remoteConfig, mmsError);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        SessionInformation sessionInformation = (SessionInformation) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(sessionInformation, "value");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(pluginGeneratedSerialDescriptor);
        // A null config is skipped unless the encoder wants default values written; a non-null
        // config is always written.
        if (beginStructure.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 0) || sessionInformation.config != null) {
            beginStructure.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 0, RemoteConfig$$serializer.INSTANCE, sessionInformation.config);
        }
        // The error field follows the same rule and is read through getError, so the value written
        // is the one MmsResponse callers see.
        if (beginStructure.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 1) || sessionInformation.getError() != null) {
            beginStructure.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 1, MmsError$$serializer.INSTANCE, sessionInformation.getError());
        }
        beginStructure.endStructure(pluginGeneratedSerialDescriptor);
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
