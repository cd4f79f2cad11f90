/*
 * A memberless marker type extended by LoginAwsResponses and LoginGenericResponses.
 */
package org.melravik.eyes.net;

public interface LoginResult {
}
