package org.melravik.eyes.android.forms

import org.melravik.eyes.forms.Form
import org.melravik.eyes.forms.conditionals.ConditionalFormElement
import org.melravik.eyes.forms.conditionals.ConditionalUiHandler
import org.melravik.eyes.forms.conditionals.ContainerConditionHandler
import org.melravik.eyes.forms.conditionals.DynamicListHandler
import org.melravik.eyes.forms.conditionals.FormElementCondition
import org.melravik.eyes.forms.conditionals.FormHandler
import org.melravik.eyes.forms.fields.DynamicListField

/**
 * Keeps the conditions of one form: a handler per container (the form, each group, each dynamic
 * list), and the UI callbacks told when an element turns active or inactive.
 */
class ConditionsManager(@JvmField val form: Form) {
    /** Condition handlers keyed by the id of their container. */
    @JvmField
    val handlers = mutableMapOf<String, ContainerConditionHandler>()
    private val uiHandlers = mutableMapOf<Pair<String, String?>, MutableList<ConditionalUiHandler>>()

    init {
        val root = FormHandler(this, form)
        handlers[form.id] = root
        form.groups.forEach { group ->
            val groupHandler = FormHandler(this, group, root)
            handlers[group.id] = groupHandler
            group.fields.filterIsInstance<DynamicListField>().forEach { handlers[it.id] = DynamicListHandler(this, it, groupHandler) }
        }
        // Conditions start from their queries' defaults.
        form.groups.forEach { group ->
            evaluateAndUpdate(group, null, false)
            group.fields.forEach { evaluateAndUpdate(it, null, false) }
        }
    }

    /** Registers a UI callback for an element (in a dynamic list row: with the row's id) and tells it the state of its condition, if it has one. */
    fun registerUiHandler(id: String, groupId: String?, handler: ConditionalUiHandler) {
        uiHandlers.getOrPut(id to groupId) { mutableListOf() } += handler
        form.findChildElement(id)?.let { if (it is ConditionalFormElement && it.condition != null) handler.onStateChanged(id, it.isActive) }
    }

    /** Re-evaluates the element's condition and tells its UI callbacks when the result changed (or always, when forced). */
    fun evaluateAndUpdate(element: ConditionalFormElement, manualDependency: String?, force: Boolean) {
        val condition = element.condition ?: return
        val active = FormElementCondition.evaluate(condition.cache, condition.expression)
        if (active == element.isActive && !force) return
        element.isActive = active
        uiHandlers[element.id to manualDependency]?.forEach { it.onStateChanged(element.id, active) }
    }
}
