/*
 * Hands out the single generated serializer instance for CompatibilityConfig.
 */
package org.melravik.eyes.config;

import kotlinx.serialization.KSerializer;

public final class CompatibilityConfig$Companion {
	public final KSerializer<CompatibilityConfig> serializer() {
		return CompatibilityConfig$$serializer.INSTANCE;
	}
}
