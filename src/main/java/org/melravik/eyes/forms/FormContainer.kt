/*
 * A form element that holds others and finds them by id.
 */
package org.melravik.eyes.forms

interface FormContainer : FormElement {
    val childElements: List<FormElement>

    fun findChildElement(id: String): FormElement?
}
