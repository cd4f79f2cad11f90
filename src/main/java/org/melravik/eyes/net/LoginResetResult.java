/*
 * A marker type without members, implemented by several enums and extended by
 * LoginGenericResponses.
 */
package org.melravik.eyes.net;

public interface LoginResetResult {
}
