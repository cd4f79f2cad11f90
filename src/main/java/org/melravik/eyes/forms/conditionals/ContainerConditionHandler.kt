/*
 * Re-evaluates conditional form elements when a field value changes. A handler lazily indexes its
 * container's tree by field id, listing the conditional elements whose condition queries that
 * field. notifySiblings recomputes the queries aimed at the changed field into each condition's
 * cache and hands the elements whose cache changed to the ConditionsManager. Subclasses supply the
 * container and route changes through onChildChanged.
 */
package org.melravik.eyes.forms.conditionals

import org.melravik.eyes.android.forms.ConditionsManager
import kotlinx.serialization.json.JsonElement
import org.melravik.eyes.forms.FormContainer
import org.melravik.eyes.forms.FormElement
import org.melravik.eyes.forms.fields.FormField

abstract class ContainerConditionHandler(val manager: ConditionsManager, val parent: ContainerConditionHandler?) {
    companion object {
        @JvmStatic
        fun getCfeById(
            id: String,
            cache: Map<String, List<ConditionalFormElement>>
        ): ConditionalFormElement? {
            // Scans the lists in map order and returns the first element with a matching id, or
            // null. An element indexed under several fields is found in whichever list comes
            // first.
            for (v in cache.values) {
                val element = v.firstOrNull {
                    it.id == id
                }
                if (element != null) { return element }
            }
            return null
        }
    }

    abstract fun getContainer(): FormContainer

    open fun removeWithIdentifier(eId: String?) {}

    abstract fun onChildChanged(eId: String?, newData: JsonElement, manualDependency: String?)

    fun notifySiblings(
        eId: String?,
        newData: JsonElement,
        triggeredElements: Map<String, List<ConditionalFormElement>> = triggeredElementsByField,
        manualDependency: String? = null
    ) {
        // Returns early when eId is null or the container's lookup yields no FormField.
        val cfe = this.getContainer().findChildElement(eId ?: return)
            as? FormField
            ?: return
        triggeredElements[eId]?.forEach { element ->
            val condition = element.condition ?: return@forEach
            // Only re-evaluate the element when one of its cached query results changed
            var changed = false
            for ((key, query) in condition.params) {
                if (query.id == cfe.id) {
                    val result = cfe.evaluateConditionQuery(query, newData)
                    // Example: a cached true and a new result of false stores false and marks the
                    // element, while an equal result changes nothing.
                    if (result != condition.cache[key]) {
                        condition.cache[key] = result
                        changed = true
                    }
                }
            }
            if (changed) {
                this.manager.evaluateAndUpdate(element, manualDependency, false)
            }
        }
    }

    open fun getCfeById(eId: String, m: String?): ConditionalFormElement? =
        getCfeById(eId, this.triggeredElementsByField)

    /**
     * Built on first use, so the container's children must be in place before notifySiblings or
     * getCfeById first runs. Later changes to the tree are not picked up.
     */
    protected val triggeredElementsByField: Map<String, List<ConditionalFormElement>> by lazy {
        createTriggeredElementsMap(this)
    }
}

/**
 * For every field that a condition in the handler's container asks about, the conditional
 * elements whose condition asks.
 */
fun createTriggeredElementsMap(handler: ContainerConditionHandler): Map<String, List<ConditionalFormElement>> {
    val map = mutableMapOf<String, MutableList<ConditionalFormElement>>()
    fun visit(element: FormElement) {
        if (element is ConditionalFormElement) {
            element.condition?.params?.values?.forEach { query -> map.getOrPut(query.id) { mutableListOf() } += element }
        }
        if (element is FormContainer) element.childElements.forEach(::visit)
    }
    handler.getContainer().childElements.forEach(::visit)
    return map
}
