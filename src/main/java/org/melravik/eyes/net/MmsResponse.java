/*
 * A contract for responses that expose an MmsError through getError.
 */
package org.melravik.eyes.net;

public interface MmsResponse {
    MmsError getError();
}
