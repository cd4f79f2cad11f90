package org.melravik.eyes.forms.fields

import kotlinx.serialization.KSerializer
import org.melravik.eyes.forms.FormContainer
import org.melravik.eyes.forms.FormElement
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.melravik.eyes.forms.conditionals.FormElementCondition
import org.melravik.eyes.resources.TranslationProvider

/** A list of rows the user adds and removes; each row holds the same fields. */
@Serializable
@SerialName("DynamicList")
data class DynamicListField(
    override val id: String,
    @SerialName("title") override val titleDefault: String,
    @SerialName("title_i18n") val titleI18n: TranslationProvider? = null,
    @SerialName("description") override val descriptionDefault: String? = null,
    @SerialName("description_i18n") val descriptionI18n: TranslationProvider? = null,
    override val optional: Boolean = false,
    override val condition: @Serializable(with = FormElementConditionSerializer::class) FormElementCondition? = null,
    val properties: @Serializable(with = DynamicListPropertiesSerializer::class) `DynamicListField$Properties`? = null,
) : FormField(), FormContainer {
    override val titleTranslations get() = titleI18n?.translations
    override val descriptionTranslations get() = descriptionI18n?.translations

    /** The row fields. */
    val fields: List<FormField> get() = properties?.fields.orEmpty()

    /** The largest number of rows (the range's upper bound is exclusive), or null without one. */
    val size: Int? get() = properties?.range?.lt?.let { (it - 1).toInt() }

    override val childElements: List<FormElement> get() = fields

    override fun findChildElement(id: String): FormElement? = fields.firstOrNull { it.id == id }
}

/** The Java serializer of the list's properties, typed for this class. */
@Suppress("UNCHECKED_CAST")
object DynamicListPropertiesSerializer : KSerializer<`DynamicListField$Properties`> by
    (`DynamicListField$Properties`.Companion.serializer() as KSerializer<`DynamicListField$Properties`>)
