/*
 * Reads and writes IntegerField in a seven-element structured form with serial name Integer. The
 * descriptor fixes indices and wire names, with title and description feeding titleDefault and
 * descriptionDefault; only id and title are required. deserialize collects elements in whatever
 * order the decoder reports, sets one presence bit per element and hands the mask to the
 * IntegerField constructor, which enforces the required pair and fills defaults. serialize writes
 * the required pair always and each optional element only when it differs from its default or the
 * encoder asks for defaults.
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

public final class IntegerField$$serializer implements GeneratedSerializer {

    public static final IntegerField$$serializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        IntegerField$$serializer integerField$$serializer = new IntegerField$$serializer();
        INSTANCE = integerField$$serializer;
        // The count 7 must match the addElement calls; the boolean marks an element optional, so
        // indices 2 to 6 may be missing from input.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("Integer", integerField$$serializer, 7);
        pluginGeneratedSerialDescriptor.addElement("id", false);
        pluginGeneratedSerialDescriptor.addElement("title", false);
        pluginGeneratedSerialDescriptor.addElement("title_i18n", true);
        pluginGeneratedSerialDescriptor.addElement("description", true);
        pluginGeneratedSerialDescriptor.addElement("description_i18n", true);
        pluginGeneratedSerialDescriptor.addElement("optional", true);
        pluginGeneratedSerialDescriptor.addElement("condition", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Order follows element indices 0 to 6; the translation elements use
        // TranslationProvider$$serializer, and the nullable elements are wrapped with
        // BuiltinSerializersKt.getNullable.
        return new KSerializer[]{stringSerializer, stringSerializer, BuiltinSerializersKt.getNullable(TranslationProvider$$serializer.INSTANCE), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(TranslationProvider$$serializer.INSTANCE), BooleanSerializer.INSTANCE, BuiltinSerializersKt.getNullable(FormElementCondition$$serializer.INSTANCE)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(pluginGeneratedSerialDescriptor);
        String id = null;
        String title = null;
        String description = null;
        FormElementCondition formElementCondition = null;
        List titleI18n = null;
        List descriptionI18n = null;
        // Locals start at the constructor's defaults, though the constructor decides from the
        // presence bits alone.
        boolean optional = false;
        boolean reading = true;
        int present = 0;
        while (reading) {
            // -1 signals the end of the structure; any index outside 0 to 6 throws
            // UnknownFieldException.
            int decodeElementIndex = beginStructure.decodeElementIndex(pluginGeneratedSerialDescriptor);
            switch (decodeElementIndex) {
                case CompositeDecoder.DECODE_DONE:
                    reading = false;
                    break;
                case 0:
                    id = beginStructure.decodeStringElement(pluginGeneratedSerialDescriptor, 0);
                    present |= 1;
                    break;
                case 1:
                    title = beginStructure.decodeStringElement(pluginGeneratedSerialDescriptor, 1);
                    present |= 2;
                    break;
                case 2:
                    // The stored list is rewrapped in a TranslationProvider so a repeated element
                    // is decoded with the earlier value passed in, then unwrapped back to its
                    // translations list; a decoded null leaves titleI18n null but still sets bit
                    // 4.
                    TranslationProvider titleProvider = beginStructure.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 2, TranslationProvider$$serializer.INSTANCE, titleI18n == null ? null : new TranslationProvider(titleI18n));
                    titleI18n = titleProvider != null ? titleProvider.translations : null;
                    present |= 4;
                    break;
                case 3:
                    description = beginStructure.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 3, StringSerializer.INSTANCE, description);
                    present |= 8;
                    break;
                case 4:
                    // Same wrapping as the title translations, recorded under bit 16.
                    TranslationProvider descriptionProvider = beginStructure.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 4, TranslationProvider$$serializer.INSTANCE, descriptionI18n == null ? null : new TranslationProvider(descriptionI18n));
                    descriptionI18n = descriptionProvider != null ? descriptionProvider.translations : null;
                    present |= 16;
                    break;
                case 5:
                    optional = beginStructure.decodeBooleanElement(pluginGeneratedSerialDescriptor, 5);
                    present |= 32;
                    break;
                case 6:
                    formElementCondition = beginStructure.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 6, FormElementCondition$$serializer.INSTANCE, formElementCondition);
                    present |= 64;
                    break;
                default:
                    throw new UnknownFieldException(decodeElementIndex);
            }
        }
        beginStructure.endStructure(pluginGeneratedSerialDescriptor);
        // Example: input with id, title and optional true ends with present = 1 | 2 | 32 = 35, so
        // the constructor keeps those three and nulls the rest.
        return new IntegerField(present, id, title, description, titleI18n, descriptionI18n, formElementCondition, optional);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        IntegerField integerField = (IntegerField) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(integerField, "value");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(pluginGeneratedSerialDescriptor);
        // id and titleDefault are written unconditionally as the required elements 0 and 1.
        beginStructure.encodeStringElement(pluginGeneratedSerialDescriptor, 0, integerField.id);
        beginStructure.encodeStringElement(pluginGeneratedSerialDescriptor, 1, integerField.titleDefault);
        // Each optional element follows one pattern: write it when the encoder wants defaults
        // written or the value is not its default (non-null, or true for optional); otherwise it
        // is omitted and decoding restores that same default.
        boolean shouldEncodeTitleI18n = beginStructure.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 2);
        List titleI18n = integerField.titleI18n;
        if (shouldEncodeTitleI18n || titleI18n != null) {
            // The list is wrapped in a TranslationProvider for the wire, mirroring the unwrapping
            // in deserialize.
            beginStructure.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 2, TranslationProvider$$serializer.INSTANCE, titleI18n == null ? null : new TranslationProvider(titleI18n));
        }
        boolean shouldEncodeDescription = beginStructure.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 3);
        String description = integerField.descriptionDefault;
        if (shouldEncodeDescription || description != null) {
            beginStructure.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 3, StringSerializer.INSTANCE, description);
        }
        boolean shouldEncodeDescriptionI18n = beginStructure.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 4);
        List descriptionI18n = integerField.descriptionI18n;
        if (shouldEncodeDescriptionI18n || descriptionI18n != null) {
            beginStructure.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 4, TranslationProvider$$serializer.INSTANCE, descriptionI18n == null ? null : new TranslationProvider(descriptionI18n));
        }
        boolean shouldEncodeOptional = beginStructure.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 5);
        boolean optional = integerField.optional;
        // A false optional flag is omitted unless defaults are requested, because absence decodes
        // to false anyway.
        if (shouldEncodeOptional || optional) {
            beginStructure.encodeBooleanElement(pluginGeneratedSerialDescriptor, 5, optional);
        }
        boolean shouldEncodeCondition = beginStructure.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 6);
        FormElementCondition formElementCondition = integerField.condition;
        if (shouldEncodeCondition || formElementCondition != null) {
            beginStructure.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 6, FormElementCondition$$serializer.INSTANCE, formElementCondition);
        }
        // endStructure closes the structure opened above and must come after every element write.
        beginStructure.endStructure(pluginGeneratedSerialDescriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // IntegerField has no type parameters, so no serializers are returned here.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
