/*
 * Hands out the single generated serializer instance for DeleteConfig.
 */
package org.melravik.eyes.config;

import kotlinx.serialization.KSerializer;

public final class DeleteConfig$Companion {
	public final KSerializer<DeleteConfig> serializer() {
		return DeleteConfig$$serializer.INSTANCE;
	}
}
