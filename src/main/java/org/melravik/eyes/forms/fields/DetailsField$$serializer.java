/*
 * Converts DetailsField to and from kotlinx.serialization formats under the serial name Details,
 * with seven elements: id and title required, then title_i18n, description, description_i18n,
 * condition and optional. deserialize collects elements in whatever order the decoder reports them
 * and sets one mask bit per element. The DetailsField constructor then applies the defaults and
 * the required check. serialize always writes the required elements and writes optional ones only
 * when they differ from those defaults. Translation lists travel wrapped in TranslationProvider
 * and are unwrapped into plain lists in memory.
 */
package org.melravik.eyes.forms.fields;

import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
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

public final class DetailsField$$serializer implements GeneratedSerializer
{
    public static final DetailsField$$serializer INSTANCE;
    
    public static final PluginGeneratedSerialDescriptor descriptor;
    
    @Override
    public KSerializer[] childSerializers()
    {
        // The order must match the descriptor indices 0 to 6. id and title are non-nullable
        // strings, optional is a plain boolean, and the rest are nullable.
        final StringSerializer instance = StringSerializer.INSTANCE;
        final TranslationProvider$$serializer instance2 = TranslationProvider$$serializer.INSTANCE;
        return new KSerializer[] { (KSerializer)instance, (KSerializer)instance, BuiltinSerializersKt.getNullable(instance2),
                BuiltinSerializersKt.getNullable(instance), BuiltinSerializersKt.getNullable(instance2),
                BuiltinSerializersKt.getNullable(FormElementCondition$$serializer.INSTANCE), (KSerializer) BooleanSerializer.INSTANCE };
    }
    
    @Override
    public DetailsField deserialize(final Decoder decoder)
    {
        final SerialDescriptor descriptor = this.getDescriptor();
        final CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
        boolean decoding = true;
        // Locals start as null or false. Whether a value was actually read is tracked only in
        // mask, which the constructor uses to choose defaults.
        boolean optional = false;
        String id = null;
        String titleDefault = null;
        List<TranslationProvider.Translation> titleI18n = null;
        String descriptionDefault = null;
        FormElementCondition condition = null;
        List<TranslationProvider.Translation> descriptionI18n = null;
        int mask = 0;
        while(decoding)
        {
            final int decodeElementIndex = beginStructure.decodeElementIndex(descriptor);
            switch(decodeElementIndex)
            {
                // Any index other than 0 to 6 or -1 aborts decoding with UnknownFieldException.
                default:
                {
                    throw new UnknownFieldException(decodeElementIndex);
                }
                case 6:
                {
                    optional = beginStructure.decodeBooleanElement(descriptor, 6);
                    mask |= 0x40;
                    continue;
                }
                case 5:
                {
                    condition = beginStructure.decodeNullableSerializableElement(descriptor, 5, FormElementCondition$$serializer.INSTANCE, condition);
                    mask |= 0x20;
                    continue;
                }
                case 4:
                {
                    // The earlier list is rewrapped as the previous value, so the decoder sees the
                    // TranslationProvider type it decodes, and the result is unwrapped to its
                    // translations. A decoded null leaves descriptionI18n null but still sets bit
                    // 0x10.
                    final TranslationProvider provider = beginStructure.decodeNullableSerializableElement(descriptor, 4, TranslationProvider$$serializer.INSTANCE,
                            descriptionI18n != null ? new TranslationProvider(descriptionI18n) : null);
                    descriptionI18n = provider != null ? provider.translations : null;
                    mask |= 0x10;
                    continue;
                }
                case 3:
                {
                    descriptionDefault = beginStructure.decodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, descriptionDefault);
                    mask |= 0x8;
                    continue;
                }
                case 2:
                {
                    // The same wrap-and-unwrap as description_i18n, here for the title
                    // translations under bit 0x4.
                    final TranslationProvider provider = beginStructure.decodeNullableSerializableElement(descriptor, 2, TranslationProvider$$serializer.INSTANCE,
                            titleI18n != null ? new TranslationProvider(titleI18n) : null);
                    titleI18n = provider != null ? provider.translations : null;
                    mask |= 0x4;
                    continue;
                }
                case 1:
                {
                    // Required strings are decoded as non-nullable with decodeStringElement,
                    // unlike the nullable description at index 3.
                    titleDefault = beginStructure.decodeStringElement(descriptor, 1);
                    mask |= 0x2;
                    continue;
                }
                case 0:
                {
                    id = beginStructure.decodeStringElement(descriptor, 0);
                    mask |= 0x1;
                    continue;
                }
                // -1 means the structure has no more elements. The loop ends, and the constructor
                // then checks that mask values 1 and 2 arrived.
                case CompositeDecoder.DECODE_DONE:
                {
                    decoding = false;
                    continue;
                }
            }
        }
        beginStructure.endStructure(descriptor);
        // Example: input with id, title and optional false gives mask 0x43. DetailsField then
        // keeps optional false and sets every other element to null.
        return new DetailsField(mask, id, titleDefault, descriptionDefault, titleI18n, descriptionI18n, condition, optional);
    }
    
    @Override
    public KSerializer[] typeParametersSerializers()
    {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
    
    @Override
    public void serialize(final Encoder encoder, final Object value)
    {
        final DetailsField detailsField = (DetailsField) value;
        final SerialDescriptor descriptor = this.getDescriptor();
        final CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
        // id and title are always written, because the descriptor marks them as required.
        beginStructure.encodeStringElement(descriptor, 0, detailsField.getId());
        beginStructure.encodeStringElement(descriptor, 1, detailsField.getTitleDefault());
        // Each optional element is skipped while it equals its default, null here, unless the
        // format asks to encode defaults. Skipping it leaves its mask bit clear on decode, which
        // restores the same null.
        if(beginStructure.shouldEncodeElementDefault(descriptor, 2) || detailsField.getTitleTranslations() != null)
        {
            // The stored list is wrapped in a fresh TranslationProvider so it encodes with that
            // type's serializer; a null list stays null.
            beginStructure.encodeNullableSerializableElement(descriptor, 2, TranslationProvider$$serializer.INSTANCE,
                    detailsField.getTitleTranslations() != null ? new TranslationProvider(detailsField.getTitleTranslations()) : null);
        }
        if(beginStructure.shouldEncodeElementDefault(descriptor, 3) || detailsField.getDescriptionDefault() != null)
        {
            beginStructure.encodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, detailsField.getDescriptionDefault());
        }
        if(beginStructure.shouldEncodeElementDefault(descriptor, 4) || detailsField.getDescriptionTranslations() != null)
        {
            beginStructure.encodeNullableSerializableElement(descriptor, 4, TranslationProvider$$serializer.INSTANCE,
                    detailsField.getDescriptionTranslations() != null ? new TranslationProvider(detailsField.getDescriptionTranslations()) : null);
        }
        if(beginStructure.shouldEncodeElementDefault(descriptor, 5) || detailsField.getCondition() != null)
        {
            beginStructure.encodeNullableSerializableElement(descriptor, 5, FormElementCondition$$serializer.INSTANCE, detailsField.getCondition());
        }
        // optional defaults to true, so by default only false is written. Decoding an object
        // without it sets optional back to true.
        if(beginStructure.shouldEncodeElementDefault(descriptor, 6) || !detailsField.getOptional())
        {
            beginStructure.encodeBooleanElement(descriptor, 6, detailsField.getOptional());
        }
        beginStructure.endStructure(descriptor);
    }
    
    @Override
    public SerialDescriptor getDescriptor()
    {
        return DetailsField$$serializer.descriptor;
    }
    
    static
    {
        // INSTANCE is assigned first, because the descriptor is built with a reference to it.
        INSTANCE = new DetailsField$$serializer();
        PluginGeneratedSerialDescriptor descriptor1 = new PluginGeneratedSerialDescriptor("Details", (GeneratedSerializer)DetailsField$$serializer.INSTANCE, 7);
        // The boolean marks whether an element may be absent. The false entries match the
        // required-bit check in the DetailsField constructor, and these names are the keys used in
        // encoded data.
        descriptor1.addElement("id", false);
        descriptor1.addElement("title", false);
        descriptor1.addElement("title_i18n", true);
        descriptor1.addElement("description", true);
        descriptor1.addElement("description_i18n", true);
        descriptor1.addElement("condition", true);
        descriptor1.addElement("optional", true);
        descriptor = descriptor1;
    }
}
