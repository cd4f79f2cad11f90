/*
 * A trigger that matches no resource: a form reaches it only by listing it among its triggers, and
 * getForms returns those configured forms sorted.
 */
package org.melravik.eyes.forms

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.melravik.eyes.android.AppStorage
import org.melravik.eyes.resources.AppResource

@Serializable
@SerialName("Manual")
data object ManualTrigger: Trigger {
    override val optional: Boolean
        get() = false

    override fun contains(res: AppResource): Boolean = false
    fun contains(form: Form): Boolean {
        return form.triggers.contains(this)
    }
    fun getForms(): List<Form>
        = AppStorage.config.formsConfig.forms.values.filter(this::contains).sorted()
}
