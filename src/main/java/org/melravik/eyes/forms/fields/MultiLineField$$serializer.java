/*
 * Converts MultiLineField to and from any kotlinx.serialization format under the serial name
 * MultiLine, using seven elements: id and title are required and the rest are optional. Decoding
 * accepts elements in whatever order the format delivers them, records each value and a presence
 * bit, and hands both to the MultiLineField constructor, which enforces the required elements.
 * Encoding always writes id and title, and writes the others only when they differ from their
 * defaults or the encoder asks for defaults. Translation lists are wrapped in TranslationProvider
 * on the way out and unwrapped back to plain lists on the way in.
 */
package org.melravik.eyes.forms.fields;

public final class MultiLineField$$serializer implements kotlinx.serialization.internal.GeneratedSerializer {

    /**
     * Single shared instance, returned by MultiLineField's companion serializer().
     */
    public static final org.melravik.eyes.forms.fields.MultiLineField$$serializer INSTANCE;
    /**
     * The element order fixes the indices used by deserialize, serialize and childSerializers, and
     * the presence bits the constructor tests. Reordering or inserting an element means changing
     * all four together.
     */
    public static final kotlinx.serialization.internal.PluginGeneratedSerialDescriptor descriptor;

    static {
        org.melravik.eyes.forms.fields.MultiLineField$$serializer multiLineField$$serializer = new org.melravik.eyes.forms.fields.MultiLineField$$serializer();
        INSTANCE = multiLineField$$serializer;
        kotlinx.serialization.internal.PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("MultiLine", multiLineField$$serializer, 7);
        // The second argument marks an element as optional. Only id and title pass false, which is
        // why the constructor demands mask bits 1 and 2 (together, 3).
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
    public final java.lang.Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(decoder, "decoder");
        final kotlinx.serialization.internal.PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
        // Every beginStructure call is paired with an endStructure call after the loop.
        kotlinx.serialization.encoding.CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        boolean decoding = true;
        // Bit 1 << index is set as each element is read, for example index 4 sets 16.
        int seenMask = 0;
        // Locals start at null or false so that absent elements have defined values to pass; the
        // constructor discards them anyway when their bit is clear.
        boolean optional = false;
        java.lang.String id = null;
        java.lang.String titleDefault = null;
        java.lang.String descriptionDefault = null;
        java.util.List titleI18n = null;
        java.util.List descriptionI18n = null;
        org.melravik.eyes.forms.conditionals.FormElementCondition formElementCondition = null;
        // Loops until the decoder returns -1, meaning no more elements; any index outside 0 to 6
        // throws UnknownFieldException. If an element appears twice, the later value wins and its
        // bit is simply set again.
        while (decoding) {
            final int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
            switch (decodeElementIndex) {
                case kotlinx.serialization.encoding.CompositeDecoder.DECODE_DONE:
                    decoding = false;
                    break;
                case 0:
                    id = beginStructure.decodeStringElement(serialDescriptor, 0);
                    seenMask |= 1;
                    break;
                case 1:
                    titleDefault = beginStructure.decodeStringElement(serialDescriptor, 1);
                    seenMask |= 2;
                    break;
                case 2:
                    org.melravik.eyes.resources.TranslationProvider$$serializer translationProvider$$serializer = org.melravik.eyes.resources.TranslationProvider$$serializer.INSTANCE;
                    // Any list already read is rewrapped and passed as the previous value. The
                    // decoded TranslationProvider is unwrapped back into its list. A decoded null
                    // leaves titleI18n null but still sets bit 4, so the constructor stores null.
                    org.melravik.eyes.resources.TranslationProvider translationProvider = beginStructure.decodeNullableSerializableElement(serialDescriptor, 2, translationProvider$$serializer, titleI18n != null ? new org.melravik.eyes.resources.TranslationProvider(titleI18n) : null);
                    titleI18n = translationProvider != null ? translationProvider.translations : null;
                    seenMask |= 4;
                    break;
                case 3:
                    java.lang.String decodedDescription = beginStructure.decodeNullableSerializableElement(serialDescriptor, 3, kotlinx.serialization.internal.StringSerializer.INSTANCE, descriptionDefault);
                    seenMask |= 8;
                    descriptionDefault = decodedDescription;
                    break;
                case 4:
                    org.melravik.eyes.resources.TranslationProvider$$serializer translationProvider$$serializer2 = org.melravik.eyes.resources.TranslationProvider$$serializer.INSTANCE;
                    org.melravik.eyes.resources.TranslationProvider translationProvider2 = beginStructure.decodeNullableSerializableElement(serialDescriptor, 4, translationProvider$$serializer2, descriptionI18n != null ? new org.melravik.eyes.resources.TranslationProvider(descriptionI18n) : null);
                    descriptionI18n = translationProvider2 != null ? translationProvider2.translations : null;
                    seenMask |= 16;
                    break;
                case 5:
                    // Read as a plain boolean rather than a nullable element, so optional cannot
                    // be null in the input.
                    optional = beginStructure.decodeBooleanElement(serialDescriptor, 5);
                    seenMask |= 32;
                    break;
                case 6:
                    formElementCondition = beginStructure.decodeNullableSerializableElement(serialDescriptor, 6, org.melravik.eyes.forms.conditionals.FormElementCondition$$serializer.INSTANCE, formElementCondition);
                    seenMask |= 64;
                    break;
                default:
                    throw new kotlinx.serialization.UnknownFieldException(decodeElementIndex);
            }
        }
        beginStructure.endStructure(serialDescriptor);
        // A missing required element is detected here, inside the constructor, not during the
        // loop. For example, input with only id gives seenMask 1, and the constructor throws.
        return new org.melravik.eyes.forms.fields.MultiLineField(seenMask, id, titleDefault, descriptionDefault, titleI18n, descriptionI18n, formElementCondition, optional);
    }

    @Override // kotlinx.serialization.SerializationStrategy
    public final void serialize(kotlinx.serialization.encoding.Encoder encoder, java.lang.Object value) {
        org.melravik.eyes.forms.fields.MultiLineField multiLineField = (org.melravik.eyes.forms.fields.MultiLineField) value;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(encoder, "encoder");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(multiLineField, "value");
        final kotlinx.serialization.internal.PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
        kotlinx.serialization.encoding.CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        // id and title are written unconditionally, as non-null strings.
        beginStructure.encodeStringElement(serialDescriptor, 0, multiLineField.id);
        beginStructure.encodeStringElement(serialDescriptor, 1, multiLineField.titleDefault);
        // Each optional element is written when the encoder asks for defaults or when the value
        // differs from its default. For example, optional = false and condition = null are skipped
        // unless defaults are requested, and decoding then restores false and null.
        boolean shouldEncodeElementDefault = beginStructure.shouldEncodeElementDefault(serialDescriptor, 2);
        java.util.List titleI18n = multiLineField.titleI18n;
        if (shouldEncodeElementDefault || titleI18n != null) {
            org.melravik.eyes.resources.TranslationProvider$$serializer translationProvider$$serializer = org.melravik.eyes.resources.TranslationProvider$$serializer.INSTANCE;
            // A present list is wrapped in a new TranslationProvider so that its serializer
            // handles the format. A null list is written as null only when defaults are being
            // encoded.
            beginStructure.encodeNullableSerializableElement(serialDescriptor, 2, translationProvider$$serializer, titleI18n != null ? new org.melravik.eyes.resources.TranslationProvider(titleI18n) : null);
        }
        boolean shouldEncodeElementDefault2 = beginStructure.shouldEncodeElementDefault(serialDescriptor, 3);
        java.lang.String descriptionDefault = multiLineField.descriptionDefault;
        if (shouldEncodeElementDefault2 || descriptionDefault != null) {
            beginStructure.encodeNullableSerializableElement(serialDescriptor, 3, kotlinx.serialization.internal.StringSerializer.INSTANCE, descriptionDefault);
        }
        boolean shouldEncodeElementDefault3 = beginStructure.shouldEncodeElementDefault(serialDescriptor, 4);
        java.util.List descriptionI18n = multiLineField.descriptionI18n;
        if (shouldEncodeElementDefault3 || descriptionI18n != null) {
            org.melravik.eyes.resources.TranslationProvider$$serializer translationProvider$$serializer2 = org.melravik.eyes.resources.TranslationProvider$$serializer.INSTANCE;
            beginStructure.encodeNullableSerializableElement(serialDescriptor, 4, translationProvider$$serializer2, descriptionI18n != null ? new org.melravik.eyes.resources.TranslationProvider(descriptionI18n) : null);
        }
        boolean shouldEncodeElementDefault4 = beginStructure.shouldEncodeElementDefault(serialDescriptor, 5);
        boolean optional = multiLineField.optional;
        // The default here is false, so only true is written when defaults are not requested.
        if (shouldEncodeElementDefault4 || optional) {
            beginStructure.encodeBooleanElement(serialDescriptor, 5, optional);
        }
        boolean shouldEncodeElementDefault5 = beginStructure.shouldEncodeElementDefault(serialDescriptor, 6);
        org.melravik.eyes.forms.conditionals.FormElementCondition formElementCondition = multiLineField.condition;
        if (shouldEncodeElementDefault5 || formElementCondition != null) {
            beginStructure.encodeNullableSerializableElement(serialDescriptor, 6, org.melravik.eyes.forms.conditionals.FormElementCondition$$serializer.INSTANCE, formElementCondition);
        }
        beginStructure.endStructure(serialDescriptor);
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    public final kotlinx.serialization.KSerializer[] childSerializers() {
        kotlinx.serialization.internal.StringSerializer stringSerializer = kotlinx.serialization.internal.StringSerializer.INSTANCE;
        org.melravik.eyes.resources.TranslationProvider$$serializer translationProvider$$serializer = org.melravik.eyes.resources.TranslationProvider$$serializer.INSTANCE;
        return new kotlinx.serialization.KSerializer[]{stringSerializer, stringSerializer, kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(translationProvider$$serializer), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(stringSerializer), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(translationProvider$$serializer), kotlinx.serialization.internal.BooleanSerializer.INSTANCE, kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(org.melravik.eyes.forms.conditionals.FormElementCondition$$serializer.INSTANCE)};
    }

    @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
    public final kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    public final kotlinx.serialization.KSerializer[] typeParametersSerializers() {
        return kotlinx.serialization.internal.PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
