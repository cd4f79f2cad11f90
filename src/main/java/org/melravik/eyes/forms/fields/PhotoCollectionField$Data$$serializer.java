/*
 * Converts PhotoCollectionField$Data, a photos list plus a nullable data list, to and from
 * kotlinx.serialization formats. The element serializers come from
 * PhotoCollectionField$Data.$childSerializers by index, so serialize, deserialize and
 * childSerializers all depend on that array keeping photos at 0 and data at 1. Both elements are
 * optional, and deserialize passes a mask of the elements it saw to the Data constructor.
 */
package org.melravik.eyes.forms.fields;

import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlin.collections.EmptyList;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class PhotoCollectionField$Data$$serializer implements GeneratedSerializer {
   /**
    * Initialized in its declaration, so it already exists when the static block passes it to the
    * descriptor.
    */
   public static final PhotoCollectionField$Data$$serializer INSTANCE = new PhotoCollectionField$Data$$serializer();
   public static final PluginGeneratedSerialDescriptor descriptor;

   @Override
   public final void serialize(Encoder encoder, Object o) {
      PhotoCollectionField$Data value = (PhotoCollectionField$Data)o;
      Intrinsics.checkNotNullParameter(encoder, "encoder");
      Intrinsics.checkNotNullParameter(value, "value");
      PluginGeneratedSerialDescriptor desc = descriptor;
      CompositeEncoder output = encoder.beginStructure(desc);
      KSerializer[] serializers = PhotoCollectionField$Data.$childSerializers;
      // areEqual uses list equality, so any empty photos list counts as the default and is omitted
      // unless defaults are requested.
      if (output.shouldEncodeElementDefault(desc, 0) || !Intrinsics.areEqual(value.photos, EmptyList.INSTANCE)) {
         output.encodeSerializableElement(desc, 0, serializers[0], value.photos);
      }

      // A null data list is omitted unless defaults are requested.
      if (output.shouldEncodeElementDefault(desc, 1) || value.data != null) {
         output.encodeNullableSerializableElement(desc, 1, serializers[1], value.data);
      }

      output.endStructure(desc);
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      Intrinsics.checkNotNullParameter(decoder, "decoder");
      PluginGeneratedSerialDescriptor desc = descriptor;
      CompositeDecoder input = decoder.beginStructure(desc);
      KSerializer[] serializers = PhotoCollectionField$Data.$childSerializers;
      boolean reading = true;
      int seen = 0;
      List photos = null;
      List data = null;

      while(reading) {
         int index = input.decodeElementIndex(desc);
         switch(index) {
         case CompositeDecoder.DECODE_DONE:
            reading = false;
            break;
         case 0:
            // Photos use the non-nullable element call; the current value is passed as the old
            // value for repeated elements.
            photos = input.decodeSerializableElement(desc, 0, serializers[0], photos);
            seen |= 1;
            break;
         case 1:
            data = input.decodeNullableSerializableElement(desc, 1, serializers[1], data);
            seen |= 2;
            break;
         default:
            // Only indices 0 and 1 exist; anything else fails.
            throw new UnknownFieldException(index);
         }
      }

      input.endStructure(desc);
      // Bit 1 marks photos and bit 2 marks data, so input with only photos gives 1.
      return new PhotoCollectionField$Data(seen, photos, data);
   }

   @Override
   public final KSerializer[] childSerializers() {
      KSerializer[] serializers = PhotoCollectionField$Data.$childSerializers;
      // Data is wrapped as nullable to match its nullable field; photos is not.
      return new KSerializer[]{serializers[0], BuiltinSerializersKt.getNullable(serializers[1])};
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final KSerializer[] typeParametersSerializers() {
      return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
   }

   static {
      // The serial name is the dotted class path; both elements are marked optional.
      PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("org.melravik.eyes.forms.fields.PhotoCollectionField.Data", INSTANCE, 2);
      desc.addElement("photos", true);
      desc.addElement("data", true);
      descriptor = desc;
   }
}
