/*
 * Encodes and decodes FieldConditionQuery with the kotlinx.serialization structure API. Four
 * elements are used: id (required), method, default and args. Decoding reads elements in whatever
 * order the input gives them and records each one seen as a bit in seenMask. The mask constructor
 * then checks that id is present and fills in defaults for the rest. Encoding writes id
 * unconditionally, and writes each optional element only when it differs from its default or the
 * format asks for defaults.
 */
package org.melravik.eyes.forms.conditionals;

import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlin.jvm.internal.Intrinsics;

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
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonObjectSerializer;

public final class FieldConditionQuery$$serializer implements GeneratedSerializer {
   public static final FieldConditionQuery$$serializer INSTANCE;
   public static final PluginGeneratedSerialDescriptor descriptor;

   static {
      FieldConditionQuery$$serializer serializer = new FieldConditionQuery$$serializer();
      INSTANCE = serializer;
      // The element count of 4 must match the addElement calls and the indices 0 to 3 used below;
      // the second addElement argument marks an element as optional.
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("org.melravik.eyes.forms.conditionals.FieldConditionQuery", serializer, 4);
      serialDescriptor.addElement("id", false);
      serialDescriptor.addElement("method", true);
      serialDescriptor.addElement("default", true);
      serialDescriptor.addElement("args", true);
      descriptor = serialDescriptor;
   }

   @Override
   public final KSerializer[] childSerializers() {
      StringSerializer stringSerializer = StringSerializer.INSTANCE;
      // The array order matches the element indices: index 1 (method) and index 3 (args) are
      // nullable, while id and default are not.
      KSerializer[] serializers = new KSerializer[]{stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer), BooleanSerializer.INSTANCE, BuiltinSerializersKt.getNullable(JsonObjectSerializer.INSTANCE)};
      return serializers;
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      Intrinsics.checkNotNullParameter(decoder, "decoder");
      PluginGeneratedSerialDescriptor descriptor = FieldConditionQuery$$serializer.descriptor;
      CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
      boolean reading = true;
      boolean defaultValue = false;
      // Bits: 1 for id, 2 for method, 4 for default, 8 for args.
      int seenMask = 0;
      String id = null;
      String method = null;
      JsonObject args = null;

      while(reading) {
         // Indices arrive in input order, not declaration order, and DECODE_DONE ends the loop.
         int index = compositeDecoder.decodeElementIndex(descriptor);
         switch (index) {
            case CompositeDecoder.DECODE_DONE:
               reading = false;
               break;
            case 0:
               id = compositeDecoder.decodeStringElement(descriptor, 0);
               seenMask |= 1;
               break;
            case 1:
               // The current value is passed as the previous one, so a repeated key is decoded
               // again with the earlier result available to the decoder.
               method = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, method);
               seenMask |= 2;
               break;
            case 2:
               defaultValue = compositeDecoder.decodeBooleanElement(descriptor, 2);
               seenMask |= 4;
               break;
            case 3:
               args = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, JsonObjectSerializer.INSTANCE, args);
               seenMask |= 8;
               break;
            default:
               // Any index outside 0 to 3 is rejected rather than skipped.
               throw new UnknownFieldException(index);
         }
      }

      compositeDecoder.endStructure(descriptor);
      // For input {"id":"a","default":true} the mask is 1|4 = 5, so method and args become null
      // and default becomes true; without id, bit 1 is clear and the constructor throws.
      return new FieldConditionQuery(seenMask, id, method, defaultValue, args);
   }

   @Override
   public final void serialize(Encoder encoder, Object o) {
      FieldConditionQuery value = (FieldConditionQuery) o;
      Intrinsics.checkNotNullParameter(encoder, "encoder");
      Intrinsics.checkNotNullParameter(value, "value");
      PluginGeneratedSerialDescriptor descriptor = FieldConditionQuery$$serializer.descriptor;
      CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
      compositeEncoder.encodeStringElement(descriptor, 0, value.id);
      // Optional properties are written only when set or when defaults are requested.
      boolean encodeMethodDefault = compositeEncoder.shouldEncodeElementDefault(descriptor, 1);
      String method = value.method;
      // A null method is omitted unless defaults are requested, and decoding then yields null
      // again because bit 2 stays clear.
      if (encodeMethodDefault || method != null) {
         compositeEncoder.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, method);
      }

      boolean encodeDefaultDefault = compositeEncoder.shouldEncodeElementDefault(descriptor, 2);
      boolean defaultValue = value.default_;
      // Only true is written by default; a false value is left out and decodes back to false.
      if (encodeDefaultDefault || defaultValue) {
         compositeEncoder.encodeBooleanElement(descriptor, 2, defaultValue);
      }

      boolean encodeArgsDefault = compositeEncoder.shouldEncodeElementDefault(descriptor, 3);
      JsonObject args = value.args;
      if (encodeArgsDefault || args != null) {
         compositeEncoder.encodeNullableSerializableElement(descriptor, 3, JsonObjectSerializer.INSTANCE, args);
      }

      compositeEncoder.endStructure(descriptor);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final KSerializer[] typeParametersSerializers() {
      // The class has no type parameters, so no parameter serializers are needed.
      return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
   }
}
