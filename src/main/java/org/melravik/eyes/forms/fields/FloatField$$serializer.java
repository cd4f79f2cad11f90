/*
 * Converts FloatField to and from any kotlinx.serialization format under the serial name Float, as
 * a structure of eight elements. deserialize loops over the element indexes the decoder reports,
 * stores each value and sets the matching seenFields bit, then hands everything to the FloatField
 * constructor, which enforces that id and title were seen. serialize always writes id and title
 * and writes each other element only when it differs from its default or the format asks for
 * defaults. The element order in the static block, the bits in deserialize, the indexes in
 * serialize and the array in childSerializers must stay aligned.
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

public final class FloatField$$serializer implements GeneratedSerializer {
    /**
     * Single shared instance, returned by FloatField$Companion; its descriptor is also used by the
     * FloatField constructor when reporting missing fields.
     */
    public static final FloatField$$serializer INSTANCE = new FloatField$$serializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // Element indexes follow addElement order, 0 for id through 7 for properties; the boolean
        // marks elements that may be absent from input.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("Float", INSTANCE, 8);
        // id and title are the only elements marked non-optional, matching the mask 3 the
        // constructor checks.
        pluginGeneratedSerialDescriptor.addElement("id", false);
        pluginGeneratedSerialDescriptor.addElement("title", false);
        pluginGeneratedSerialDescriptor.addElement("title_i18n", true);
        pluginGeneratedSerialDescriptor.addElement("description", true);
        pluginGeneratedSerialDescriptor.addElement("description_i18n", true);
        pluginGeneratedSerialDescriptor.addElement("optional", true);
        pluginGeneratedSerialDescriptor.addElement("condition", true);
        pluginGeneratedSerialDescriptor.addElement("properties", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor serialDescriptor = getDescriptor();
        CompositeDecoder compositeDecoderBeginStructure = decoder.beginStructure(serialDescriptor);
        String id = null;
        String titleDefault = null;
        List titleI18n = null;
        String descriptionDefault = null;
        List descriptionI18n = null;
        boolean optional = false;
        FormElementCondition condition = null;
        FloatField$Properties properties = null;
        boolean decoding = true;
        // Bit i is set once element i is read; for example reading id, title and optional yields 1
        // | 2 | 32 = 35.
        int seenFields = 0;
        while (decoding) {
            // -1 means the decoder has no more elements; any index outside 0 to 7 is rejected with
            // UnknownFieldException.
            int index = compositeDecoderBeginStructure.decodeElementIndex(serialDescriptor);
            switch (index) {
                case CompositeDecoder.DECODE_DONE:
                    decoding = false;
                    break;
                case 0:
                    id = compositeDecoderBeginStructure.decodeStringElement(serialDescriptor, 0);
                    seenFields |= 1;
                    break;
                case 1:
                    titleDefault = compositeDecoderBeginStructure.decodeStringElement(serialDescriptor, 1);
                    seenFields |= 2;
                    break;
                case 2:
                    // The list is held as a plain List, so the current value is rewrapped in
                    // TranslationProvider for the decoder and the result is unwrapped back to its
                    // translations; an explicit null clears the list but still sets the bit.
                    TranslationProvider titleProvider = compositeDecoderBeginStructure.decodeNullableSerializableElement(serialDescriptor, 2, TranslationProvider$$serializer.INSTANCE, titleI18n != null ? new TranslationProvider(titleI18n) : null);
                    titleI18n = titleProvider != null ? titleProvider.translations : null;
                    seenFields |= 4;
                    break;
                case 3:
                    descriptionDefault = compositeDecoderBeginStructure.decodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, descriptionDefault);
                    seenFields |= 8;
                    break;
                case 4:
                    TranslationProvider descriptionProvider = compositeDecoderBeginStructure.decodeNullableSerializableElement(serialDescriptor, 4, TranslationProvider$$serializer.INSTANCE, descriptionI18n != null ? new TranslationProvider(descriptionI18n) : null);
                    descriptionI18n = descriptionProvider != null ? descriptionProvider.translations : null;
                    seenFields |= 16;
                    break;
                case 5:
                    optional = compositeDecoderBeginStructure.decodeBooleanElement(serialDescriptor, 5);
                    seenFields |= 32;
                    break;
                case 6:
                    condition = compositeDecoderBeginStructure.decodeNullableSerializableElement(serialDescriptor, 6, FormElementCondition$$serializer.INSTANCE, condition);
                    seenFields |= 64;
                    break;
                case 7:
                    properties = compositeDecoderBeginStructure.decodeNullableSerializableElement(serialDescriptor, 7, FloatField$Properties$$serializer.INSTANCE, properties);
                    seenFields |= 128;
                    break;
                default:
                    throw new UnknownFieldException(index);
            }
        }
        // The structure is closed before construction, so a missing id or title is reported only
        // after all input elements were consumed.
        compositeDecoderBeginStructure.endStructure(serialDescriptor);
        return new FloatField(seenFields, id, titleDefault, titleI18n, descriptionDefault, descriptionI18n, optional, condition, properties);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object o) {
        FloatField value = (FloatField) o;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor serialDescriptor = getDescriptor();
        CompositeEncoder compositeEncoderBeginStructure = encoder.beginStructure(serialDescriptor);
        // id and title are written unconditionally because they have no default.
        compositeEncoderBeginStructure.encodeStringElement(serialDescriptor, 0, value.getId());
        compositeEncoderBeginStructure.encodeStringElement(serialDescriptor, 1, value.getTitleDefault());
        // Each optional element is skipped when it equals its default (null, or false for
        // optional) unless the format requests defaults; on reading, its bit then stays clear and
        // the constructor restores the same default, so a round trip keeps the value.
        if (compositeEncoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 2) || value.getTitleTranslations() != null) {
            List titleI18n = value.getTitleTranslations();
            compositeEncoderBeginStructure.encodeNullableSerializableElement(serialDescriptor, 2, TranslationProvider$$serializer.INSTANCE, titleI18n != null ? new TranslationProvider(titleI18n) : null);
        }
        if (compositeEncoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 3) || value.getDescriptionDefault() != null) {
            compositeEncoderBeginStructure.encodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, value.getDescriptionDefault());
        }
        if (compositeEncoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 4) || value.getDescriptionTranslations() != null) {
            List descriptionI18n = value.getDescriptionTranslations();
            compositeEncoderBeginStructure.encodeNullableSerializableElement(serialDescriptor, 4, TranslationProvider$$serializer.INSTANCE, descriptionI18n != null ? new TranslationProvider(descriptionI18n) : null);
        }
        // For example optional=false is omitted when defaults are not requested, while
        // optional=true is always written.
        if (compositeEncoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 5) || value.getOptional()) {
            compositeEncoderBeginStructure.encodeBooleanElement(serialDescriptor, 5, value.getOptional());
        }
        if (compositeEncoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 6) || value.getCondition() != null) {
            compositeEncoderBeginStructure.encodeNullableSerializableElement(serialDescriptor, 6, FormElementCondition$$serializer.INSTANCE, value.getCondition());
        }
        // properties is read through the field itself; the other elements use getters, which
        // return the same fields.
        if (compositeEncoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 7) || value.properties != null) {
            compositeEncoderBeginStructure.encodeNullableSerializableElement(serialDescriptor, 7, FloatField$Properties$$serializer.INSTANCE, value.properties);
        }
        compositeEncoderBeginStructure.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // FloatField has no type parameters, so no argument serializers exist.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Listed in element order; the nullable wrappers mark elements that accept null, while id,
        // title and optional do not.
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        TranslationProvider$$serializer translationProviderSerializer = TranslationProvider$$serializer.INSTANCE;
        return new KSerializer[]{stringSerializer, stringSerializer, BuiltinSerializersKt.getNullable(translationProviderSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(translationProviderSerializer), BooleanSerializer.INSTANCE, BuiltinSerializersKt.getNullable(FormElementCondition$$serializer.INSTANCE), BuiltinSerializersKt.getNullable(FloatField$Properties$$serializer.INSTANCE)};
    }
}
