/*
 * Reads and writes UnknownLauncher under the serial name "Unknown", with four optional elements:
 * title, title_i18n, color and icon. deserialize records each element it sees as one bit of a mask
 * and passes the mask with the values to the UnknownLauncher constructor, which applies defaults
 * for the missing elements. serialize writes an element only when it differs from that default or
 * the format asks for defaults. The translations list travels wrapped in a TranslationProvider in
 * both directions.
 */
package org.melravik.eyes.launchers;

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
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import org.melravik.eyes.resources.Icons;
import org.melravik.eyes.resources.TranslationProvider;
import org.melravik.eyes.resources.TranslationProvider$$serializer;

public final class UnknownLauncher$$serializer implements GeneratedSerializer {
    public static final UnknownLauncher$$serializer INSTANCE = new UnknownLauncher$$serializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // Formats that record serial names, such as polymorphic type tags, see "Unknown" here
        // instead of the class path.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("Unknown", INSTANCE, 4);
        // All four elements are optional, matching the defaults the constructor fills in when a
        // presence bit is clear.
        pluginGeneratedSerialDescriptor.addElement("title", true);
        pluginGeneratedSerialDescriptor.addElement("title_i18n", true);
        pluginGeneratedSerialDescriptor.addElement("color", true);
        pluginGeneratedSerialDescriptor.addElement("icon", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    public final KSerializer[] childSerializers() {
        // Only slot 3 of the shared array is filled, with the Icons enum serializer, so the other
        // three serializers are built here.
        KSerializer[] serializers = UnknownLauncher.$childSerializers;
        // The order must follow element indices 0 to 3: a plain string, a nullable
        // TranslationProvider, a nullable string, then the enum.
        return new KSerializer[]{StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(TranslationProvider$$serializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), serializers[3]};
    }

    @Override // kotlinx.serialization.DeserializationStrategy
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor serialDescriptor = getDescriptor();
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        KSerializer[] serializers = UnknownLauncher.$childSerializers;
        String title = null;
        String color = null;
        List titleI18n = null;
        Icons icon = null;
        boolean decoding = true;
        int seen = 0;
        while (decoding) {
            int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
            if (decodeElementIndex == CompositeDecoder.DECODE_DONE) {
                decoding = false;
            } else if (decodeElementIndex == 0) {
                title = beginStructure.decodeStringElement(serialDescriptor, 0);
                seen |= 1;
            } else if (decodeElementIndex == 1) {
                TranslationProvider$$serializer translationProviderSerializer = TranslationProvider$$serializer.INSTANCE;
                // The list decoded so far is wrapped again as the previous value, so a repeated
                // title_i18n key is decoded with the earlier result available. The result is then
                // unwrapped back into its translations list.
                TranslationProvider previous = titleI18n != null ? new TranslationProvider(titleI18n) : null;
                TranslationProvider translationProvider = beginStructure.decodeNullableSerializableElement(serialDescriptor, 1, translationProviderSerializer, previous);
                // An explicit null in the input leaves titleI18n null, but bit 1 is still set.
                if (translationProvider != null) {
                    titleI18n = translationProvider.translations;
                } else {
                    titleI18n = null;
                }
                seen |= 2;
            } else if (decodeElementIndex == 2) {
                color = beginStructure.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, color);
                seen |= 4;
            } else if (decodeElementIndex == 3) {
                icon = beginStructure.decodeSerializableElement(serialDescriptor, 3, serializers[3], icon);
                seen |= 8;
            } else {
                // Indices above 3 are rejected.
                throw new UnknownFieldException(decodeElementIndex);
            }
        }
        beginStructure.endStructure(serialDescriptor);
        // For example, input holding only color gives seen 4, so the title becomes "Unknown",
        // titleI18n is null, icon is QuestionMark and color keeps its decoded value.
        return new UnknownLauncher(seen, title, titleI18n, color, icon);
    }

    @Override // kotlinx.serialization.SerializationStrategy
    public final void serialize(Encoder encoder, Object obj) {
        UnknownLauncher unknownLauncher = (UnknownLauncher) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(unknownLauncher, "value");
        SerialDescriptor serialDescriptor = getDescriptor();
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        // Each element is compared with its constructor default, so an instance built from empty
        // input encodes as an empty structure under default settings.
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 0) || !Intrinsics.areEqual(unknownLauncher.titleDefault, "Unknown")) {
            beginStructure.encodeStringElement(serialDescriptor, 0, unknownLauncher.titleDefault);
        }
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 1) || unknownLauncher.titleI18n != null) {
            List titleI18n = unknownLauncher.titleI18n;
            // The list is wrapped the same way deserialize expects to read it.
            beginStructure.encodeNullableSerializableElement(serialDescriptor, 1, TranslationProvider$$serializer.INSTANCE, titleI18n != null ? new TranslationProvider(titleI18n) : null);
        }
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 2) || unknownLauncher.color != null) {
            beginStructure.encodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, unknownLauncher.color);
        }
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 3) || unknownLauncher.icon != Icons.QuestionMark) {
            beginStructure.encodeSerializableElement(serialDescriptor, 3, UnknownLauncher.$childSerializers[3], unknownLauncher.icon);
        }
        beginStructure.endStructure(serialDescriptor);
    }

    @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
