/*
 * Represents a trigger whose kind was not recognised, keeping only its identifier string, which is
 * the one value it serializes. Its serializer reads and writes that single required element, and
 * the constructor rejects decoded input where the element was not seen. The trigger never matches
 * any resource and always reports itself optional. Equality, hashing and the string form all rest
 * on the identifier alone.
 */
package org.melravik.eyes.forms;

import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import org.melravik.eyes.net.JsonNamesAnnotation;
import org.melravik.eyes.resources.AppResource;

/**
 * A trigger of an unknown type. It never matches a resource and is always optional.
 */
@Serializable
public final class UnknownTrigger implements Trigger {

    public static final Companion Companion = new Companion();

    public static final class Companion {

        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Handles exactly one string element at index 0; childSerializers lists only the string
     * serializer to match.
     */
    public static final class $serializer implements GeneratedSerializer {

        @Override
        public KSerializer[] childSerializers() {
            return new KSerializer[] { StringSerializer.INSTANCE };
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public Object deserialize(Decoder decoder) {
            PluginGeneratedSerialDescriptor descriptor1 = descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor1);
            String identifier = null;
            int seen = 0;
            int reading = 1;
            // Loops until DECODE_DONE, setting bit 1 when identifier is read; any other index
            // throws UnknownFieldException.
            while (reading != 0) {
                int index = compositeDecoder.decodeElementIndex(descriptor1);
                switch (index) {
                    case CompositeDecoder.DECODE_DONE: {
                        reading = 0;
                        continue;
                    }
                    case 0: {
                        identifier = compositeDecoder.decodeStringElement(descriptor1, 0);
                        seen |= 1;
                        continue;
                    }
                    default: {
                        throw new UnknownFieldException(index);
                    }
                }
            }
            compositeDecoder.endStructure(descriptor1);
            // A missing identifier is caught by the constructor, not by this loop.
            return new UnknownTrigger(seen, identifier);
        }

        @Override
        public void serialize(Encoder encoder, Object obj) {
            PluginGeneratedSerialDescriptor descriptor1 = descriptor;
            CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor1);
            // The identifier is always written because, being required, it has no default to omit.
            compositeEncoder.encodeStringElement(descriptor1, 0, ((UnknownTrigger) obj).identifier);
            compositeEncoder.endStructure(descriptor1);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        /**
         * Declared above the static block so the descriptor receives a non-null serializer.
         */
        public static final $serializer INSTANCE = new $serializer();

        public static final PluginGeneratedSerialDescriptor descriptor;
        static {
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("org.melravik.eyes.forms.UnknownTrigger", INSTANCE, 1);
            // The false flag makes identifier required.
            pluginGeneratedSerialDescriptor.addElement("identifier", false);
            // pushAnnotation attaches to the element just added, so identifier carries a
            // JsonNamesAnnotation listing "kind".
            pluginGeneratedSerialDescriptor.pushAnnotation(new JsonNamesAnnotation(new String[] { "kind" }, 3));
            descriptor = pluginGeneratedSerialDescriptor;
        }
    }

    public final String identifier;

    public UnknownTrigger(int seen, String identifier) {
        // If bit 1 of seen is clear, throwMissingFieldException reports the missing identifier
        // through the descriptor; with seen 0, for example, no object is built.
        if (!(1 == (seen & 1))) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, $serializer.descriptor);
        }
        this.identifier = identifier;
    }

    @Override
    public String toString() {
        return "UnknownTrigger(identifier=" + this.identifier + ')';
    }

    /**
     * Returns false for every resource, null included, without inspecting it.
     */
    @Override
    public boolean contains(AppResource appResource) {
        return false;
    }

    @Override
    public boolean getOptional() {
        return true;
    }

    @Override
    public int hashCode() {
        // Matches equals, which compares identifier alone.
        return this.identifier.hashCode();
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof UnknownTrigger)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.identifier, ((UnknownTrigger) object).identifier)) {
            return false;
        }
        return true;
    }

}
