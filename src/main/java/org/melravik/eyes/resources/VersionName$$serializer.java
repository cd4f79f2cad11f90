/*
 * Serializes VersionName as a single JSON string. Decoding wraps decodeString in a new
 * VersionName, and encoding writes its name field.
 */
package org.melravik.eyes.resources;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/**
 * Writes a VersionName as its plain string, so that it can also be a map key.
 */
public final class VersionName$$serializer implements KSerializer<VersionName> {
    public static final VersionName$$serializer INSTANCE = new VersionName$$serializer();
    /**
     * The serial name is the full class name, and the STRING kind makes encoders handle the value
     * as a primitive rather than as an object.
     */
    private static final SerialDescriptor descriptor =
            SerialDescriptorsKt.PrimitiveSerialDescriptor("org.melravik.eyes.resources.VersionName", PrimitiveKind.STRING.INSTANCE);

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public VersionName deserialize(Decoder decoder) {
        return new VersionName(decoder.decodeString());
    }

    @Override
    public void serialize(Encoder encoder, VersionName value) {
        encoder.encodeString(value.name);
    }
}
