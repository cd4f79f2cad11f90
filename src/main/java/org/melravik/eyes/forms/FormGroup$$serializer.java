/*
 * Converts a FormGroup to and from the format-neutral structure of kotlinx.serialization as seven
 * indexed elements: id, title, title_i18n, description, description_i18n, fields and condition.
 * The static block builds the descriptor that fixes those indexes and marks four of them optional.
 * deserialize reads elements in whatever order the decoder reports them and sets one bit per index
 * it has seen. It then hands that mask to FormGroup's constructor, which rejects missing required
 * elements and nulls unseen optional ones. serialize always writes the required elements and
 * writes an optional one only when it is non-null or the format asks for defaults. Translation
 * lists are wrapped in TranslationProvider on the wire and unwrapped back to plain lists on read.
 */
package org.melravik.eyes.forms;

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

import org.melravik.eyes.forms.conditionals.FormElementCondition;
import org.melravik.eyes.forms.conditionals.FormElementCondition$$serializer;
import org.melravik.eyes.resources.TranslationProvider;
import org.melravik.eyes.resources.TranslationProvider$$serializer;

public final class FormGroup$$serializer implements GeneratedSerializer {
   /**
    * Single shared serializer, assigned once in the static block and returned by
    * FormGroup$Companion.serializer().
    */
   public static final FormGroup$$serializer INSTANCE;
   /**
    * Describes the seven elements; both deserialize and serialize must pass this same descriptor
    * to every element call.
    */
   public static final PluginGeneratedSerialDescriptor descriptor;

   @Override
   public final KSerializer[] childSerializers() {
      // Only slot 5, the list serializer for fields, is filled in FormGroup.$childSerializers, so
      // the other slots are built here.
      KSerializer[] serializers = FormGroup.$childSerializers;
      StringSerializer stringSerializer = StringSerializer.INSTANCE;
      TranslationProvider$$serializer translationSerializer = TranslationProvider$$serializer.INSTANCE;
      // The order must match the descriptor indexes 0 to 6, and the optional elements are wrapped
      // as nullable so a null value can be written.
      return new KSerializer[]{stringSerializer, stringSerializer, BuiltinSerializersKt.getNullable(translationSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(translationSerializer), serializers[5], BuiltinSerializersKt.getNullable(FormElementCondition$$serializer.INSTANCE)};
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      Intrinsics.checkNotNullParameter(decoder, "decoder");
      PluginGeneratedSerialDescriptor descriptor = FormGroup$$serializer.descriptor;
      CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
      KSerializer[] serializers = FormGroup.$childSerializers;
      boolean reading = true;
      // Bit i is set when index i is decoded; for example, reading only id, title and fields gives
      // 1|2|32 = 35 = 0x23, exactly the required mask the constructor checks.
      int seenMask = 0;
      String id = null;
      String titleDefault = null;
      List titleI18n = null;
      String descriptionDefault = null;
      List descriptionI18n = null;
      List fields = null;
      FormElementCondition condition = null;

      while (reading) {
         // A format may report elements in any order and may skip optional ones; DECODE_DONE ends
         // the loop.
         int index = beginStructure.decodeElementIndex(descriptor);
         switch (index) {
            case CompositeDecoder.DECODE_DONE:
               reading = false;
               break;
            case 0:
               id = beginStructure.decodeStringElement(descriptor, 0);
               seenMask |= 1;
               break;
            case 1:
               titleDefault = beginStructure.decodeStringElement(descriptor, 1);
               seenMask |= 2;
               break;
            case 2: {
               // The list read so far is rewrapped and passed as the previous value, then the
               // decoded provider is unwrapped back into a plain list.
               TranslationProvider titleProvider = beginStructure.decodeNullableSerializableElement(descriptor, 2, TranslationProvider$$serializer.INSTANCE, titleI18n != null ? new TranslationProvider(titleI18n) : null);
               if (titleProvider != null) {
                  titleI18n = titleProvider.translations;
               } else {
                  // An explicit null still sets bit 4 below, so the constructor keeps the null
                  // rather than treating the element as absent.
                  titleI18n = null;
               }
               seenMask |= 4;
               break;
            }
            case 3:
               descriptionDefault = beginStructure.decodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, descriptionDefault);
               seenMask |= 8;
               break;
            case 4: {
               TranslationProvider descriptionProvider = beginStructure.decodeNullableSerializableElement(descriptor, 4, TranslationProvider$$serializer.INSTANCE, descriptionI18n != null ? new TranslationProvider(descriptionI18n) : null);
               if (descriptionProvider != null) {
                  descriptionI18n = descriptionProvider.translations;
               } else {
                  descriptionI18n = null;
               }
               seenMask |= 16;
               break;
            }
            case 5:
               // Fields is decoded with the list serializer from $childSerializers and may not be
               // null.
               fields = beginStructure.decodeSerializableElement(descriptor, 5, serializers[5], fields);
               seenMask |= 32;
               break;
            case 6:
               condition = beginStructure.decodeNullableSerializableElement(descriptor, 6, FormElementCondition$$serializer.INSTANCE, condition);
               seenMask |= 64;
               break;
            default:
               // Any index outside 0 to 6 aborts decoding instead of being silently skipped.
               throw new UnknownFieldException(index);
         }
      }

      // The structure is closed before construction, so a missing required field is reported only
      // after the whole input has been consumed.
      beginStructure.endStructure(descriptor);
      // The constructor throws a missing-field exception unless bits 0, 1 and 5 are all set.
      return new FormGroup(seenMask, id, titleDefault, titleI18n, descriptionDefault, descriptionI18n, fields, condition);
   }

   @Override
   public final void serialize(Encoder encoder, Object o) {
      FormGroup value = (FormGroup) o;
      Intrinsics.checkNotNullParameter(encoder, "encoder");
      Intrinsics.checkNotNullParameter(value, "value");
      PluginGeneratedSerialDescriptor descriptor = FormGroup$$serializer.descriptor;
      CompositeEncoder output = encoder.beginStructure(descriptor);
      // Id and title are required, so they are written unconditionally.
      output.encodeStringElement(descriptor, 0, value.id);
      output.encodeStringElement(descriptor, 1, value.titleDefault);
      // When title_i18n is null and defaults are not requested, it is left out; on decode its bit
      // stays clear and the constructor restores null, so the value round-trips.
      if (output.shouldEncodeElementDefault(descriptor, 2) || value.titleI18n != null) {
         List titleI18n = value.titleI18n;
         TranslationProvider titleProvider;
         if (titleI18n != null) {
            titleProvider = new TranslationProvider(titleI18n);
         } else {
            titleProvider = null;
         }

         output.encodeNullableSerializableElement(descriptor, 2, TranslationProvider$$serializer.INSTANCE, titleProvider);
      }

      if (output.shouldEncodeElementDefault(descriptor, 3) || value.descriptionDefault != null) {
         output.encodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, value.descriptionDefault);
      }

      if (output.shouldEncodeElementDefault(descriptor, 4) || value.descriptionI18n != null) {
         List descriptionI18n = value.descriptionI18n;
         TranslationProvider descriptionProvider;
         if (descriptionI18n != null) {
            descriptionProvider = new TranslationProvider(descriptionI18n);
         } else {
            descriptionProvider = null;
         }

         output.encodeNullableSerializableElement(descriptor, 4, TranslationProvider$$serializer.INSTANCE, descriptionProvider);
      }

      // Fields is required and is always written, even when the list is empty.
      output.encodeSerializableElement(descriptor, 5, FormGroup.$childSerializers[5], value.fields);
      if (output.shouldEncodeElementDefault(descriptor, 6) || value.condition != null) {
         output.encodeNullableSerializableElement(descriptor, 6, FormElementCondition$$serializer.INSTANCE, value.condition);
      }

      output.endStructure(descriptor);
   }

   @Override
   public final KSerializer[] typeParametersSerializers() {
      // FormGroup has no type parameters, so there are no parameter serializers.
      return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
   }

   static {
      FormGroup$$serializer instance = new FormGroup$$serializer();
      INSTANCE = instance;
      // The serial name identifies the class in formats that record it, and 7 is the number of
      // elements added below.
      PluginGeneratedSerialDescriptor groupDescriptor = new PluginGeneratedSerialDescriptor("org.melravik.eyes.forms.FormGroup", instance, 7);
      // The second argument marks the element optional; here indexes 2, 3, 4 and 6 are optional,
      // which matches the bits the constructor defaults to null.
      groupDescriptor.addElement("id", false);
      groupDescriptor.addElement("title", false);
      groupDescriptor.addElement("title_i18n", true);
      groupDescriptor.addElement("description", true);
      groupDescriptor.addElement("description_i18n", true);
      groupDescriptor.addElement("fields", false);
      groupDescriptor.addElement("condition", true);
      descriptor = groupDescriptor;
   }
}
