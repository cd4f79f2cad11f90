/*
 * An empty serializable type whose only member is the Companion that gives access to its
 * serializer.
 */
package org.melravik.eyes.net;

import kotlinx.serialization.Serializable;

@Serializable
public final class TokenInformationRequest {
    public static final TokenInformationRequest$Companion Companion = new TokenInformationRequest$Companion();
}
