/*
 * Converts PhotoField to and from a kotlinx.serialization structure described by one static
 * descriptor. deserialize reads elements in whatever order the decoder reports them, marks each
 * one in a bit mask, and passes the values and the mask to the PhotoField mask constructor. That
 * constructor enforces the two required elements and fills in defaults. serialize always writes id
 * and title, and writes each other element only when it differs from its default or the encoder
 * asks for defaults. The order of elements in the descriptor fixes the indices used by both paths
 * and by childSerializers.
 */
package org.melravik.eyes.forms.fields;

import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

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
import kotlinx.serialization.internal.StringSerializer;

import org.melravik.eyes.forms.conditionals.FormElementCondition;
import org.melravik.eyes.forms.conditionals.FormElementCondition$$serializer;
import org.melravik.eyes.resources.TranslationProvider;
import org.melravik.eyes.resources.TranslationProvider$$serializer;

public final class PhotoField$$serializer implements GeneratedSerializer {
    /**
     * Single shared instance, returned by PhotoField$Companion.serializer and passed to the
     * descriptor.
     */
    public static final PhotoField$$serializer INSTANCE = new PhotoField$$serializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // The serial name is GpsPhoto, not the class name, and there are 8 elements. The order of
        // the addElement calls assigns indices 0 to 7 and mask bits 1 to 128. A true flag marks an
        // element that may be absent, which is all of them except id and title.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("GpsPhoto", INSTANCE, 8);
        pluginGeneratedSerialDescriptor.addElement("id", false);
        pluginGeneratedSerialDescriptor.addElement("title", false);
        pluginGeneratedSerialDescriptor.addElement("title_i18n", true);
        pluginGeneratedSerialDescriptor.addElement("description", true);
        pluginGeneratedSerialDescriptor.addElement("description_i18n", true);
        pluginGeneratedSerialDescriptor.addElement("optional", true);
        pluginGeneratedSerialDescriptor.addElement("properties", true);
        pluginGeneratedSerialDescriptor.addElement("condition", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    public PhotoField$$serializer() {
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(pluginGeneratedSerialDescriptor);
        String id = null;
        String titleDefault = null;
        List titleI18n = null;
        String descriptionDefault = null;
        List descriptionI18n = null;
        PhotoField$Properties properties = null;
        FormElementCondition condition = null;
        // Mask of the elements seen so far; each case ORs in 1 shifted left by its index.
        int i = 0;
        boolean optional = false;
        // Decoding stops when decodeElementIndex returns -1. If an index is reported twice, the
        // later value replaces the earlier one.
        boolean decoding = true;
        while (decoding) {
            int decodeElementIndex = beginStructure.decodeElementIndex(pluginGeneratedSerialDescriptor);
            switch (decodeElementIndex) {
                case CompositeDecoder.DECODE_DONE:
                    decoding = false;
                    continue;
                case 0:
                    id = beginStructure.decodeStringElement(pluginGeneratedSerialDescriptor, 0);
                    i |= 1;
                    continue;
                case 1:
                    titleDefault = beginStructure.decodeStringElement(pluginGeneratedSerialDescriptor, 1);
                    i |= 2;
                    continue;
                case 2:
                    // Translations are read wrapped in TranslationProvider. The list decoded so
                    // far is wrapped and passed as the previous value. The decoded provider is
                    // then unwrapped to its translations, or to null when the element was an
                    // explicit null.
                    TranslationProvider translationProvider = beginStructure.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 2, TranslationProvider$$serializer.INSTANCE, titleI18n != null ? new TranslationProvider(titleI18n) : null);
                    titleI18n = translationProvider != null ? translationProvider.translations : null;
                    i |= 4;
                    continue;
                case 3:
                    // An explicit null still sets bit 8, so the constructor keeps the decoded
                    // null; an absent element gives the same null.
                    descriptionDefault = beginStructure.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 3, StringSerializer.INSTANCE, descriptionDefault);
                    i |= 8;
                    continue;
                case 4:
                    TranslationProvider translationProvider2 = beginStructure.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 4, TranslationProvider$$serializer.INSTANCE, descriptionI18n != null ? new TranslationProvider(descriptionI18n) : null);
                    descriptionI18n = translationProvider2 != null ? translationProvider2.translations : null;
                    i |= 16;
                    continue;
                case 5:
                    // If this element is absent, bit 32 stays clear and the constructor forces
                    // false whatever this local holds.
                    optional = beginStructure.decodeBooleanElement(pluginGeneratedSerialDescriptor, 5);
                    i |= 32;
                    continue;
                case 6:
                    properties = beginStructure.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 6, PhotoField$Properties$$serializer.INSTANCE, properties);
                    i |= 64;
                    continue;
                case 7:
                    condition = beginStructure.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 7, FormElementCondition$$serializer.INSTANCE, condition);
                    i |= 128;
                    continue;
                default:
                    // Any index outside -1 to 7 aborts decoding.
                    throw new UnknownFieldException(decodeElementIndex);
            }
        }
        // The structure is closed before construction, so a missing id or title is only reported
        // after all input has been read. With input holding only id and title, i ends at 3 and
        // every other field gets its default.
        beginStructure.endStructure(pluginGeneratedSerialDescriptor);
        return new PhotoField(i, id, titleDefault, titleI18n, descriptionDefault, descriptionI18n, optional, properties, condition);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        PhotoField photoField = (PhotoField) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(photoField, "value");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(pluginGeneratedSerialDescriptor);
        // id and title are written without any condition, matching their required flags in the
        // descriptor.
        beginStructure.encodeStringElement(pluginGeneratedSerialDescriptor, 0, photoField.id);
        beginStructure.encodeStringElement(pluginGeneratedSerialDescriptor, 1, photoField.titleDefault);
        // Every later element follows one rule: it is written when the encoder wants defaults or
        // when the value is not its default. With optional false and no defaults wanted, the key
        // is left out. On decoding, bit 32 then stays clear and the constructor restores false, so
        // the value round-trips.
        boolean shouldEncodeElementDefault = beginStructure.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 2);
        List titleI18n = photoField.titleI18n;
        if (shouldEncodeElementDefault || titleI18n != null) {
            // The list is wrapped again in TranslationProvider so that the serializer that reads
            // it also writes it.
            beginStructure.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 2, TranslationProvider$$serializer.INSTANCE, titleI18n == null ? null : new TranslationProvider(titleI18n));
        }
        boolean shouldEncodeElementDefault2 = beginStructure.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 3);
        String descriptionDefault = photoField.descriptionDefault;
        if (shouldEncodeElementDefault2 || descriptionDefault != null) {
            beginStructure.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 3, StringSerializer.INSTANCE, descriptionDefault);
        }
        boolean shouldEncodeElementDefault3 = beginStructure.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 4);
        List descriptionI18n = photoField.descriptionI18n;
        if (shouldEncodeElementDefault3 || descriptionI18n != null) {
            beginStructure.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 4, TranslationProvider$$serializer.INSTANCE, descriptionI18n != null ? new TranslationProvider(descriptionI18n) : null);
        }
        boolean shouldEncodeElementDefault4 = beginStructure.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 5);
        boolean optional = photoField.optional;
        if (shouldEncodeElementDefault4 || optional) {
            beginStructure.encodeBooleanElement(pluginGeneratedSerialDescriptor, 5, optional);
        }
        boolean shouldEncodeElementDefault5 = beginStructure.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 6);
        PhotoField$Properties properties = photoField.properties;
        if (shouldEncodeElementDefault5 || properties != null) {
            beginStructure.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 6, PhotoField$Properties$$serializer.INSTANCE, properties);
        }
        boolean shouldEncodeElementDefault6 = beginStructure.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 7);
        FormElementCondition formElementCondition = photoField.condition;
        if (shouldEncodeElementDefault6 || formElementCondition != null) {
            beginStructure.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 7, FormElementCondition$$serializer.INSTANCE, formElementCondition);
        }
        beginStructure.endStructure(pluginGeneratedSerialDescriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // PhotoField has no type parameters, so the array is empty.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        TranslationProvider$$serializer translationProvider$$serializer = TranslationProvider$$serializer.INSTANCE;
        // Entries follow the descriptor's element order. Elements decoded as nullable use
        // BuiltinSerializersKt.getNullable wrappers, while id, title and optional use plain string and boolean
        // serializers.
        return new KSerializer[]{stringSerializer, stringSerializer, BuiltinSerializersKt.getNullable(translationProvider$$serializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(translationProvider$$serializer), BooleanSerializer.INSTANCE, BuiltinSerializersKt.getNullable(PhotoField$Properties$$serializer.INSTANCE), BuiltinSerializersKt.getNullable(FormElementCondition$$serializer.INSTANCE)};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
