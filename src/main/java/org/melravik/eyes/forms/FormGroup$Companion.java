/*
 * Exposes FormGroup's serializer as the shared FormGroup$$serializer.INSTANCE.
 */
package org.melravik.eyes.forms;

import kotlinx.serialization.KSerializer;

public final class FormGroup$Companion {
   public final KSerializer<FormGroup> serializer() {
      return FormGroup$$serializer.INSTANCE;
   }
}
