/*
 * Converts ImageUploadState to and from any kotlinx.serialization format as a structure of two
 * elements: a required requestId string and an optional registeredImages list. One shared instance
 * owns the descriptor, whose element order sets the indices that encoding and decoding use.
 * Decoding records in a bit mask which elements arrived. ImageUploadState's mask-taking
 * constructor then rejects a missing requestId and defaults an absent list.
 */
package org.melravik.eyes.upload;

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
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import org.jetbrains.annotations.NotNull;

public final class ImageUploadState$$serializer implements GeneratedSerializer {
    public static final ImageUploadState$$serializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // The instance is created first because the descriptor is built with the serializer as its
        // owner.
        ImageUploadState$$serializer localImageUploadState$$serializer = new ImageUploadState$$serializer();
        INSTANCE = localImageUploadState$$serializer;
        PluginGeneratedSerialDescriptor localPluginGeneratedSerialDescriptor =
                new PluginGeneratedSerialDescriptor(
                        "org.melravik.eyes.upload.ImageUploadState",
                        localImageUploadState$$serializer, 2);
        // Element 0 is required (false) and element 1 optional (true); this order fixes the
        // indices used in every method below.
        localPluginGeneratedSerialDescriptor.addElement("requestId", false);
        localPluginGeneratedSerialDescriptor.addElement("registeredImages", true);
        descriptor = localPluginGeneratedSerialDescriptor;
    }

    /**
     * Same order as the descriptor: index 0 is the requestId string, index 1 the list serializer
     * that ImageUploadState shares.
     */
    @NotNull
    public KSerializer[] childSerializers() {
        return new KSerializer[]{StringSerializer.INSTANCE, ImageUploadState.$childSerializers[1]};
    }

    @org.jetbrains.annotations.NotNull
    public Object deserialize(@org.jetbrains.annotations.NotNull Decoder decoder) {
        boolean shouldDecode = true;
        // Bit 1 marks requestId as seen and bit 2 the list; for input that carries only requestId
        // the mask ends as 1.
        int unmarshalledFields = 0;

        final PluginGeneratedSerialDescriptor descriptor = ImageUploadState$$serializer.descriptor;
        final CompositeDecoder struct = decoder.beginStructure(descriptor);
        final KSerializer[] childSerializers = ImageUploadState.$childSerializers;

        String requestId_out = null;
        List registeredImages_out = null;
        while (shouldDecode) {
            // Loops until the decoder returns DECODE_DONE and accepts elements in any order; an
            // index other than 0 or 1 throws UnknownFieldException.
            int i = struct.decodeElementIndex(descriptor);
            switch (i) {
                case CompositeDecoder.DECODE_DONE:
                    shouldDecode = false;
                    break;
                case 0:
                    requestId_out = struct.decodeStringElement(descriptor, 0);
                    unmarshalledFields |= 1;
                    break;
                case 1:
                    // The list decoded so far is passed as the previous value, so a repeated key
                    // is read with the earlier result available.
                    registeredImages_out = struct.decodeSerializableElement(descriptor, 1, childSerializers[1], registeredImages_out);
                    unmarshalledFields |= 2;
                    break;
                default:
                    throw new UnknownFieldException(i);

            }
        }

        struct.endStructure(descriptor);

        // The constructor does the checks: without bit 1 it throws MissingFieldException, and
        // without bit 2 the list becomes the empty list.
        return new ImageUploadState(unmarshalledFields, requestId_out, registeredImages_out);
    }


    @NotNull
    public KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @NotNull
    public SerialDescriptor getDescriptor() {
        return (SerialDescriptor)descriptor;
    }

    /**
     * requestId is always written as element 0; the list goes through the shared list serializer,
     * subject to the default check below.
     */
    public void serialize(@org.jetbrains.annotations.NotNull Encoder encoder, @org.jetbrains.annotations.NotNull Object obj) {
        ImageUploadState value = (ImageUploadState)obj;
        PluginGeneratedSerialDescriptor serialDesc = ImageUploadState$$serializer.descriptor;
        CompositeEncoder struct = encoder.beginStructure(serialDesc);
        struct.encodeStringElement(serialDesc, 0, value.requestId);
        // the list is left out when it equals its default, the empty list
        if(struct.shouldEncodeElementDefault(serialDesc, 1) || !Intrinsics.areEqual(value.registeredImages, EmptyList.INSTANCE)) {
            struct.encodeSerializableElement(serialDesc, 1, ImageUploadState.$childSerializers[1], value.registeredImages);
        }
        struct.endStructure(serialDesc);
    }
}
