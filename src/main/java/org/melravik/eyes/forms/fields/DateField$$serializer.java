/*
 * Reads and writes a DateField through kotlinx.serialization as a structure named "Date" with
 * eleven elements, where each element's index is its case number in deserialize and its bit in the
 * presence mask. deserialize collects the decoded values in locals and records which ones appeared
 * in a bit mask. It then hands everything to DateField's mask-taking constructor, which enforces
 * the two required elements and fills in defaults. serialize writes the two required elements
 * unconditionally and skips each optional one when it equals the default that constructor would
 * rebuild, unless the format asks for defaults. The defaults for hasRange, gte and lt are derived
 * from properties.range, so properties is read before them.
 */
package org.melravik.eyes.forms.fields;

import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.datetime.TimeZoneKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlinx.datetime.DateTimeUnit;
import kotlinx.datetime.FixedOffsetTimeZone;
import kotlinx.datetime.Instant;
import kotlinx.datetime.LocalDate;
import kotlinx.datetime.LocalDateJvmKt;
import kotlinx.datetime.TimeZone;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import org.melravik.eyes.forms.conditionals.FormElementCondition;
import org.melravik.eyes.forms.conditionals.FormElementCondition$$serializer;
import org.melravik.eyes.resources.TranslationProvider;
import org.melravik.eyes.resources.TranslationProvider$$serializer;

public final class DateField$$serializer implements GeneratedSerializer {

    /**
     * Initialised before the static block below runs, because Java static initialisers execute in
     * textual order, so the descriptor receives a non-null serializer reference.
     */
    public static final DateField$$serializer INSTANCE = new DateField$$serializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // The element count of 11 must match the number of addElement calls, the case labels in
        // deserialize and the array returned by childSerializers.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("Date", INSTANCE, 11);
        // The second argument marks whether an element is optional. Only id and title are
        // required, which is why the constructor checks mask value 3.
        serialDescriptor.addElement("id", false);
        serialDescriptor.addElement("title", false);
        serialDescriptor.addElement("title_i18n", true);
        serialDescriptor.addElement("description", true);
        serialDescriptor.addElement("description_i18n", true);
        serialDescriptor.addElement("optional", true);
        serialDescriptor.addElement("properties", true);
        serialDescriptor.addElement("condition", true);
        serialDescriptor.addElement("hasRange", true);
        serialDescriptor.addElement("gte", true);
        serialDescriptor.addElement("lt", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        PluginGeneratedSerialDescriptor descriptor = DateField$$serializer.descriptor;
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        Long lt = null;
        boolean decoding = true;
        Long gte = null;
        // Bit i is set when element i is read. For example, a payload containing only id, title
        // and optional yields 1 | 2 | 0x20 = 0x23.
        int seen = 0;
        String id = null;
        String titleDefault = null;
        List titleI18n = null;
        String descriptionDefault = null;
        List descriptionI18n = null;
        boolean optional = false;
        DateField$Properties properties = null;
        FormElementCondition condition = null;
        boolean hasRange = false;
        // Elements may arrive in any order the format chooses, and the loop runs until the decoder
        // reports DECODE_DONE. Whatever was never read keeps its null or false starting value here
        // and is replaced by a default in the constructor.
        while (decoding) {
            int index = composite.decodeElementIndex(descriptor);
            switch (index) {
                case CompositeDecoder.DECODE_DONE:
                    decoding = false;
                    continue;
                case 0:
                    id = composite.decodeStringElement(descriptor, 0);
                    seen |= 1;
                    continue;
                case 1:
                    titleDefault = composite.decodeStringElement(descriptor, 1);
                    seen |= 2;
                    continue;
                case 2: {
                    // The field stores a bare List, so the previously decoded list is wrapped for
                    // the previous-value argument and the result is unwrapped again. A decoded
                    // null clears the list but still sets bit 4.
                    TranslationProvider provider = composite.decodeNullableSerializableElement(descriptor,
                            2, TranslationProvider$$serializer.INSTANCE,
                            titleI18n != null ? new TranslationProvider(titleI18n) : null);
                    titleI18n = provider != null ? provider.translations : null;
                    seen |= 4;
                    continue;
                }
                case 3:
                    // The current value is passed back as the previous value, so a repeated key
                    // simply replaces or merges with the earlier read, as the decoder decides.
                    descriptionDefault = composite.decodeNullableSerializableElement(descriptor, 3,
                            StringSerializer.INSTANCE, descriptionDefault);
                    seen |= 8;
                    continue;
                case 4: {
                    TranslationProvider provider = composite.decodeNullableSerializableElement(descriptor,
                            4, TranslationProvider$$serializer.INSTANCE,
                            descriptionI18n != null ? new TranslationProvider(descriptionI18n) : null);
                    descriptionI18n = provider != null ? provider.translations : null;
                    seen |= 0x10;
                    continue;
                }
                case 5:
                    optional = composite.decodeBooleanElement(descriptor, 5);
                    seen |= 0x20;
                    continue;
                case 6:
                    properties = composite.decodeNullableSerializableElement(descriptor, 6,
                            DateField$Properties$$serializer.INSTANCE, properties);
                    seen |= 0x40;
                    continue;
                case 7:
                    condition = composite.decodeNullableSerializableElement(descriptor, 7,
                            FormElementCondition$$serializer.INSTANCE, condition);
                    seen |= 0x80;
                    continue;
                case 8:
                    hasRange = composite.decodeBooleanElement(descriptor, 8);
                    seen |= 0x100;
                    continue;
                case 9:
                    gte = composite.decodeNullableSerializableElement(descriptor, 9, LongSerializer.INSTANCE, gte);
                    seen |= 0x200;
                    continue;
                case 10:
                    lt = composite.decodeNullableSerializableElement(descriptor, 10, LongSerializer.INSTANCE, lt);
                    seen |= 0x400;
                    continue;
                default:
                    // Any index outside 0 to 10 that the decoder reports aborts decoding with
                    // UnknownFieldException.
                    throw new UnknownFieldException(index);
            }
        }
        composite.endStructure(descriptor);
        // Missing elements are not defaulted here. The mask lets the constructor tell "absent"
        // apart from "explicitly null or false".
        return new DateField(seen, id, titleDefault, titleI18n, descriptionDefault, descriptionI18n, optional, properties,
                condition, hasRange, gte, lt);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        // Any value that is not a DateField fails this cast with ClassCastException before
        // anything is written.
        DateField field = (DateField) value;
        PluginGeneratedSerialDescriptor descriptor = DateField$$serializer.descriptor;
        CompositeEncoder composite = encoder.beginStructure(descriptor);
        // These two are required elements, so they are always written. Decoding fails without
        // them.
        composite.encodeStringElement(descriptor, 0, field.id);
        composite.encodeStringElement(descriptor, 1, field.titleDefault);
        // Each optional element is written when the format asks to encode defaults or when its
        // value differs from the default the decoder would supply. For titleI18n that default is
        // null.
        boolean encodeTitleI18n = composite.shouldEncodeElementDefault(descriptor, 2);
        List titleI18n = field.titleI18n;
        if (encodeTitleI18n || titleI18n != null) {
            composite.encodeNullableSerializableElement(descriptor, 2, TranslationProvider$$serializer.INSTANCE,
                    titleI18n != null ? new TranslationProvider(titleI18n) : null);
        }
        boolean encodeDescription = composite.shouldEncodeElementDefault(descriptor, 3);
        String descriptionDefault = field.descriptionDefault;
        if (encodeDescription || descriptionDefault != null) {
            composite.encodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, descriptionDefault);
        }
        boolean encodeDescriptionI18n = composite.shouldEncodeElementDefault(descriptor, 4);
        List descriptionI18n = field.descriptionI18n;
        if (encodeDescriptionI18n || descriptionI18n != null) {
            composite.encodeNullableSerializableElement(descriptor, 4, TranslationProvider$$serializer.INSTANCE,
                    descriptionI18n != null ? new TranslationProvider(descriptionI18n) : null);
        }
        // The decoding default for optional is false, so a false value is omitted unless defaults
        // are requested. This differs from the no-argument constructor, which uses true.
        boolean encodeOptional = composite.shouldEncodeElementDefault(descriptor, 5);
        boolean optional = field.optional;
        if (encodeOptional || optional) {
            composite.encodeBooleanElement(descriptor, 5, optional);
        }
        boolean encodeProperties = composite.shouldEncodeElementDefault(descriptor, 6);
        // Read here because the default comparisons for hasRange, gte and lt below all depend on
        // properties.range.
        DateField$Properties properties = field.properties;
        if (encodeProperties || properties != null) {
            composite.encodeNullableSerializableElement(descriptor, 6, DateField$Properties$$serializer.INSTANCE,
                    properties);
        }
        boolean encodeCondition = composite.shouldEncodeElementDefault(descriptor, 7);
        FormElementCondition condition = field.condition;
        if (encodeCondition || condition != null) {
            composite.encodeNullableSerializableElement(descriptor, 7, FormElementCondition$$serializer.INSTANCE,
                    condition);
        }
        boolean encodeHasRange = composite.shouldEncodeElementDefault(descriptor, 8);
        boolean hasRange = field.hasRange;
        // The decoding default for hasRange is "properties has a non-null range". The flag is
        // written only when it disagrees with that, for example true while range is null.
        if (encodeHasRange || hasRange != ((properties != null ? properties.range : null) != null)) {
            composite.encodeBooleanElement(descriptor, 8, hasRange);
        }
        boolean encodeGte = composite.shouldEncodeElementDefault(descriptor, 9);
        Long gte = field.gte;
        // When defaults are not forced, gte is compared with the start of the UTC day containing
        // range.gte. For example, range.gte = 90,000,000 ms falls on the second day after the
        // epoch, giving a default of 86,400,000. A gte equal to that is omitted, because decoding
        // rebuilds it.
        if (!encodeGte) {
            // skip the value when it equals the one derived from properties
            Range range = properties != null ? properties.range : null;
            Number rangeGte = range != null ? range.gte : null;
            Long defaultGte;
            if (rangeGte != null) {
                Instant instant = Instant.Companion.fromEpochMilliseconds(rangeGte.longValue());
                FixedOffsetTimeZone zone = TimeZone.Companion.getUTC();
                defaultGte = TimeZoneKt.atStartOfDayIn(TimeZoneKt.toLocalDateTime(instant, zone).getDate(), zone).toEpochMilliseconds();
            } else {
                defaultGte = null;
            }
            // A null gte with a null derived default also counts as equal, so the element is
            // omitted.
            if (!Intrinsics.areEqual(gte, defaultGte)) {
                composite.encodeNullableSerializableElement(descriptor, 9, LongSerializer.INSTANCE, gte);
            }
        } else {
            composite.encodeNullableSerializableElement(descriptor, 9, LongSerializer.INSTANCE, gte);
        }
        boolean encodeLt = composite.shouldEncodeElementDefault(descriptor, 10);
        Long lt = field.lt;
        if (!encodeLt) {
            // The derived default is the start of the UTC day after the one containing range.lt.
            // For example, range.lt = 90,000,000 ms lies in the day starting at 86,400,000, so the
            // default is 172,800,000, which makes the whole end day fall inside the exclusive
            // bound.
            Long defaultLt = null;
            Range range = properties != null ? properties.range : null;
            Number rangeLt = range != null ? range.lt : null;
            if (rangeLt != null) {
                Instant instant = Instant.Companion.fromEpochMilliseconds(rangeLt.longValue());
                FixedOffsetTimeZone zone = TimeZone.Companion.getUTC();
                LocalDate date = TimeZoneKt.toLocalDateTime(instant, zone).getDate();
                defaultLt = TimeZoneKt.atStartOfDayIn(LocalDateJvmKt.plus(date, DateTimeUnit.Companion.getDAY()), zone).toEpochMilliseconds();
            }
            if (!Intrinsics.areEqual(lt, defaultLt)) {
                composite.encodeNullableSerializableElement(descriptor, 10, LongSerializer.INSTANCE, lt);
            }
        } else {
            composite.encodeNullableSerializableElement(descriptor, 10, LongSerializer.INSTANCE, lt);
        }
        composite.endStructure(descriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // DateField has no type parameters, so no serializers are supplied for them.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        TranslationProvider$$serializer translationSerializer = TranslationProvider$$serializer.INSTANCE;
        KSerializer titleI18nSerializer = BuiltinSerializersKt.getNullable(translationSerializer);
        KSerializer descriptionSerializer = BuiltinSerializersKt.getNullable(stringSerializer);
        KSerializer descriptionI18nSerializer = BuiltinSerializersKt.getNullable(translationSerializer);
        KSerializer propertiesSerializer = BuiltinSerializersKt.getNullable(DateField$Properties$$serializer.INSTANCE);
        KSerializer conditionSerializer = BuiltinSerializersKt.getNullable(FormElementCondition$$serializer.INSTANCE);
        LongSerializer longSerializer = LongSerializer.INSTANCE;
        KSerializer gteSerializer = BuiltinSerializersKt.getNullable(longSerializer);
        KSerializer ltSerializer = BuiltinSerializersKt.getNullable(longSerializer);
        BooleanSerializer booleanSerializer = BooleanSerializer.INSTANCE;
        // Entries are positional and must follow descriptor index order 0 to 10. The two booleans
        // sit at indices 5 and 8, and every optional reference element is wrapped as nullable.
        return new KSerializer[]{stringSerializer, stringSerializer, titleI18nSerializer, descriptionSerializer, descriptionI18nSerializer, booleanSerializer, propertiesSerializer, conditionSerializer, booleanSerializer, gteSerializer, ltSerializer};
    }
}
