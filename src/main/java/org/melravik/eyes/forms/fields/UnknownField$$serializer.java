/*
 * Converts an UnknownField to and from any kotlinx.serialization format, using eight elements
 * named "id" through "optional". The static block builds one shared instance and a descriptor
 * whose element indexes 0–7 are the numbering used by childSerializers, deserialize and serialize.
 * deserialize takes elements in whatever order the decoder reports them and records each index it
 * sees as a bit in a mask. It then passes the values and the mask to the UnknownField constructor,
 * which rejects input lacking id or title and fills defaults for the other elements. serialize
 * always writes id and title and skips the other six when they hold the constructor's default,
 * unless the encoder asks for defaults. The title and description translation lists are wrapped in
 * TranslationProvider when written and unwrapped when read.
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

/**
 * Has no instance fields, so the single INSTANCE is shared by every caller, including
 * UnknownField$Companion.
 */
public final class UnknownField$$serializer implements GeneratedSerializer {
    public static final UnknownField$$serializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        UnknownField$$serializer unknownField$$serializer = new UnknownField$$serializer();
        INSTANCE = unknownField$$serializer;
        // The 8 is the element count, and the order of the addElement calls fixes each element's
        // index. The boolean marks whether input may omit the element: only id and title are
        // required, matching the constructor's check of bits 0 and 1.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("org.melravik.eyes.forms.fields.UnknownField", unknownField$$serializer, 8);
        pluginGeneratedSerialDescriptor.addElement("id", false);
        pluginGeneratedSerialDescriptor.addElement("title", false);
        pluginGeneratedSerialDescriptor.addElement("title_i18n", true);
        pluginGeneratedSerialDescriptor.addElement("description", true);
        pluginGeneratedSerialDescriptor.addElement("description_i18n", true);
        pluginGeneratedSerialDescriptor.addElement("behavior_when_unknown", true);
        pluginGeneratedSerialDescriptor.addElement("condition", true);
        pluginGeneratedSerialDescriptor.addElement("optional", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    public final KSerializer[] childSerializers() {
        // Only slot 5 of this array is filled; it holds the enum serializer that maps Behavior to
        // its serial names.
        KSerializer[] kSerializerArr = UnknownField.$childSerializers;
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        TranslationProvider$$serializer translationProvider$$serializer = TranslationProvider$$serializer.INSTANCE;
        // The entries must follow descriptor index order. The nullable wrappers on indexes 2, 3, 4
        // and 6 let those elements decode to null, while id, title, behavior and optional are
        // non-nullable.
        return new KSerializer[]{stringSerializer, stringSerializer, BuiltinSerializersKt.getNullable(translationProvider$$serializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(translationProvider$$serializer), kSerializerArr[5], BuiltinSerializersKt.getNullable(FormElementCondition$$serializer.INSTANCE), BooleanSerializer.INSTANCE};
    }

    @Override // kotlinx.serialization.DeserializationStrategy
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(pluginGeneratedSerialDescriptor);
        KSerializer[] kSerializerArr = UnknownField.$childSerializers;
        // Elements never decoded keep these initial values, but the constructor discards them and
        // uses its own defaults, chosen from seenMask.
        boolean optional = false;
        String id = null;
        String titleDefault = null;
        List titleI18n = null;
        String descriptionDefault = null;
        List descriptionI18n = null;
        UnknownField$Behavior behavior = null;
        FormElementCondition condition = null;
        // bit mask of the elements that were present
        int seenMask = 0;
        boolean decoding = true;
        while (decoding) {
            // Returns the index of the next element in the input, or DECODE_DONE once none remain,
            // so elements may arrive in any order.
            int decodeElementIndex = beginStructure.decodeElementIndex(pluginGeneratedSerialDescriptor);
            switch (decodeElementIndex) {
                case CompositeDecoder.DECODE_DONE:
                    decoding = false;
                    continue;
                case 0:
                    id = beginStructure.decodeStringElement(pluginGeneratedSerialDescriptor, 0);
                    // Each element sets bit 1 << index. For example, input with only id, title and
                    // optional gives 1 | 2 | 128 = 131.
                    seenMask |= 1;
                    continue;
                case 1:
                    titleDefault = beginStructure.decodeStringElement(pluginGeneratedSerialDescriptor, 1);
                    seenMask |= 2;
                    continue;
                case 2:
                    // Any list already read for this element is wrapped and passed as the previous
                    // value. The decoded TranslationProvider is unwrapped again, so only its plain
                    // list is kept.
                    TranslationProvider translationProvider = beginStructure.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 2, TranslationProvider$$serializer.INSTANCE, titleI18n != null ? new TranslationProvider(titleI18n) : null);
                    titleI18n = translationProvider != null ? translationProvider.translations : null;
                    seenMask |= 4;
                    continue;
                case 3:
                    descriptionDefault = beginStructure.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 3, StringSerializer.INSTANCE, descriptionDefault);
                    seenMask |= 8;
                    continue;
                case 4:
                    TranslationProvider translationProvider2 = beginStructure.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 4, TranslationProvider$$serializer.INSTANCE, descriptionI18n != null ? new TranslationProvider(descriptionI18n) : null);
                    descriptionI18n = translationProvider2 != null ? translationProvider2.translations : null;
                    seenMask |= 16;
                    continue;
                case 5:
                    // Uses the non-nullable decode call, unlike elements 2, 3, 4 and 6, with the
                    // annotated enum serializer from $childSerializers.
                    behavior = beginStructure.decodeSerializableElement(pluginGeneratedSerialDescriptor, 5, kSerializerArr[5], behavior);
                    seenMask |= 32;
                    continue;
                case 6:
                    condition = beginStructure.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 6, FormElementCondition$$serializer.INSTANCE, condition);
                    seenMask |= 64;
                    continue;
                case 7:
                    optional = beginStructure.decodeBooleanElement(pluginGeneratedSerialDescriptor, 7);
                    seenMask |= 128;
                    continue;
                default:
                    // An index outside 0..7 means the decoder and this descriptor disagree, and it
                    // is reported with that index.
                    throw new UnknownFieldException(decodeElementIndex);
            }
        }
        // Closes the structure before the object is built, so the decoder is finished even if the
        // constructor then throws.
        beginStructure.endStructure(pluginGeneratedSerialDescriptor);
        // Throws a missing-field exception if bit 0 or bit 1 is clear, which happens when id or
        // title never appeared.
        return new UnknownField(seenMask, id, titleDefault, titleI18n, descriptionDefault, descriptionI18n, behavior, condition, optional);
    }

    @Override // kotlinx.serialization.SerializationStrategy
    public final void serialize(Encoder encoder, Object obj) {
        UnknownField unknownField = (UnknownField) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(unknownField, "value");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(pluginGeneratedSerialDescriptor);
        // id and title have no default value, so they are written with no check.
        beginStructure.encodeStringElement(pluginGeneratedSerialDescriptor, 0, unknownField.id);
        beginStructure.encodeStringElement(pluginGeneratedSerialDescriptor, 1, unknownField.titleDefault);
        // Each later element is written only when the encoder asks for defaults or the value
        // differs from the constructor's default. Skipped values therefore decode back to the same
        // default, and null translation lists are written as a null provider.
        if (beginStructure.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 2) || unknownField.titleI18n != null) {
            List list = unknownField.titleI18n;
            beginStructure.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 2, TranslationProvider$$serializer.INSTANCE, list != null ? new TranslationProvider(list) : null);
        }
        if (beginStructure.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 3) || unknownField.descriptionDefault != null) {
            beginStructure.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 3, StringSerializer.INSTANCE, unknownField.descriptionDefault);
        }
        if (beginStructure.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 4) || unknownField.descriptionI18n != null) {
            List list2 = unknownField.descriptionI18n;
            beginStructure.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 4, TranslationProvider$$serializer.INSTANCE, list2 != null ? new TranslationProvider(list2) : null);
        }
        // FAIL is the default here, the same value the constructor assigns when bit 5 is missing.
        if (beginStructure.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 5) || unknownField.behavior != UnknownField$Behavior.FAIL) {
            beginStructure.encodeSerializableElement(pluginGeneratedSerialDescriptor, 5, UnknownField.$childSerializers[5], unknownField.behavior);
        }
        if (beginStructure.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 6) || unknownField.condition != null) {
            beginStructure.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 6, FormElementCondition$$serializer.INSTANCE, unknownField.condition);
        }
        // false is the default, so unless defaults are requested, only optional = true is written.
        if (beginStructure.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 7) || unknownField.optional) {
            beginStructure.encodeBooleanElement(pluginGeneratedSerialDescriptor, 7, unknownField.optional);
        }
        beginStructure.endStructure(pluginGeneratedSerialDescriptor);
    }

    @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    public final KSerializer[] typeParametersSerializers() {
        // UnknownField has no type parameters, so the shared empty array is returned.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
