package org.melravik.eyes.forms;

import java.util.List;

/**
 * Implemented by elements that hold other elements, such as a group of fields.
 */
public interface FormContainer extends FormElement {
    List getChildElements();

    FormElement findChildElement(String elementId);
}
