/*
 * Condition handler for a form or a form group. A form handler is the root with no parent, and a
 * group handler links to its enclosing handler. On a child change it re-evaluates dependents
 * within its own container, then passes the change upward with no manual dependency, so conditions
 * in outer containers see it too.
 */
package org.melravik.eyes.forms.conditionals

import org.melravik.eyes.android.forms.ConditionsManager
import kotlinx.serialization.json.JsonElement
import org.melravik.eyes.forms.Form
import org.melravik.eyes.forms.FormContainer
import org.melravik.eyes.forms.FormGroup

class FormHandler: ContainerConditionHandler {
    private val container: FormContainer

    constructor(
        manager: ConditionsManager,
        container: Form,
    ): super(manager, null) {
        this.container = container
    }

    constructor(
        manager: ConditionsManager,
        container: FormGroup,
        parent: ContainerConditionHandler?,
    ): super(manager, parent) {
        this.container = container
    }

    override fun getContainer(): FormContainer {
        return this.container
    }

    override fun onChildChanged(
        eId: String?,
        newData: JsonElement,
        manualDependency: String?
    ) {
        this.notifySiblings(eId, newData)
        // Groups propagate the change up to their enclosing container
        this.parent?.onChildChanged(eId, newData, null)
    }
}
