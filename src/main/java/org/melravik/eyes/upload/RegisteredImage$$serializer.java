/*
 * Converts RegisteredImage to and from any kotlinx.serialization format as two required strings,
 * id and url. One shared instance owns the descriptor, whose element order sets the indices used
 * by every method and which carries an extra JSON name for id. Decoding gathers elements in any
 * order into a bit mask. It passes that mask to RegisteredImage's mask-taking constructor, which
 * throws unless both strings were read.
 */
package org.melravik.eyes.upload;

import kotlinx.serialization.internal.PluginHelperInterfacesKt;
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

import org.jetbrains.annotations.NotNull;
import org.melravik.eyes.net.JsonNamesAnnotation;

public final class RegisteredImage$$serializer implements GeneratedSerializer {
    public static final RegisteredImage$$serializer INSTANCE;

    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // The instance is created before the descriptor because the descriptor is built with it as
        // its owner.
        RegisteredImage$$serializer localRegisteredImage$$serializer = new RegisteredImage$$serializer();
        INSTANCE = localRegisteredImage$$serializer;
        PluginGeneratedSerialDescriptor localPluginGeneratedSerialDescriptor =
                new PluginGeneratedSerialDescriptor(
                        "org.melravik.eyes.upload.RegisteredImage",
                        localRegisteredImage$$serializer, 2);
        // An annotation pushed right after addElement attaches to that element, so the alias below
        // belongs to id, not url.
        localPluginGeneratedSerialDescriptor.addElement("id", false);
        // "id" may also be read from JSON as "uuid"
        localPluginGeneratedSerialDescriptor.pushAnnotation(
                new JsonNamesAnnotation(
                        new String[]{"uuid"}, 7));
        // url has no alternative name and is required, like id.
        localPluginGeneratedSerialDescriptor.addElement("url", false);
        descriptor = localPluginGeneratedSerialDescriptor;
    }

    @org.jetbrains.annotations.NotNull
    public Object deserialize(@org.jetbrains.annotations.NotNull Decoder decoder) {
        PluginGeneratedSerialDescriptor desc = RegisteredImage$$serializer.descriptor;
        CompositeDecoder struct = decoder.beginStructure(desc);

        String readId = null;
        String readUrl = null;
        // Bit 1 records id and bit 2 records url; input holding only id ends with mask 1, which
        // the constructor rejects.
        int unmarshalledFields = 0;
        boolean shouldDecode = true;
        while (shouldDecode) {
           int index = struct.decodeElementIndex(desc);
           // Elements may arrive in any order until DECODE_DONE; any index other than 0 or 1
           // throws UnknownFieldException.
           switch (index) {
              case CompositeDecoder.DECODE_DONE:
                 shouldDecode = false;
                 break;
              case 0:
                  readId = struct.decodeStringElement(desc, 0);
                  unmarshalledFields |= 1;
                  break;
              case 1:
                  readUrl = struct.decodeStringElement(desc, 1);
                  unmarshalledFields |= 2;
                  break;
              default:
                 throw new UnknownFieldException(index);
           }
        }

        struct.endStructure(desc);

      return new RegisteredImage(unmarshalledFields, readId, readUrl);
    }

      @NotNull
      public KSerializer[] typeParametersSerializers() {
          return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
      }

   @NotNull
   public KSerializer[] childSerializers() {
      // Both elements use the plain string serializer, in descriptor order.
      return new KSerializer[]{(KSerializer)StringSerializer.INSTANCE, (KSerializer)StringSerializer.INSTANCE};
   }

   @NotNull
   public SerialDescriptor getDescriptor() {
      return (SerialDescriptor)descriptor;
   }

   public void serialize(@org.jetbrains.annotations.NotNull Encoder encoder, @org.jetbrains.annotations.NotNull Object obj) {
      RegisteredImage value = (RegisteredImage)obj;
      PluginGeneratedSerialDescriptor desc = RegisteredImage$$serializer.descriptor;
      CompositeEncoder struct = encoder.beginStructure(desc);

      // Writes id, then url, with no default check, so both always appear in the output.
      struct.encodeStringElement(desc, 0, value.id);
      struct.encodeStringElement(desc, 1, value.url);

      struct.endStructure(desc);
   }
}
