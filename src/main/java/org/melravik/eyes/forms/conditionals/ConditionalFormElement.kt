/*
 * A form element whose optional condition decides its isActive state.
 */
package org.melravik.eyes.forms.conditionals

import org.melravik.eyes.forms.FormElement

interface ConditionalFormElement : FormElement {
    var isActive: Boolean

    val condition: FormElementCondition?
}
