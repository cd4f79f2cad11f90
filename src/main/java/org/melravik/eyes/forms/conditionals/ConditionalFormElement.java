package org.melravik.eyes.forms.conditionals;

import org.melravik.eyes.forms.FormElement;

/**
 * Form element carrying an active flag and the condition governing it.
 */
public interface ConditionalFormElement extends FormElement {
    boolean isActive();

    void setActive(boolean active);

    FormElementCondition getCondition();
}
