/*
 * Declares the "SingleLine" text field for form JSON. It takes the same id, title, description,
 * optional and condition keys as SelectField, but has no properties block, and only maps its
 * translation blocks onto FormField.
 */
package org.melravik.eyes.forms.fields

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.melravik.eyes.forms.conditionals.FormElementCondition
import org.melravik.eyes.resources.TranslationProvider

/** A one-line text answer; blank text is stored as null. */
@Serializable
@SerialName("SingleLine")
data class SingleLineField(
    override val id: String,
    @SerialName("title") override val titleDefault: String,
    @SerialName("title_i18n") val titleI18n: TranslationProvider? = null,
    @SerialName("description") override val descriptionDefault: String? = null,
    @SerialName("description_i18n") val descriptionI18n: TranslationProvider? = null,
    override val optional: Boolean = false,
    override val condition: @Serializable(with = FormElementConditionSerializer::class) FormElementCondition? = null,
) : FormField() {
    /**
     * Both getters give null when the matching _i18n key is absent from the JSON.
     */
    override val titleTranslations get() = titleI18n?.translations
    override val descriptionTranslations get() = descriptionI18n?.translations
}
