/*
 * Callback for a form element whose conditional active state changes.
 */
package org.melravik.eyes.forms.conditionals;

public interface ConditionalUiHandler {
    public void onStateChanged(String FormElementID, boolean active);
}
