/*
 * Returns the shared serializer instance for UploadS3Response to callers.
 */
package org.melravik.eyes.net;

import kotlinx.serialization.KSerializer;

public final class UploadS3Response$Companion {
	public final KSerializer<UploadS3Response> serializer() {
		return UploadS3Response$$serializer.INSTANCE;
	}
}
