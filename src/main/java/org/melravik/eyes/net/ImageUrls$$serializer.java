/*
 * Converts ImageUrls to and from a two-element structure through the kotlinx.serialization encoder
 * and decoder interfaces. A static block creates the shared instance and the descriptor that both
 * directions use, with the elements id and presigned_s3_url. deserialize accepts the elements in
 * any order and records each one in a bit mask. The ImageUrls constructor checks that mask and
 * rejects partial input. serialize writes both strings in index order.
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

public final class ImageUrls$$serializer implements GeneratedSerializer {
    public static final ImageUrls$$serializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    @Override
    public KSerializer[] childSerializers() {
        return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        PluginGeneratedSerialDescriptor serialDesc = descriptor;
        CompositeDecoder input = decoder.beginStructure(serialDesc);
        String id = null;
        String s3Url = null;
        boolean reading = true;
        // Bit 0 is set when id is read and bit 1 when s3Url is read, so input with both fields
        // ends with seen equal to 3.
        int seen = 0;

        while (reading) {
            int index = input.decodeElementIndex(serialDesc);
            // The loop runs until the decoder reports no more elements, so the order of the fields
            // in the input does not matter.
            if (index != CompositeDecoder.DECODE_DONE) {
                if (index == 0) {
                    id = input.decodeStringElement(serialDesc, 0);
                    seen |= 1;
                } else {
                    if (index != 1) {
                        // Any index other than 0 or 1 ends decoding with an exception instead of
                        // being skipped.
                        throw new UnknownFieldException(index);
                    }

                    s3Url = input.decodeStringElement(serialDesc, 1);
                    seen |= 2;
                }
            } else {
                reading = false;
            }
        }

        input.endStructure(serialDesc);
        // If a field is missing the constructor throws. For example, input with only id leaves
        // seen at 1.
        return new ImageUrls(seen, id, s3Url);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        ImageUrls urls = (ImageUrls) value;
        PluginGeneratedSerialDescriptor serialDesc = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDesc);
        // Both fields are always written, so output from this method carries every element the
        // decoder requires.
        output.encodeStringElement(serialDesc, 0, urls.id);
        output.encodeStringElement(serialDesc, 1, urls.s3Url);
        output.endStructure(serialDesc);
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    static {
        INSTANCE = new ImageUrls$$serializer();
        PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("org.melravik.eyes.net.ImageUrls", INSTANCE, 2);
        // The false argument marks the element as not optional, and the seen mask enforces this.
        serialDesc.addElement("id", false);
        // pushAnnotation attaches to the element added most recently, so uuid becomes an
        // alternative JSON name for id. It must stay between the two addElement calls.
        serialDesc.pushAnnotation(new JsonNamesAnnotation(new String[]{"uuid"}, 5));
        serialDesc.addElement("presigned_s3_url", false);
        descriptor = serialDesc;
    }
}
