/*
 * Supplies callers with the shared serializer instance for UserInformationResponse.
 */
package org.melravik.eyes.net;

import kotlinx.serialization.KSerializer;

public final class UserInformationResponse$Companion {
	public final KSerializer<UserInformationResponse> serializer() {
		return UserInformationResponse$$serializer.INSTANCE;
	}
}
