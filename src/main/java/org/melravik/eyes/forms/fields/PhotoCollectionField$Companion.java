/*
 * Hands out the shared PhotoCollectionField serializer singleton.
 */
package org.melravik.eyes.forms.fields;

import kotlinx.serialization.KSerializer;

public final class PhotoCollectionField$Companion {
   public final KSerializer<PhotoCollectionField> serializer() {
      return PhotoCollectionField$$serializer.INSTANCE;
   }
}
