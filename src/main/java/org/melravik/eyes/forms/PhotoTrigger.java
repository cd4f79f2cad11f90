/*
 * Describes a trigger that picks out image resources, optionally narrowed to one tag, and converts
 * it to and from kotlinx.serialization structures. Decoding goes through the outer serializer,
 * which hands the nested object to the Properties serializer. Each serializer records which fields
 * it read in a bitmask, and the matching constructor uses that bitmask to fill absent fields with
 * defaults. Encoding leaves out fields still at their defaults unless the encoder asks for them.
 * At match time, contains checks the resource type and then compares the image's tag with the
 * configured one.
 */
package org.melravik.eyes.forms;

import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import org.melravik.eyes.resources.AppResource;
import org.melravik.eyes.resources.ImageMetadata;

/**
 * A trigger that matches image resources, optionally only those with a given tag.
 */
@Serializable
public final class PhotoTrigger implements Trigger {

    /**
     * Null when the input had no properties element or held an explicit null. A null value turns
     * off both the tag filter and the optional flag.
     */
    public final Properties properties;

    /**
     * Bit 1 of seen says the properties element was decoded; without it the argument is ignored
     * and the field is null, so decoding {} gives a trigger that matches every image.
     */
    public PhotoTrigger(int seen, Properties properties) {
        if ((seen & 1) == 0) {
            this.properties = null;
        } else {
            this.properties = properties;
        }
    }

    /**
     * Settings for the trigger; both fields may be absent from input and then fall back to false
     * and null.
     */
    @Serializable
    public static final class Properties {

        public final boolean optional;
        public final String tag;

        /**
         * seen uses bit 1 for optional and bit 2 for tag, following element indices 0 and 1. For
         * input {"tag":"a"}, seen is 2, so optional stays false whatever boolean is passed and tag
         * becomes "a".
         */
        public Properties(int seen, String tag, boolean optional) {
            if ((seen & 1) == 0) {
                this.optional = false;
            } else {
                this.optional = optional;
            }
            if ((seen & 2) == 0) {
                this.tag = null;
            } else {
                this.tag = tag;
            }
        }

        @Override
        public String toString() {
            return "Properties(optional=" + this.optional + ", tag=" + this.tag + ')';
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Properties)) {
                return false;
            }
            Properties properties = (Properties) other;
            if (this.optional != properties.optional) {
                return false;
            }
            return Intrinsics.areEqual(this.tag, properties.tag);
        }

        /**
         * Uses exactly the fields equals compares, so equal instances hash alike; a null tag adds
         * 0.
         */
        @Override
        public int hashCode() {
            return (Boolean.hashCode(this.optional) * 31) + (this.tag == null ? 0 : this.tag.hashCode());
        }

        /**
         * Reads and writes Properties element by element against the descriptor below.
         * childSerializers must list serializers in the same order as the descriptor's elements.
         */
        public static final class $serializer implements GeneratedSerializer {
            /**
             * Declared above the static block so it is already set when passed to the descriptor;
             * placed below it, the descriptor would receive null.
             */
            public static final $serializer INSTANCE = new $serializer();
            public static final PluginGeneratedSerialDescriptor descriptor;

            static {
                PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("org.melravik.eyes.forms.PhotoTrigger.Properties", INSTANCE, 2);
                // The true flag marks each element optional, so input may leave it out without a
                // missing-field error.
                pluginGeneratedSerialDescriptor.addElement("optional", true);
                pluginGeneratedSerialDescriptor.addElement("tag", true);
                descriptor = pluginGeneratedSerialDescriptor;
            }

            @Override
            public KSerializer[] childSerializers() {
                // Index 0 is a plain boolean and index 1 a nullable string, in the element order
                // optional, tag.
                KSerializer nullable = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
                return new KSerializer[] { BooleanSerializer.INSTANCE, nullable };
            }

            @Override
            public Object deserialize(Decoder decoder) {
                PluginGeneratedSerialDescriptor descriptor1 = descriptor;
                CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor1);
                // The loop asks the decoder for the next element index until DECODE_DONE. Each
                // decoded element sets its seen bit, and any index other than 0 or 1 throws
                // UnknownFieldException.
                int reading = 1;
                String tag = null;
                int seen = 0;
                boolean optional = false;
                while (reading != 0) {
                    int index = compositeDecoder.decodeElementIndex(descriptor1);
                    switch (index) {
                        case CompositeDecoder.DECODE_DONE: {
                            reading = 0;
                            continue;
                        }
                        case 0: {
                            optional = compositeDecoder.decodeBooleanElement(descriptor1, 0);
                            seen |= 1;
                            continue;
                        }
                        case 1: {
                            tag = compositeDecoder.decodeNullableSerializableElement(descriptor1, 1, StringSerializer.INSTANCE, tag);
                            seen |= 2;
                            continue;
                        }
                        default: {
                            throw new UnknownFieldException(index);
                        }
                    }
                }
                compositeDecoder.endStructure(descriptor1);
                // Defaults for missing elements are applied by the constructor from seen, not
                // here.
                return new PhotoTrigger.Properties(seen, tag, optional);
            }

            @Override
            public KSerializer[] typeParametersSerializers() {
                return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
            }

            @Override
            public void serialize(Encoder encoder, Object obj) {
                PhotoTrigger.Properties properties = (PhotoTrigger.Properties) obj;
                PluginGeneratedSerialDescriptor descriptor1 = descriptor;
                CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor1);
                // A value equal to its default (false, null) is written only when
                // shouldEncodeElementDefault says so. Because the constructor restores those same
                // defaults when an element is absent, leaving them out still round-trips.
                if (compositeEncoder.shouldEncodeElementDefault(descriptor1, 0) || properties.optional) {
                    compositeEncoder.encodeBooleanElement(descriptor1, 0, properties.optional);
                }
                if (compositeEncoder.shouldEncodeElementDefault(descriptor1, 1) || properties.tag != null) {
                    compositeEncoder.encodeNullableSerializableElement(descriptor1, 1, StringSerializer.INSTANCE, properties.tag);
                }
                compositeEncoder.endStructure(descriptor1);
            }

            @Override
            public SerialDescriptor getDescriptor() {
                return descriptor;
            }
        }

        public static final Companion Companion = new Companion();

        public static final class Companion {

            public final KSerializer serializer() {
                return $serializer.INSTANCE;
            }
        }
    }

    /**
     * Serializer for the outer trigger. It wraps the Properties serializer in a nullable one, so
     * an explicit null and a missing element both end up as a null field.
     */
    public static final class $serializer implements GeneratedSerializer {

        @Override
        public KSerializer[] childSerializers() {
            return new KSerializer[] { BuiltinSerializersKt.getNullable(Properties.$serializer.INSTANCE) };
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public Object deserialize(Decoder decoder) {
            PluginGeneratedSerialDescriptor descriptor1 = descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor1);
            Properties properties = null;
            int seen = 0;
            int reading = 1;
            // Same read loop as in Properties, with a single element at index 0 that sets bit 1.
            while (reading != 0) {
                int index = compositeDecoder.decodeElementIndex(descriptor1);
                switch (index) {
                    case CompositeDecoder.DECODE_DONE: {
                        reading = 0;
                        continue;
                    }
                    case 0: {
                        properties = compositeDecoder.decodeNullableSerializableElement(descriptor1, 0, Properties.$serializer.INSTANCE, properties);
                        seen |= 1;
                        continue;
                    }
                    default: {
                        throw new UnknownFieldException(index);
                    }
                }
            }
            compositeDecoder.endStructure(descriptor1);
            return new PhotoTrigger(seen, properties);
        }

        @Override
        public void serialize(Encoder encoder, Object obj) {
            PhotoTrigger trigger = (PhotoTrigger) obj;
            PluginGeneratedSerialDescriptor descriptor1 = descriptor;
            CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor1);
            // The properties element is written only when it is non-null or the encoder requests
            // defaults; an omitted element decodes back to null.
            if (compositeEncoder.shouldEncodeElementDefault(descriptor1, 0) || trigger.properties != null) {
                compositeEncoder.encodeNullableSerializableElement(descriptor1, 0, Properties.$serializer.INSTANCE, trigger.properties);
            }
            compositeEncoder.endStructure(descriptor1);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        /**
         * As in Properties, this field must stay above the static block that passes it to the
         * descriptor.
         */
        public static final $serializer INSTANCE = new $serializer();

        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // The serial name is "Photo", with one optional element at index 0.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("Photo", INSTANCE, 1);
            pluginGeneratedSerialDescriptor.addElement("properties", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }
    }

    public static final Companion Companion = new Companion();

    public static final class Companion {

        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    @Override
    public boolean getOptional() {
        // With no properties the trigger is not optional.
        return properties != null && properties.optional;
    }

    @Override
    public boolean contains(AppResource res) {
        if (!(res instanceof ImageMetadata)) {
            return false;
        }
        PhotoTrigger.Properties properties = this.properties;
        Object missing = null;
        if ((properties != null ? properties.tag : null) == null) {
            return true;
        }
        String tag = ((ImageMetadata) res).getTag();
        // Untagged images are compared under the "__none__" placeholder tag.
        if (tag == null) {
            tag = "__none__";
        }
        if (!Intrinsics.areEqual(tag, properties != null ? properties.tag : missing)) {
            return false;
        }
        return true;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PhotoTrigger)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.properties, ((PhotoTrigger) other).properties)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash is 0 for null properties and otherwise the Properties hash, consistent with
        // equals, which compares properties alone.
        Properties properties = this.properties;
        if (properties == null) {
            return 0;
        }
        return properties.hashCode();
    }

    @Override
    public String toString() {
        return "PhotoTrigger(properties=" + this.properties + ')';
    }
}
