/*
 * Converts PhotoCollectionField to and from kotlinx.serialization formats under the serial name
 * "GpsPhotoCollection", which has eight elements. The static block builds the descriptor, and that
 * descriptor fixes each element's index and name. serialize writes the elements by index.
 * deserialize reads them in whatever order the decoder reports and records each element it sees in
 * a bit mask, which the PhotoCollectionField constructor then checks. Title and description
 * translations travel wrapped in TranslationProvider, but the field object keeps them as plain
 * lists.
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

public final class PhotoCollectionField$$serializer implements GeneratedSerializer {
   /**
    * Shared singleton, also handed out by PhotoCollectionField$Companion.serializer(); it is
    * assigned in the static block before the descriptor is built, because the descriptor takes it
    * as an argument.
    */
   public static final PhotoCollectionField$$serializer INSTANCE;
   /**
    * Also read by the PhotoCollectionField constructor to report which required elements are
    * missing.
    */
   public static final PluginGeneratedSerialDescriptor descriptor;

   @Override
   public final Object deserialize(Decoder decoder) {
      Intrinsics.checkNotNullParameter(decoder, "decoder");
      PluginGeneratedSerialDescriptor desc = descriptor;
      CompositeDecoder input = decoder.beginStructure(desc);
      boolean reading = true;
      // Bit n is set when element n was decoded; input holding only id and title gives 3.
      int seen = 0;
      String id = null;
      String titleDefault = null;
      List titleI18n = null;
      String descriptionDefault = null;
      List descriptionI18n = null;
      boolean optional = false;
      PhotoCollectionField$Properties properties = null;
      FormElementCondition condition = null;

      // Runs until the decoder reports DECODE_DONE; if an element appears twice, the later value
      // wins, and nullable serializable elements receive the earlier value as their old value.
      while(reading) {
         int index = input.decodeElementIndex(desc);
         switch(index) {
         case CompositeDecoder.DECODE_DONE:
            reading = false;
            break;
         case 0:
            id = input.decodeStringElement(desc, 0);
            seen |= 1;
            break;
         case 1:
            titleDefault = input.decodeStringElement(desc, 1);
            seen |= 2;
            break;
         case 2: {
            // The list read so far is wrapped again so the decoder gets a TranslationProvider as
            // the old value; the result is unwrapped back to its list, and a null provider leaves
            // the list null.
            TranslationProvider provider = input.decodeNullableSerializableElement(desc, 2, TranslationProvider$$serializer.INSTANCE, titleI18n != null ? new TranslationProvider(titleI18n) : null);
            titleI18n = provider != null ? provider.translations : null;
            seen |= 4;
            break;
         }
         case 3:
            descriptionDefault = input.decodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, descriptionDefault);
            seen |= 8;
            break;
         case 4: {
            TranslationProvider provider = input.decodeNullableSerializableElement(desc, 4, TranslationProvider$$serializer.INSTANCE, descriptionI18n != null ? new TranslationProvider(descriptionI18n) : null);
            descriptionI18n = provider != null ? provider.translations : null;
            seen |= 16;
            break;
         }
         case 5:
            optional = input.decodeBooleanElement(desc, 5);
            seen |= 32;
            break;
         case 6:
            properties = input.decodeNullableSerializableElement(desc, 6, PhotoCollectionField$Properties$$serializer.INSTANCE, properties);
            seen |= 64;
            break;
         case 7:
            condition = input.decodeNullableSerializableElement(desc, 7, FormElementCondition$$serializer.INSTANCE, condition);
            seen |= 128;
            break;
         // Any index outside 0..7 ends decoding with UnknownFieldException.
         default:
            throw new UnknownFieldException(index);
         }
      }

      input.endStructure(desc);
      // Unset variables are still null or false here; the constructor uses the mask to enforce id
      // and title and to reset absent elements to their defaults.
      return new PhotoCollectionField(seen, id, titleDefault, titleI18n, descriptionDefault, descriptionI18n, optional, properties, condition);
   }

   @Override
   public final void serialize(Encoder encoder, Object o) {
      PhotoCollectionField value = (PhotoCollectionField)o;
      Intrinsics.checkNotNullParameter(encoder, "encoder");
      Intrinsics.checkNotNullParameter(value, "value");
      PluginGeneratedSerialDescriptor desc = descriptor;
      CompositeEncoder output = encoder.beginStructure(desc);
      // Index 0 and index 1 are required, so they are written unconditionally.
      output.encodeStringElement(desc, 0, value.id);
      output.encodeStringElement(desc, 1, value.titleDefault);
      // Each optional element is skipped when it holds its default (null, or false for optional)
      // unless the encoder asks for defaults through shouldEncodeElementDefault.
      if (output.shouldEncodeElementDefault(desc, 2) || value.titleI18n != null) {
         output.encodeNullableSerializableElement(desc, 2, TranslationProvider$$serializer.INSTANCE, value.titleI18n != null ? new TranslationProvider(value.titleI18n) : null);
      }

      if (output.shouldEncodeElementDefault(desc, 3) || value.descriptionDefault != null) {
         output.encodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, value.descriptionDefault);
      }

      if (output.shouldEncodeElementDefault(desc, 4) || value.descriptionI18n != null) {
         output.encodeNullableSerializableElement(desc, 4, TranslationProvider$$serializer.INSTANCE, value.descriptionI18n != null ? new TranslationProvider(value.descriptionI18n) : null);
      }

      // false is the default, so optional=false is omitted unless defaults are requested.
      if (output.shouldEncodeElementDefault(desc, 5) || value.optional) {
         output.encodeBooleanElement(desc, 5, value.optional);
      }

      if (output.shouldEncodeElementDefault(desc, 6) || value.properties != null) {
         output.encodeNullableSerializableElement(desc, 6, PhotoCollectionField$Properties$$serializer.INSTANCE, value.properties);
      }

      if (output.shouldEncodeElementDefault(desc, 7) || value.condition != null) {
         output.encodeNullableSerializableElement(desc, 7, FormElementCondition$$serializer.INSTANCE, value.condition);
      }

      output.endStructure(desc);
   }

   @Override
   public final KSerializer[] childSerializers() {
      StringSerializer stringSerializer = StringSerializer.INSTANCE;
      TranslationProvider$$serializer translationSerializer = TranslationProvider$$serializer.INSTANCE;
      // The array order must match the descriptor indices 0..7; nullable wrappers mark the
      // elements that may hold null.
      return new KSerializer[]{stringSerializer, stringSerializer, BuiltinSerializersKt.getNullable(translationSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(translationSerializer), BooleanSerializer.INSTANCE, BuiltinSerializersKt.getNullable(PhotoCollectionField$Properties$$serializer.INSTANCE), BuiltinSerializersKt.getNullable(FormElementCondition$$serializer.INSTANCE)};
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final KSerializer[] typeParametersSerializers() {
      // The class has no type parameters, so there are no parameter serializers.
      return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
   }

   static {
      PhotoCollectionField$$serializer serializer = new PhotoCollectionField$$serializer();
      INSTANCE = serializer;
      // Element count 8 must match the number of addElement calls; the boolean marks an element as
      // optional, and only id and title are required, which matches the mask 3 checked in the
      // constructor.
      PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("GpsPhotoCollection", serializer, 8);
      desc.addElement("id", false);
      desc.addElement("title", false);
      desc.addElement("title_i18n", true);
      desc.addElement("description", true);
      desc.addElement("description_i18n", true);
      desc.addElement("optional", true);
      desc.addElement("properties", true);
      desc.addElement("condition", true);
      descriptor = desc;
   }
}
