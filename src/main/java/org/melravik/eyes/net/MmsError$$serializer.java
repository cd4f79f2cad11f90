/*
 * Reads and writes MmsError as a two-element structure, message then id, through the
 * kotlinx.serialization encoder and decoder interfaces. A static block creates the single instance
 * and the descriptor that both directions share. deserialize accepts the elements in any order,
 * records each one in a bit mask, and passes the mask to the MmsError serializer constructor,
 * which rejects missing fields. serialize writes both strings in index order.
 */
package org.melravik.eyes.net;

import kotlinx.serialization.internal.PluginHelperInterfacesKt;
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

public final class MmsError$$serializer implements GeneratedSerializer {
    final public static MmsError$$serializer INSTANCE;

    final public static PluginGeneratedSerialDescriptor descriptor;

    public KSerializer[] childSerializers() {
        KSerializer messageSerializer = StringSerializer.INSTANCE;
        KSerializer idSerializer = StringSerializer.INSTANCE;

        return new KSerializer[]{messageSerializer, idSerializer};
    }

    public Object deserialize(Decoder decoder) {
        PluginGeneratedSerialDescriptor serialDesc = descriptor;
        CompositeDecoder input = decoder.beginStructure(serialDesc);
        boolean reading = true;
        // Bit 0 marks message as read and bit 1 marks id, so input carrying only message leaves
        // seen at 1.
        int seen = 0;
        String message = null;
        String id = null;
        while (reading) {
            int index = input.decodeElementIndex(serialDesc);
            // The loop ends only when the decoder reports DECODE_DONE, so the fields may arrive in
            // either order.
            if (index != CompositeDecoder.DECODE_DONE) {
                if (index == 0) {
                    message = input.decodeStringElement(serialDesc, 0);
                    seen |= 1;
                } else {
                    if (index != 1) {
                        // Unknown indices stop decoding with an exception instead of being
                        // skipped.
                        throw new UnknownFieldException(index);
                    }
                    id = input.decodeStringElement(serialDesc, 1);
                    seen |= 2;
                }
            } else {
                reading = false;
            }
        }
        // The structure is closed before the object is built, so a missing field is reported only
        // after all input has been read.
        input.endStructure(serialDesc);
        // If seen is below 3 the constructor throws a missing-field exception instead of
        // returning.
        return new MmsError(seen, message, id);
    }

    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public void serialize(Encoder encoder, Object value) {
        MmsError error = (MmsError) value;
        PluginGeneratedSerialDescriptor serialDesc = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDesc);
        // Both fields are written unconditionally, so the output always contains the two required
        // elements.
        output.encodeStringElement(serialDesc, 0, error.message);
        output.encodeStringElement(serialDesc, 1, error.id);
        output.endStructure(serialDesc);
    }

    public KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    static {
        INSTANCE = new MmsError$$serializer();

        PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("org.melravik.eyes.net.MmsError", INSTANCE, 2);
        // The false arguments mark both elements as required, and the seen mask checks this when
        // decoding.
        serialDesc.addElement("message", false);
        serialDesc.addElement("id", false);
        // pushAnnotation attaches to the element added last, so the alternative JSON name uuid
        // applies to id, not message. It must stay after addElement("id").
        serialDesc.pushAnnotation(new JsonNamesAnnotation(new String[]{"uuid"}, 0));
        descriptor = serialDesc;
    }
}
