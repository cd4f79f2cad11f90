/*
 * Converts CameraLauncher values to and from a structure named Camera with seven elements, all of
 * them optional. serialize writes a field only when the format asks for defaults or the value
 * differs from the default that the mask constructor restores. The two sides must therefore agree
 * on each default: Camera for the title, the Camera icon, a fresh CameraOptions for options, and
 * null for the rest. The two translation lists are wrapped in TranslationProvider for writing and
 * unwrapped after reading. deserialize collects elements in any order, tracks them in a bit mask
 * and hands that mask to CameraLauncher's mask constructor.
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

public final class CameraLauncher$$serializer implements GeneratedSerializer {
    public static final CameraLauncher$$serializer INSTANCE = new CameraLauncher$$serializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // Every element passes true as optional, so an empty structure decodes to a launcher made
        // entirely of defaults.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("Camera", INSTANCE, 7);
        serialDescriptor.addElement("title", true);
        serialDescriptor.addElement("title_i18n", true);
        serialDescriptor.addElement("color", true);
        serialDescriptor.addElement("icon", true);
        serialDescriptor.addElement("about", true);
        serialDescriptor.addElement("about_i18n", true);
        serialDescriptor.addElement("options", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object o) {
        CameraLauncher launcher = (CameraLauncher) o;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(launcher, "value");
        PluginGeneratedSerialDescriptor descriptor = CameraLauncher$$serializer.descriptor;
        CompositeEncoder output = encoder.beginStructure(descriptor);
        CameraLauncher$Companion companion = CameraLauncher.Companion;
        // Each field is written only when it differs from its default or defaults are requested.
        boolean encodeTitle = output.shouldEncodeElementDefault(descriptor, 0);
        String titleDefault = launcher.titleDefault;
        // A title of exactly Camera is left out because the decoder puts back that same string
        // when element 0 is absent.
        if (encodeTitle || !Intrinsics.areEqual(titleDefault, "Camera")) {
            output.encodeStringElement(descriptor, 0, titleDefault);
        }
        boolean encodeTitleI18n = output.shouldEncodeElementDefault(descriptor, 1);
        List titleI18n = launcher.titleI18n;
        // provider stays null and serves only as the null fallback for element 5 below.
        TranslationProvider provider = null;
        if (encodeTitleI18n || titleI18n != null) {
            // The raw list is wrapped in a new TranslationProvider because this element's
            // serializer works on providers, not on lists.
            output.encodeNullableSerializableElement(descriptor, 1, TranslationProvider$$serializer.INSTANCE,
                    titleI18n != null ? new TranslationProvider(titleI18n) : null);
        }
        boolean encodeColor = output.shouldEncodeElementDefault(descriptor, 2);
        String color = launcher.color;
        if (encodeColor || color != null) {
            output.encodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, color);
        }
        boolean encodeIcon = output.shouldEncodeElementDefault(descriptor, 3);
        Icons icon = launcher.icon;
        if (encodeIcon || icon != Icons.Camera) {
            // The Icons value goes through the enum serializer held in slot 3 of
            // CameraLauncher.$childSerializers.
            output.encodeSerializableElement(descriptor, 3, CameraLauncher.$childSerializers[3], icon);
        }
        boolean encodeAbout = output.shouldEncodeElementDefault(descriptor, 4);
        String aboutDefault = launcher.aboutDefault;
        if (encodeAbout || aboutDefault != null) {
            output.encodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, aboutDefault);
        }
        boolean encodeAboutI18n = output.shouldEncodeElementDefault(descriptor, 5);
        List aboutI18n = launcher.aboutI18n;
        if (encodeAboutI18n || aboutI18n != null) {
            output.encodeNullableSerializableElement(descriptor, 5, TranslationProvider$$serializer.INSTANCE,
                    aboutI18n != null ? new TranslationProvider(aboutI18n) : provider);
        }
        boolean encodeOptions = output.shouldEncodeElementDefault(descriptor, 6);
        CameraOptions options = launcher.options;
        // The value is compared against a freshly built CameraOptions, so options equal to the
        // defaults are dropped here and rebuilt on decode.
        if (encodeOptions || !Intrinsics.areEqual(options, new CameraOptions())) {
            output.encodeSerializableElement(descriptor, 6, CameraOptions.Companion.serializer(), options);
        }
        output.endStructure(descriptor);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor descriptor = CameraLauncher$$serializer.descriptor;
        CompositeDecoder input = decoder.beginStructure(descriptor);
        // Only slot 3 of this array is filled, and it is the only slot read below.
        KSerializer[] serializers = CameraLauncher.$childSerializers;
        int reading = 1;
        // Bit i marks element i as read. For example, input holding only a title and an icon gives
        // seen = 0x09.
        int seen = 0;
        String titleDefault = null;
        List titleI18n = null;
        String color = null;
        Icons icon = null;
        String aboutDefault = null;
        List aboutI18n = null;
        CameraOptions options = null;
        while (reading != 0) {
            int index = input.decodeElementIndex(descriptor);
            switch (index) {
                case CompositeDecoder.DECODE_DONE:
                    reading = 0;
                    continue;
                case 0:
                    titleDefault = input.decodeStringElement(descriptor, 0);
                    seen |= 1;
                    continue;
                case 1:
                    {
                        // The current list, wrapped, is passed as the previous value. The result
                        // is unwrapped back to a list, and a decoded null clears it.
                        TranslationProvider provider = input.decodeNullableSerializableElement(descriptor,
                                1, TranslationProvider$$serializer.INSTANCE,
                                titleI18n != null ? new TranslationProvider(titleI18n) : null);
                        if (provider != null) {
                            titleI18n = provider.translations;
                        } else {
                            titleI18n = null;
                        }
                        seen |= 2;
                        continue;
                    }
                case 2:
                    // Passing the current color as the previous value lets a repeated element
                    // replace it, and a decoded null is kept as null.
                    color = input.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE,
                            color);
                    seen |= 4;
                    continue;
                case 3:
                    icon = input.decodeSerializableElement(descriptor, 3, serializers[3], icon);
                    seen |= 8;
                    continue;
                case 4:
                    aboutDefault = input.decodeNullableSerializableElement(descriptor, 4,
                            StringSerializer.INSTANCE, aboutDefault);
                    seen |= 0x10;
                    continue;
                case 5:
                    {
                        // This case mirrors element 1 for the about translations: the list is
                        // wrapped for reading and unwrapped afterwards.
                        TranslationProvider provider = input.decodeNullableSerializableElement(descriptor,
                                5, TranslationProvider$$serializer.INSTANCE,
                                aboutI18n != null ? new TranslationProvider(aboutI18n) : null);
                        if (provider != null) {
                            aboutI18n = provider.translations;
                        } else {
                            aboutI18n = null;
                        }
                        seen |= 0x20;
                        continue;
                    }
                case 6:
                    // Uses the CameraOptions serializer from its companion. options stays null
                    // unless element 6 appears, and the constructor then builds the default.
                    options = input.decodeSerializableElement(descriptor, 6,
                            CameraOptions.Companion.serializer(), options);
                    seen |= 0x40;
                    continue;
                default:
                    // Any index beyond 6 is not in the descriptor, so the input is rejected.
                    throw new UnknownFieldException(index);
            }
        }
        // endStructure must follow the loop so that the decoder can finish the structure before
        // the object is built.
        input.endStructure(descriptor);
        // Nulls left in place for unseen elements are replaced by their defaults inside the
        // constructor, according to the seen bits.
        return new CameraLauncher(seen, titleDefault, titleI18n, color, icon, aboutDefault, aboutI18n, options);
    }

    @Override
    public final KSerializer[] childSerializers() {
        // The returned order follows the element indices. The nullable wrappers let elements 1, 2,
        // 4 and 5 accept null, while elements 0, 3 and 6 stay non-null.
        KSerializer[] serializers = CameraLauncher.$childSerializers;
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        TranslationProvider$$serializer translationSerializer = TranslationProvider$$serializer.INSTANCE;
        return new KSerializer[]{stringSerializer, BuiltinSerializersKt.getNullable(translationSerializer),
                BuiltinSerializersKt.getNullable(stringSerializer), serializers[3], BuiltinSerializersKt.getNullable(stringSerializer),
                BuiltinSerializersKt.getNullable(translationSerializer), CameraOptions.Companion.serializer()};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
