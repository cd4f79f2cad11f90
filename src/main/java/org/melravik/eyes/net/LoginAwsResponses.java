/*
 * A memberless subtype of LoginResult that narrows which outcomes qualify.
 */
package org.melravik.eyes.net;

public interface LoginAwsResponses extends LoginResult {
}
