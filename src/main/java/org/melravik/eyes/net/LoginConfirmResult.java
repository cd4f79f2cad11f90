/*
 * A marker type without members, implemented by several enums and interfaces.
 */
package org.melravik.eyes.net;

public interface LoginConfirmResult {
}
