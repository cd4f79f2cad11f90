/*
 * Hands out the single generated serializer instance for FormsConfig.
 */
package org.melravik.eyes.config;

import kotlinx.serialization.KSerializer;

public final class FormsConfig$Companion {
	public final KSerializer<FormsConfig> serializer() {
		return FormsConfig$$serializer.INSTANCE;
	}
}
