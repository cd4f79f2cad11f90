/*
 * Converts a MultiSelectField to and from the serial form named "Multiselect", which has eight
 * elements at fixed indexes 0 to 7. The static block builds the one shared instance and its
 * descriptor, and childSerializers, deserialize and serialize all rely on that same index order.
 * deserialize accepts elements in whatever order the decoder yields them and records each index it
 * sees as a bit in a mask. It then passes the mask to the MultiSelectField constructor, which
 * rejects missing required elements and fills in defaults. serialize always writes id, title and
 * properties, and writes the other elements only when they differ from their default or the
 * encoder asks for defaults. Translation lists are wrapped in a TranslationProvider on the way out
 * and unwrapped on the way in.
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

public final class MultiSelectField$$serializer implements GeneratedSerializer {
    public static final MultiSelectField$$serializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        MultiSelectField$$serializer multiSelectField$$serializer = new MultiSelectField$$serializer();
        INSTANCE = multiSelectField$$serializer;
        // The count 8 must match the number of addElement calls below, and each element's index is
        // its call position.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("Multiselect", multiSelectField$$serializer, 8);
        // The second argument marks whether an element may be absent; id, title and properties
        // pass false, so the constructor requires them.
        pluginGeneratedSerialDescriptor.addElement("id", false);
        pluginGeneratedSerialDescriptor.addElement("title", false);
        pluginGeneratedSerialDescriptor.addElement("title_i18n", true);
        pluginGeneratedSerialDescriptor.addElement("description", true);
        pluginGeneratedSerialDescriptor.addElement("description_i18n", true);
        pluginGeneratedSerialDescriptor.addElement("optional", true);
        pluginGeneratedSerialDescriptor.addElement("condition", true);
        pluginGeneratedSerialDescriptor.addElement("properties", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        TranslationProvider$$serializer translationProvider$$serializer = TranslationProvider$$serializer.INSTANCE;
        // Array positions must match the descriptor indexes: 2, 3, 4 and 6 are nullable, 5 is a
        // plain boolean, and 7 is the nested Properties serializer.
        return new KSerializer[]{stringSerializer, stringSerializer, BuiltinSerializersKt.getNullable(translationProvider$$serializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(translationProvider$$serializer), BooleanSerializer.INSTANCE, BuiltinSerializersKt.getNullable(FormElementCondition$$serializer.INSTANCE), MultiSelectField$Properties$$serializer.INSTANCE};
    }

    @Override // kotlinx.serialization.DeserializationStrategy
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor descriptor2 = descriptor;
        CompositeDecoder compositeDecoderBeginStructure = decoder.beginStructure(descriptor2);
        String id = null;
        String titleDefault = null;
        List titleI18n = null;
        String descriptionDefault = null;
        List descriptionI18n = null;
        FormElementCondition formElementCondition = null;
        MultiSelectField$Properties properties = null;
        boolean optional = false;
        // Bit i is set when element i is read; for example, reading only id, title and properties
        // gives 1|2|128 = 131.
        int mask = 0;
        boolean reading = true;
        while (reading) {
            // Returns CompositeDecoder.DECODE_DONE when no elements remain, which ends the loop.
            int elementIndex = compositeDecoderBeginStructure.decodeElementIndex(descriptor2);
            switch (elementIndex) {
                case CompositeDecoder.DECODE_DONE:
                    reading = false;
                    break;
                case 0:
                    id = compositeDecoderBeginStructure.decodeStringElement(descriptor2, 0);
                    mask |= 1;
                    break;
                case 1:
                    titleDefault = compositeDecoderBeginStructure.decodeStringElement(descriptor2, 1);
                    mask |= 2;
                    break;
                case 2:
                    // The current list is passed back wrapped as the previous value, so the
                    // decoder can merge a repeated element; the result is unwrapped to its
                    // translations list.
                    Object decodedTitle = compositeDecoderBeginStructure.decodeNullableSerializableElement(descriptor2, 2, TranslationProvider$$serializer.INSTANCE, titleI18n != null ? new TranslationProvider(titleI18n) : null);
                    titleI18n = decodedTitle != null ? ((TranslationProvider) decodedTitle).translations : null;
                    mask |= 4;
                    break;
                case 3:
                    // A JSON null here stores null but still sets bit 8, so the constructor keeps
                    // the null rather than treating the element as absent.
                    descriptionDefault = compositeDecoderBeginStructure.decodeNullableSerializableElement(descriptor2, 3, StringSerializer.INSTANCE, descriptionDefault);
                    mask |= 8;
                    break;
                case 4:
                    Object decodedDescription = compositeDecoderBeginStructure.decodeNullableSerializableElement(descriptor2, 4, TranslationProvider$$serializer.INSTANCE, descriptionI18n != null ? new TranslationProvider(descriptionI18n) : null);
                    descriptionI18n = decodedDescription != null ? ((TranslationProvider) decodedDescription).translations : null;
                    mask |= 16;
                    break;
                case 5:
                    optional = compositeDecoderBeginStructure.decodeBooleanElement(descriptor2, 5);
                    mask |= 32;
                    break;
                case 6:
                    formElementCondition = compositeDecoderBeginStructure.decodeNullableSerializableElement(descriptor2, 6, FormElementCondition$$serializer.INSTANCE, formElementCondition);
                    mask |= 64;
                    break;
                case 7:
                    properties = compositeDecoderBeginStructure.decodeSerializableElement(descriptor2, 7, MultiSelectField$Properties$$serializer.INSTANCE, properties);
                    mask |= 128;
                    break;
                default:
                    // Any index outside 0 to 7 stops decoding with an exception.
                    throw new UnknownFieldException(elementIndex);
            }
        }
        compositeDecoderBeginStructure.endStructure(descriptor2);
        // Missing values are passed as null or false, and the constructor decides from the mask
        // whether they are allowed.
        return new MultiSelectField(mask, id, titleDefault, titleI18n, descriptionDefault, descriptionI18n, optional, formElementCondition, properties);
    }

    @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // kotlinx.serialization.SerializationStrategy
    public final void serialize(Encoder encoder, Object value) {
        MultiSelectField multiSelectField = (MultiSelectField) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(multiSelectField, "value");
        PluginGeneratedSerialDescriptor descriptor2 = descriptor;
        CompositeEncoder compositeEncoderBeginStructure = encoder.beginStructure(descriptor2);
        compositeEncoderBeginStructure.encodeStringElement(descriptor2, 0, multiSelectField.id);
        compositeEncoderBeginStructure.encodeStringElement(descriptor2, 1, multiSelectField.titleDefault);
        List titleI18n = multiSelectField.titleI18n;
        // A null list is the default, so it is written only when the encoder is configured to emit
        // defaults; a non-null list is always written.
        if (compositeEncoderBeginStructure.shouldEncodeElementDefault(descriptor2, 2) || titleI18n != null) {
            compositeEncoderBeginStructure.encodeNullableSerializableElement(descriptor2, 2, TranslationProvider$$serializer.INSTANCE, titleI18n != null ? new TranslationProvider(titleI18n) : null);
        }
        String descriptionDefault = multiSelectField.descriptionDefault;
        if (compositeEncoderBeginStructure.shouldEncodeElementDefault(descriptor2, 3) || descriptionDefault != null) {
            compositeEncoderBeginStructure.encodeNullableSerializableElement(descriptor2, 3, StringSerializer.INSTANCE, descriptionDefault);
        }
        List descriptionI18n = multiSelectField.descriptionI18n;
        if (compositeEncoderBeginStructure.shouldEncodeElementDefault(descriptor2, 4) || descriptionI18n != null) {
            compositeEncoderBeginStructure.encodeNullableSerializableElement(descriptor2, 4, TranslationProvider$$serializer.INSTANCE, descriptionI18n != null ? new TranslationProvider(descriptionI18n) : null);
        }
        boolean optional = multiSelectField.optional;
        // false is the default, so true is always written and false only when the encoder emits
        // defaults.
        if (compositeEncoderBeginStructure.shouldEncodeElementDefault(descriptor2, 5) || optional) {
            compositeEncoderBeginStructure.encodeBooleanElement(descriptor2, 5, optional);
        }
        FormElementCondition condition = multiSelectField.condition;
        if (compositeEncoderBeginStructure.shouldEncodeElementDefault(descriptor2, 6) || condition != null) {
            compositeEncoderBeginStructure.encodeNullableSerializableElement(descriptor2, 6, FormElementCondition$$serializer.INSTANCE, condition);
        }
        // properties is required, so it is written unconditionally.
        compositeEncoderBeginStructure.encodeSerializableElement(descriptor2, 7, MultiSelectField$Properties$$serializer.INSTANCE, multiSelectField.properties);
        compositeEncoderBeginStructure.endStructure(descriptor2);
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    public final KSerializer[] typeParametersSerializers() {
        // MultiSelectField has no type parameters, so there are no parameter serializers.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
