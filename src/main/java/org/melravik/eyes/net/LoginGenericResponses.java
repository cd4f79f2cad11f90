/*
 * Joins the four login result types so that one implementer fits any of them.
 */
package org.melravik.eyes.net;

public interface LoginGenericResponses extends LoginAwsResponses, LoginConfirmResult, LoginResetResult, LoginResult {
}
