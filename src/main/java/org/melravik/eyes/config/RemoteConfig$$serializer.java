/*
 * Converts RemoteConfig to and from any kotlinx.serialization format through one shared descriptor
 * of 18 optional elements. The static block builds that descriptor and the singleton.
 * childSerializers, deserialize and serialize then all address elements by the same index, 0
 * through 17, so the order of the addElement calls fixes what every index below means. Decoding
 * takes keys in whatever order the input gives, notes which indices were present in a bit mask,
 * and passes the mask and all values to RemoteConfig's mask-taking constructor. Encoding writes an
 * element only when the encoder asks for defaults or the field differs from the value its check
 * compares against.
 */
package org.melravik.eyes.config;

import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.MapsKt;

import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.EmptyList;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.FloatSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import org.melravik.eyes.net.JsonNamesAnnotation;

/**
 * Holds no state apart from the two static fields, so one instance serves every call.
 */
public final class RemoteConfig$$serializer implements GeneratedSerializer {
    /**
     * This is the object RemoteConfig$Companion.serializer hands out.
     */
    public static final RemoteConfig$$serializer INSTANCE;
    /**
     * Shared by getDescriptor, serialize and deserialize. Class initialization fills it completely
     * in the static block before any of them can use it.
     */
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // The singleton is created before the descriptor because the
        // PluginGeneratedSerialDescriptor constructor takes the serializer it describes as an
        // argument.
        RemoteConfig$$serializer remoteConfigSerializer = new RemoteConfig$$serializer();
        INSTANCE = remoteConfigSerializer;
        // The count 18 must equal the number of addElement calls that follow. Each true flag marks
        // that element optional, so input lacking the key still decodes.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("org.melravik.eyes.config.RemoteConfig", remoteConfigSerializer, 18);
        pluginGeneratedSerialDescriptor.addElement("copyToShared", true);
        // pushAnnotation attaches to the element added just before it, so each one must stay
        // directly after its addElement. Here element 0 receives a JsonNamesAnnotation holding
        // save_to_shared.
        pluginGeneratedSerialDescriptor.pushAnnotation(new JsonNamesAnnotation(new String[]{"save_to_shared"}, 1));
        pluginGeneratedSerialDescriptor.addElement("trainingWheelsAvailable", true);
        pluginGeneratedSerialDescriptor.pushAnnotation(new JsonNamesAnnotation(new String[]{"training_visible"}, 1));
        pluginGeneratedSerialDescriptor.addElement("privateModeAvailable", true);
        pluginGeneratedSerialDescriptor.pushAnnotation(new JsonNamesAnnotation(new String[]{"privatemode_visible"}, 1));
        pluginGeneratedSerialDescriptor.addElement("gpsAccuracy", true);
        pluginGeneratedSerialDescriptor.pushAnnotation(new JsonNamesAnnotation(new String[]{"gps_accuracy"}, 1));
        // Elements 4 to 6 and 12 to 17 get no annotation, so the name given here is their only
        // serial name. For example, messages is the name for the messagesDefault field, and
        // allow_upload_low_bat is the name for allowOnLowBat.
        pluginGeneratedSerialDescriptor.addElement("msg_allow_resend", true);
        pluginGeneratedSerialDescriptor.addElement("allow_on_metered", true);
        pluginGeneratedSerialDescriptor.addElement("allow_upload_low_bat", true);
        pluginGeneratedSerialDescriptor.addElement("preferredResolution", true);
        pluginGeneratedSerialDescriptor.pushAnnotation(new JsonNamesAnnotation(new String[]{"preferred_resolution"}, 1));
        pluginGeneratedSerialDescriptor.addElement("maxZipSize", true);
        pluginGeneratedSerialDescriptor.pushAnnotation(new JsonNamesAnnotation(new String[]{"max_zip_size"}, 1));
        pluginGeneratedSerialDescriptor.addElement("enforceGallery", true);
        pluginGeneratedSerialDescriptor.pushAnnotation(new JsonNamesAnnotation(new String[]{"enforce_gallery"}, 1));
        pluginGeneratedSerialDescriptor.addElement("deleteConfig", true);
        pluginGeneratedSerialDescriptor.pushAnnotation(new JsonNamesAnnotation(new String[]{"image_deletion"}, 1));
        pluginGeneratedSerialDescriptor.addElement("tagConfig", true);
        pluginGeneratedSerialDescriptor.pushAnnotation(new JsonNamesAnnotation(new String[]{"tagging"}, 1));
        pluginGeneratedSerialDescriptor.addElement("forms_config", true);
        pluginGeneratedSerialDescriptor.addElement("projects", true);
        pluginGeneratedSerialDescriptor.addElement("compatibility", true);
        pluginGeneratedSerialDescriptor.addElement("start_page", true);
        pluginGeneratedSerialDescriptor.addElement("messages", true);
        pluginGeneratedSerialDescriptor.addElement("messages_i18n", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        KSerializer[] kSerializerArr;
        // Returns one serializer per element index. Positions 7, 13, 16 and 17
        // (preferredResolution, projects and both message maps) are read from
        // RemoteConfig.$childSerializers. The rest are primitive or nested-config serializers.
        kSerializerArr = RemoteConfig.$childSerializers;
        KSerializer kSerializer = kSerializerArr[7];
        KSerializer kSerializer2 = kSerializerArr[13];
        KSerializer kSerializer3 = kSerializerArr[16];
        KSerializer kSerializer4 = kSerializerArr[17];
        BooleanSerializer booleanSerializer = BooleanSerializer.INSTANCE;
        // Order must follow descriptor indices: index 3 is a float, index 8 is a double, and
        // indices 10 to 12, 14 and 15 are the nested config classes. Moving an entry without
        // changing the descriptor would pair a field with the wrong serializer.
        return new KSerializer[]{booleanSerializer, booleanSerializer, booleanSerializer, FloatSerializer.INSTANCE, booleanSerializer, booleanSerializer, booleanSerializer, kSerializer, DoubleSerializer.INSTANCE, booleanSerializer, DeleteConfig$$serializer.INSTANCE, TagConfig$$serializer.INSTANCE, FormsConfig$$serializer.INSTANCE, kSerializer2, CompatibilityConfig$$serializer.INSTANCE, StartPageConfig.Companion.serializer(), kSerializer3, kSerializer4};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        KSerializer[] kSerializerArr;
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        // beginStructure opens the object. The loop then asks for the next present element index
        // until it gets DECODE_DONE.
        CompositeDecoder beginStructure = decoder.beginStructure(pluginGeneratedSerialDescriptor);
        kSerializerArr = RemoteConfig.$childSerializers;
        boolean decoding = true;
        // Every local starts at false, 0 or null. These placeholders reach the constructor for any
        // element the input omitted, and that element's bit in seen stays clear.
        boolean copyToShared = false;
        boolean trainingWheelsAvailable = false;
        boolean privateModeAvailable = false;
        float gpsAccuracy = 0.0f;
        boolean msgAllowResend = false;
        boolean allowMeteredConnection = false;
        // Bit i is set when element i is read. For example, input holding only elements 3 and 11
        // yields 8 | 2048 = 2056. A repeated key sets the same bit again, so the mask is unchanged
        // and the later value replaces a primitive.
        int seen = 0;
        boolean allowOnLowBat = false;
        boolean enforceGallery = false;
        Pair preferredResolution = null;
        Map messagesDefault = null;
        Map messagesI18n = null;
        DeleteConfig deleteConfig = null;
        TagConfig tagConfig = null;
        FormsConfig formsConfig = null;
        List projects = null;
        CompatibilityConfig compatibilityConfig = null;
        StartPageConfig startPageConfig = null;
        double maxZipSize = 0.0d;
        while (decoding) {
            // Indices arrive in input order, not descriptor order, so any element may come first
            // and any may be missing.
            int decodeElementIndex = beginStructure.decodeElementIndex(pluginGeneratedSerialDescriptor);
            switch (decodeElementIndex) {
                case CompositeDecoder.DECODE_DONE:
                    decoding = false;
                    break;
                case 0:
                    copyToShared = beginStructure.decodeBooleanElement(pluginGeneratedSerialDescriptor, 0);
                    seen |= 1;
                    break;
                case 1:
                    trainingWheelsAvailable = beginStructure.decodeBooleanElement(pluginGeneratedSerialDescriptor, 1);
                    seen |= 2;
                    break;
                case 2:
                    privateModeAvailable = beginStructure.decodeBooleanElement(pluginGeneratedSerialDescriptor, 2);
                    seen |= 4;
                    break;
                case 3:
                    gpsAccuracy = beginStructure.decodeFloatElement(pluginGeneratedSerialDescriptor, 3);
                    seen |= 8;
                    break;
                case 4:
                    msgAllowResend = beginStructure.decodeBooleanElement(pluginGeneratedSerialDescriptor, 4);
                    seen |= 16;
                    break;
                case 5:
                    allowMeteredConnection = beginStructure.decodeBooleanElement(pluginGeneratedSerialDescriptor, 5);
                    seen |= 32;
                    break;
                case 6:
                    allowOnLowBat = beginStructure.decodeBooleanElement(pluginGeneratedSerialDescriptor, 6);
                    seen |= 64;
                    break;
                case 7:
                    // decodeSerializableElement also receives the value decoded so far, which is
                    // null the first time, so a decoder can take account of an earlier occurrence
                    // of the same key.
                    preferredResolution = beginStructure.decodeSerializableElement(pluginGeneratedSerialDescriptor, 7, kSerializerArr[7], preferredResolution);
                    seen |= 128;
                    break;
                case 8:
                    // Element 8 is decoded as a double, unlike element 3, which is a float. This
                    // matches the DoubleSerializer and FloatSerializer at those positions in
                    // childSerializers.
                    maxZipSize = beginStructure.decodeDoubleElement(pluginGeneratedSerialDescriptor, 8);
                    seen |= 256;
                    break;
                case 9:
                    enforceGallery = beginStructure.decodeBooleanElement(pluginGeneratedSerialDescriptor, 9);
                    seen |= 512;
                    break;
                case 10:
                    // Nested configs are decoded by their own singleton serializers, at the same
                    // indices childSerializers lists them.
                    deleteConfig = beginStructure.decodeSerializableElement(pluginGeneratedSerialDescriptor, 10, DeleteConfig$$serializer.INSTANCE, deleteConfig);
                    seen |= 1024;
                    break;
                case 11:
                    tagConfig = beginStructure.decodeSerializableElement(pluginGeneratedSerialDescriptor, 11, TagConfig$$serializer.INSTANCE, tagConfig);
                    seen |= 2048;
                    break;
                case 12:
                    formsConfig = beginStructure.decodeSerializableElement(pluginGeneratedSerialDescriptor, 12, FormsConfig$$serializer.INSTANCE, formsConfig);
                    seen |= 4096;
                    break;
                case 13:
                    projects = beginStructure.decodeSerializableElement(pluginGeneratedSerialDescriptor, 13, kSerializerArr[13], projects);
                    seen |= 8192;
                    break;
                case 14:
                    compatibilityConfig = beginStructure.decodeSerializableElement(pluginGeneratedSerialDescriptor, 14, CompatibilityConfig$$serializer.INSTANCE, compatibilityConfig);
                    seen |= 16384;
                    break;
                case 15:
                    // Index 15 uses the serializer obtained from StartPageConfig's companion, the
                    // same call childSerializers makes, so both paths stay consistent.
                    startPageConfig = beginStructure.decodeSerializableElement(pluginGeneratedSerialDescriptor, 15, StartPageConfig.Companion.serializer(), startPageConfig);
                    seen |= 32768;
                    break;
                case 16:
                    messagesDefault = beginStructure.decodeSerializableElement(pluginGeneratedSerialDescriptor, 16, kSerializerArr[16], messagesDefault);
                    seen |= 65536;
                    break;
                case 17:
                    messagesI18n = beginStructure.decodeSerializableElement(pluginGeneratedSerialDescriptor, 17, kSerializerArr[17], messagesI18n);
                    seen |= 131072;
                    break;
                default:
                    // Any index outside 0 to 17 ends decoding with UnknownFieldException rather
                    // than being skipped.
                    throw new UnknownFieldException(decodeElementIndex);
            }
        }
        // endStructure runs after the last element so that the decoder finishes reading the object
        // before the value is built.
        beginStructure.endStructure(pluginGeneratedSerialDescriptor);
        // After the mask, the values follow element index order, 0 through 17. Absent elements are
        // passed as their placeholders, with their mask bits clear.
        return new RemoteConfig(seen, copyToShared, trainingWheelsAvailable, privateModeAvailable, gpsAccuracy, msgAllowResend, allowMeteredConnection, allowOnLowBat, preferredResolution, maxZipSize, enforceGallery, deleteConfig, tagConfig, formsConfig, projects, compatibilityConfig, startPageConfig, messagesDefault, messagesI18n);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        // Returns the same static descriptor that serialize and deserialize use, so element
        // indices agree across all three.
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        // A null value gets past the cast and is then rejected by checkNotNullParameter. An object
        // of another type fails at the cast.
        RemoteConfig remoteConfig = (RemoteConfig) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(remoteConfig, "value");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(pluginGeneratedSerialDescriptor);
        RemoteConfig$Companion companion = RemoteConfig.Companion;
        // Each element is written when shouldEncodeElementDefault is true for its index, or when
        // the field differs from the default its check names. For copyToShared that default is
        // true, so by default only false is written.
        if (beginStructure.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 0) || !remoteConfig.copyToShared) {
            beginStructure.encodeBooleanElement(pluginGeneratedSerialDescriptor, 0, remoteConfig.copyToShared);
        }
        if (beginStructure.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 1) || remoteConfig.trainingWheelsAvailable) {
            beginStructure.encodeBooleanElement(pluginGeneratedSerialDescriptor, 1, remoteConfig.trainingWheelsAvailable);
        }
        if (beginStructure.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 2) || remoteConfig.privateModeAvailable) {
            beginStructure.encodeBooleanElement(pluginGeneratedSerialDescriptor, 2, remoteConfig.privateModeAvailable);
        }
        // gpsAccuracy is left out only when it compares equal to 15.0f. For example, 10.0f is
        // written and 15.0f is not.
        if (beginStructure.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 3) || Float.compare(remoteConfig.gpsAccuracy, 15.0f) != 0) {
            beginStructure.encodeFloatElement(pluginGeneratedSerialDescriptor, 3, remoteConfig.gpsAccuracy);
        }
        if (beginStructure.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 4) || remoteConfig.msgAllowResend) {
            beginStructure.encodeBooleanElement(pluginGeneratedSerialDescriptor, 4, remoteConfig.msgAllowResend);
        }
        // Elements 5 and 6 are checked against true, so unless defaults are requested they appear
        // in the output only when false.
        if (beginStructure.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 5) || !remoteConfig.allowMeteredConnection) {
            beginStructure.encodeBooleanElement(pluginGeneratedSerialDescriptor, 5, remoteConfig.allowMeteredConnection);
        }
        if (beginStructure.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 6) || !remoteConfig.allowOnLowBat) {
            beginStructure.encodeBooleanElement(pluginGeneratedSerialDescriptor, 6, remoteConfig.allowOnLowBat);
        }
        // A fresh Pair(1080, 1920) is built for the check. Pair equality compares both components,
        // so only exactly 1080 and 1920 is skipped, and Pair(1920, 1080) is written.
        if (beginStructure.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 7) || !Intrinsics.areEqual(remoteConfig.preferredResolution, new Pair(1080, 1920))) {
            KSerializer[] kSerializerArr = RemoteConfig.$childSerializers;
            beginStructure.encodeSerializableElement(pluginGeneratedSerialDescriptor, 7, kSerializerArr[7], remoteConfig.preferredResolution);
        }
        // maxZipSize is skipped only at exactly 2147483648.0. Any other value, however close, is
        // written.
        if (beginStructure.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 8) || Double.compare(remoteConfig.maxZipSize, 2147483648.0d) != 0) {
            beginStructure.encodeDoubleElement(pluginGeneratedSerialDescriptor, 8, remoteConfig.maxZipSize);
        }
        if (beginStructure.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 9) || remoteConfig.enforceGallery) {
            beginStructure.encodeBooleanElement(pluginGeneratedSerialDescriptor, 9, remoteConfig.enforceGallery);
        }
        // Nested configs are compared through their equals with a newly constructed no-argument
        // instance. A DeleteConfig equal to that instance is left out.
        if (beginStructure.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 10) || !Intrinsics.areEqual(remoteConfig.deleteConfig, new DeleteConfig())) {
            beginStructure.encodeSerializableElement(pluginGeneratedSerialDescriptor, 10, DeleteConfig$$serializer.INSTANCE, remoteConfig.deleteConfig);
        }
        if (beginStructure.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 11) || !Intrinsics.areEqual(remoteConfig.tagConfig, new TagConfig())) {
            beginStructure.encodeSerializableElement(pluginGeneratedSerialDescriptor, 11, TagConfig$$serializer.INSTANCE, remoteConfig.tagConfig);
        }
        if (beginStructure.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 12) || !Intrinsics.areEqual(remoteConfig.formsConfig, new FormsConfig())) {
            beginStructure.encodeSerializableElement(pluginGeneratedSerialDescriptor, 12, FormsConfig$$serializer.INSTANCE, remoteConfig.formsConfig);
        }
        // The check calls the list's own equals with EmptyList, so under List equality any empty
        // projects list is omitted, not only EmptyList itself.
        if (beginStructure.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 13) || !Intrinsics.areEqual(remoteConfig.projects, EmptyList.INSTANCE)) {
            KSerializer[] kSerializerArr2 = RemoteConfig.$childSerializers;
            beginStructure.encodeSerializableElement(pluginGeneratedSerialDescriptor, 13, kSerializerArr2[13], remoteConfig.projects);
        }
        if (beginStructure.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 14) || !Intrinsics.areEqual(remoteConfig.compatibility, new CompatibilityConfig())) {
            beginStructure.encodeSerializableElement(pluginGeneratedSerialDescriptor, 14, CompatibilityConfig$$serializer.INSTANCE, remoteConfig.compatibility);
        }
        if (beginStructure.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 15) || !Intrinsics.areEqual(remoteConfig.startPageConfig, new StartPageConfig())) {
            beginStructure.encodeSerializableElement(pluginGeneratedSerialDescriptor, 15, StartPageConfig.Companion.serializer(), remoteConfig.startPageConfig);
        }
        // Likewise, any empty message map equals emptyMap under Map equality and is skipped. A map
        // with even one entry is written.
        if (beginStructure.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 16) || !Intrinsics.areEqual(remoteConfig.messagesDefault, MapsKt.emptyMap())) {
            KSerializer[] kSerializerArr3 = RemoteConfig.$childSerializers;
            beginStructure.encodeSerializableElement(pluginGeneratedSerialDescriptor, 16, kSerializerArr3[16], remoteConfig.messagesDefault);
        }
        if (beginStructure.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 17) || !Intrinsics.areEqual(remoteConfig.messagesI18n, MapsKt.emptyMap())) {
            KSerializer[] kSerializerArr4 = RemoteConfig.$childSerializers;
            beginStructure.encodeSerializableElement(pluginGeneratedSerialDescriptor, 17, kSerializerArr4[17], remoteConfig.messagesI18n);
        }
        // Closing the structure after all 18 checks completes the object in the output.
        beginStructure.endStructure(pluginGeneratedSerialDescriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // No type-parameter serializers are reported for RemoteConfig, so this returns the shared
        // empty array.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
