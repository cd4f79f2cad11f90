/*
 * Reads and writes TagConfig as a two-element structure: index 0 is the tag list and index 1 is
 * the gallery flag. The static block fixes those indices in a shared descriptor, and
 * childSerializers, deserialize and serialize all address elements by them. Decoding records which
 * indices were present in a mask, which TagConfig's constructor uses to fill in defaults. Encoding
 * leaves out values equal to those defaults unless the encoder asks for them.
 */
package org.melravik.eyes.config;

import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlin.collections.EmptyList;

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

import org.melravik.eyes.net.JsonNamesAnnotation;

public final class TagConfig$$serializer implements GeneratedSerializer {
    public static final TagConfig$$serializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        TagConfig$$serializer tagConfigSerializer = new TagConfig$$serializer();
        INSTANCE = tagConfigSerializer;
        // Both elements are optional. The annotation pushed after enableInGallery applies only to
        // that element and lists enable_in_gallery.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("org.melravik.eyes.config.TagConfig", tagConfigSerializer, 2);
        pluginGeneratedSerialDescriptor.addElement("tags", true);
        pluginGeneratedSerialDescriptor.addElement("enableInGallery", true);
        pluginGeneratedSerialDescriptor.pushAnnotation(new JsonNamesAnnotation(new String[]{"enable_in_gallery"}, 1));
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        KSerializer[] kSerializerArr;
        kSerializerArr = TagConfig.$childSerializers;
        // Slot 0 takes the list serializer from TagConfig, and slot 1 is the plain boolean
        // serializer.
        return new KSerializer[]{kSerializerArr[0], BooleanSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        KSerializer[] kSerializerArr;
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(pluginGeneratedSerialDescriptor);
        kSerializerArr = TagConfig.$childSerializers;
        List tags = null;
        boolean decoding = true;
        // Bit 0 marks tags as read and bit 1 marks enableInGallery. For example, input holding
        // only the flag gives seen = 2, so TagConfig uses an empty tag list.
        int seen = 0;
        boolean enableInGallery = false;
        while (decoding) {
            int decodeElementIndex = beginStructure.decodeElementIndex(pluginGeneratedSerialDescriptor);
            if (decodeElementIndex == CompositeDecoder.DECODE_DONE) {
                decoding = false;
            } else if (decodeElementIndex == 0) {
                // The list decoded so far is passed back in, so a repeated tags key reaches the
                // decoder together with its earlier value.
                tags = beginStructure.decodeSerializableElement(pluginGeneratedSerialDescriptor, 0, kSerializerArr[0], tags);
                seen |= 1;
            } else {
                // Any index other than 0, 1 or DECODE_DONE ends decoding with
                // UnknownFieldException.
                if (decodeElementIndex != 1) {
                    throw new UnknownFieldException(decodeElementIndex);
                }
                enableInGallery = beginStructure.decodeBooleanElement(pluginGeneratedSerialDescriptor, 1);
                seen |= 2;
            }
        }
        beginStructure.endStructure(pluginGeneratedSerialDescriptor);
        // tags is still null here when the key was absent. The constructor replaces it with an
        // empty list because bit 0 is clear.
        return new TagConfig(seen, tags, enableInGallery);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        TagConfig tagConfig = (TagConfig) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(tagConfig, "value");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(pluginGeneratedSerialDescriptor);
        TagConfig$Companion companion = TagConfig.Companion;
        // The tag list is written when defaults are requested or when it is non-empty. Any empty
        // list equals EmptyList, so empty lists are skipped.
        if (beginStructure.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 0) || !Intrinsics.areEqual(tagConfig.tags, EmptyList.INSTANCE)) {
            KSerializer[] kSerializerArr = TagConfig.$childSerializers;
            beginStructure.encodeSerializableElement(pluginGeneratedSerialDescriptor, 0, kSerializerArr[0], tagConfig.tags);
        }
        // The flag is written only when true, unless the encoder asks for defaults.
        if (beginStructure.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 1) || tagConfig.enableInGallery) {
            beginStructure.encodeBooleanElement(pluginGeneratedSerialDescriptor, 1, tagConfig.enableInGallery);
        }
        beginStructure.endStructure(pluginGeneratedSerialDescriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // TagConfig takes no type parameters, so the empty array is returned.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
