/*
 * Converts Location values to and from the kotlinx.serialization structured form, which has five
 * elements: three doubles, a float and a long. serialize writes the elements in index order and
 * can leave out the timestamp. deserialize reads elements in whatever order the decoder reports
 * them and records each arrival as a bit in a mask. It passes that mask to the Location
 * constructor, which checks that the required fields are present. The static descriptor, built
 * once in the static block, fixes the element names and indices that both directions and
 * childSerializers use.
 */
package org.melravik.eyes.gps;

import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.FloatSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class Location$$serializer implements GeneratedSerializer {
    public static final Location$$serializer INSTANCE = new Location$$serializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    /**
     * Positions match the descriptor indices: slots 0 to 2 are latitude, longitude and altitude,
     * slot 3 is the float accuracy and slot 4 is the long timestamp.
     */
    @Override
    public final KSerializer[] childSerializers() {
        KSerializer[] serializers = new KSerializer[5];
        DoubleSerializer doubleSerializer = DoubleSerializer.INSTANCE;
        serializers[0] = doubleSerializer;
        serializers[1] = doubleSerializer;
        serializers[2] = doubleSerializer;
        serializers[3] = FloatSerializer.INSTANCE;
        serializers[4] = LongSerializer.INSTANCE;
        return serializers;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor descriptor = Location$$serializer.descriptor;
        CompositeDecoder input = decoder.beginStructure(descriptor);
        // Bit i is set when element i is decoded. For example, all five elements give 0x1F, and
        // input without a timestamp gives 0x0F, which the constructor still accepts.
        int seen = 0;
        double latitude = 0.0;
        double longitude = 0.0;
        double altitude = 0.0;
        float accuracy = 0.0F;
        long timestamp = 0L;
        // The loop ends only when decodeElementIndex reports DECODE_DONE, so elements may arrive
        // in any order and a repeated element overwrites the earlier value.
        boolean reading = true;
        while (reading) {
            int index = input.decodeElementIndex(descriptor);
            if (index == CompositeDecoder.DECODE_DONE) {
                reading = false;
            } else if (index == 0) {
                latitude = input.decodeDoubleElement(descriptor, 0);
                seen |= 1;
            } else if (index == 1) {
                longitude = input.decodeDoubleElement(descriptor, 1);
                seen |= 2;
            } else if (index == 2) {
                altitude = input.decodeDoubleElement(descriptor, 2);
                seen |= 4;
            } else if (index == 3) {
                accuracy = input.decodeFloatElement(descriptor, 3);
                seen |= 8;
            } else {
                // Any index outside 0 to 4 is not in the descriptor, so the input is rejected.
                if (index != 4) {
                    throw new UnknownFieldException(index);
                }
                timestamp = input.decodeLongElement(descriptor, 4);
                seen |= 0x10;
            }
        }
        input.endStructure(descriptor);
        // Missing required fields are detected in the Location constructor from the seen mask, not
        // here. The elapsed field is not an element, so it always comes back as 0.
        return new Location(seen, latitude, longitude, altitude, accuracy, timestamp);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final void serialize(Encoder encoder, Object o) {
        Location location = (Location) o;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(location, "value");
        PluginGeneratedSerialDescriptor descriptor = Location$$serializer.descriptor;
        CompositeEncoder output = encoder.beginStructure(descriptor);
        output.encodeDoubleElement(descriptor, 0, location.latitude);
        output.encodeDoubleElement(descriptor, 1, location.longitude);
        output.encodeDoubleElement(descriptor, 2, location.altitude);
        output.encodeFloatElement(descriptor, 3, location.accuracy);
        // A zero timestamp is what the Location constructor restores when bit 0x10 is clear, so
        // leaving it out loses nothing unless the format asks for defaults.
        boolean shouldEncodeElementDefault = output.shouldEncodeElementDefault(descriptor, 4);
        long timestamp = location.timestamp;
        // The timestamp is optional and skipped when it holds its default value.
        if (shouldEncodeElementDefault || timestamp != 0L) {
            output.encodeLongElement(descriptor, 4, timestamp);
        }
        output.endStructure(descriptor);
    }

    static {
        // The descriptor declares five elements. The second argument of addElement marks an
        // element as optional, so only the timestamp may be absent from input.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("org.melravik.eyes.gps.Location", INSTANCE, 5);
        pluginGeneratedSerialDescriptor.addElement("latitude", false);
        pluginGeneratedSerialDescriptor.addElement("longitude", false);
        pluginGeneratedSerialDescriptor.addElement("altitude", false);
        // The accuracy field travels under the serial name horizontal_accuracy, not under its
        // field name.
        pluginGeneratedSerialDescriptor.addElement("horizontal_accuracy", false);
        pluginGeneratedSerialDescriptor.addElement("timestamp", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }
}
