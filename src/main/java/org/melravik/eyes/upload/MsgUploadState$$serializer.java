/*
 * Converts MsgUploadState to and from any kotlinx.serialization format as two required elements,
 * the ready flag and the MsgRequestMetadata value. One shared instance owns the descriptor, whose
 * element order sets the indices used when encoding and decoding. Decoding gathers elements in any
 * order into a bit mask. It hands that mask to MsgUploadState's mask-taking constructor, which
 * rejects the input unless both elements were present. The metadata element is always read and
 * written with the serializer from MsgRequestMetadata.Companion.
 */
package org.melravik.eyes.upload;

import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import org.jetbrains.annotations.NotNull;
import org.melravik.eyes.msg.MsgRequestMetadata;

public final class MsgUploadState$$serializer implements GeneratedSerializer {
    public static final MsgUploadState$$serializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // The instance must exist before the descriptor, which takes it as its owner.
        MsgUploadState$$serializer localMsgUploadState$$serializer = new MsgUploadState$$serializer();
        INSTANCE = localMsgUploadState$$serializer;
        PluginGeneratedSerialDescriptor localPluginGeneratedSerialDescriptor =
                new PluginGeneratedSerialDescriptor(
                        "org.melravik.eyes.upload.MsgUploadState",
                        localMsgUploadState$$serializer, 2);
        // Both elements are added as required (false), so neither may be left out of the input.
        localPluginGeneratedSerialDescriptor.addElement("ready", false);
        localPluginGeneratedSerialDescriptor.addElement("metadataBuilder", false);
        descriptor = localPluginGeneratedSerialDescriptor;
    }

    @NotNull
    public KSerializer[] childSerializers() {
        // Same order as the descriptor: the flag at index 0 and the metadata serializer at index
        // 1.
        return new KSerializer[]{BooleanSerializer.INSTANCE, MsgRequestMetadata.Companion.serializer()};
    }

    @org.jetbrains.annotations.NotNull
    public Object deserialize(@org.jetbrains.annotations.NotNull Decoder decoder) {
        PluginGeneratedSerialDescriptor serialDesc = MsgUploadState$$serializer.descriptor;
        CompositeDecoder struct = decoder.beginStructure(serialDesc);
        int unmarshalledFields = 0;

        // These defaults only fill the gap until an element is read; the mask, not these values,
        // decides whether each element was present.
        boolean readBool = false;
        MsgRequestMetadata readMsgParams = null;

        boolean shouldDecode = true;
        while (shouldDecode) {
            int index = struct.decodeElementIndex(serialDesc);
            // Index 0 sets bit 1 and index 1 sets bit 2, so input holding both ends with mask 3;
            // any other index throws UnknownFieldException.
            switch (index) {
                case CompositeDecoder.DECODE_DONE:
                    shouldDecode = false;
                    break;
                case 0:
                    readBool = struct.decodeBooleanElement(serialDesc, 0);
                    unmarshalledFields |= 1;
                    break;
                case 1:
                    readMsgParams = struct.decodeSerializableElement(
                            serialDesc, 1, MsgRequestMetadata.Companion.serializer(), readMsgParams);
                    unmarshalledFields |= 2;
                    break;
                default:
                    throw new UnknownFieldException(index);
            }
        }

        struct.endStructure(serialDesc);
        // The constructor throws MissingFieldException when the mask lacks either bit.
        return new MsgUploadState(unmarshalledFields, readBool, readMsgParams);
    }

    @NotNull
    public KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }


    @NotNull
    public SerialDescriptor getDescriptor() {
        return (SerialDescriptor)descriptor;
    }

    public void serialize(@org.jetbrains.annotations.NotNull Encoder encoder, @org.jetbrains.annotations.NotNull Object obj) {
        MsgUploadState value = (MsgUploadState)obj;
        PluginGeneratedSerialDescriptor desc = MsgUploadState$$serializer.descriptor;
        CompositeEncoder struct = encoder.beginStructure(desc);
        // Both elements are always written, in descriptor order, with no default check.
        struct.encodeBooleanElement(desc, 0, value.ready);
        struct.encodeSerializableElement(desc, 1, MsgRequestMetadata.Companion.serializer(), value.metadataBuilder);
        struct.endStructure(desc);
    }
}
