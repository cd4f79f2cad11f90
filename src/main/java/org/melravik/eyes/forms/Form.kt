/*
 * Defines a serializable form whose ordered groups of fields are found by id, with forms ordered
 * by priority and a preview field resolved from a "group/field" reference at construction. The
 * preview group is resolved first and the preview field is then looked up only inside it. Element
 * lookups walk groups depth-first, and a top-level helper returns the container that directly
 * holds a given id.
 */
package org.melravik.eyes.forms

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import org.melravik.eyes.forms.fields.FormField
import org.melravik.eyes.forms.fields.UnknownField
import org.melravik.eyes.forms.fields.`UnknownField$Behavior`
import org.melravik.eyes.resources.TranslationProvider

@Serializable
data class Form(
    override val id: String = "",
    override val titleDefault: String,
    val titleI18n: TranslationProvider? = null,
    override val descriptionDefault: String? = null,
    val descriptionI18n: TranslationProvider? = null,
    val priority: Int = 100,
    val triggers: List<Trigger>,
    val validClients: List<String> = listOf(),
    val groups: List<@Serializable(with = FormGroupSerializer::class) FormGroup>,
    // "<group index or id>/<field index or id>"
    val previewFieldRef: String = "0/0",
) : FormContainer, Comparable<Form> {
    override val titleTranslations get() = titleI18n?.translations
    override val descriptionTranslations get() = descriptionI18n?.translations

    companion object {}

    /**
     * A lower priority sorts first, and equal priorities compare as equal.
     */
    override fun compareTo(other: Form): Int = priority.compareTo(other.priority)

    /**
     * Computed once at construction; true when any group holds an UnknownField with FAIL behavior.
     */
    val willFail: Boolean = groups.any { group -> group.fields.any { field -> field is UnknownField && field.behavior == `UnknownField$Behavior`.FAIL } }

    @Transient
    val previewGroup: FormGroup? = previewFieldRef.split('/')[0].let { previewGroupRef -> groups.getOrNull(previewGroupRef.toIntOrNull() ?: -1) ?: groups.firstOrNull { it.id == previewGroupRef } }

    @Transient
    val previewField: FormField? = previewGroup?.let { group ->
        previewFieldRef.split('/')[1].let { previewFieldRef -> group.fields.getOrNull(previewFieldRef.toIntOrNull() ?: -1) ?: group.fields.firstOrNull { it.id == previewFieldRef } }
    }

    override val childElements: List<FormElement>
        get() = groups

    /**
     * A group's own id is checked before its contents, and earlier groups win over later ones.
     */
    override fun findChildElement(id: String): FormElement? {
        groups.forEach { group ->
            if (group.id == id) return group
            group.findChildElement(id)?.let { return it }
        }
        return null
    }
}

/** The Java serializer of FormGroup, typed for the Kotlin classes that hold groups. */
@Suppress("UNCHECKED_CAST")
object FormGroupSerializer : KSerializer<FormGroup> by (FormGroup.Companion.serializer() as KSerializer<FormGroup>)

/** The container (group or dynamic list) of the form that holds the element with this id, or null. */
fun findParentOf(form: Form, id: String): FormElement? {
    /**
     * Returns the container whose direct child matches, recursing into nested containers in order,
     * so the first match found wins.
     */
    fun search(container: FormContainer): FormElement? {
        container.childElements.forEach { child ->
            if (child.id == id) return container
            if (child is FormContainer) search(child)?.let { return it }
        }
        return null
    }
    return search(form)
}
