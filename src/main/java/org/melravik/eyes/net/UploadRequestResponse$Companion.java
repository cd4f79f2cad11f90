/*
 * Returns the shared serializer instance for UploadRequestResponse to callers.
 */
package org.melravik.eyes.net;

import kotlinx.serialization.KSerializer;

public final class UploadRequestResponse$Companion {
	public final KSerializer<UploadRequestResponse> serializer() {
		return UploadRequestResponse$$serializer.INSTANCE;
	}
}
