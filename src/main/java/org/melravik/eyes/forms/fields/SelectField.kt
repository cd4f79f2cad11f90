/*
 * Declares the form field tagged "Select" in JSON, whose answer is one option out of
 * properties.options. It fills the FormField contract for titles, descriptions, the optional flag
 * and the display condition. It answers condition queries by comparing the stored JSON string with
 * the query's "value" argument.
 */
package org.melravik.eyes.forms.fields

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import org.melravik.eyes.forms.conditionals.FieldConditionQuery
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.melravik.eyes.forms.conditionals.FormElementCondition
import org.melravik.eyes.resources.TranslationProvider

/** One choice out of the options; its data is the chosen option's value. */
@Serializable
@SerialName("Select")
data class SelectField(
    override val id: String,
    @SerialName("title") override val titleDefault: String,
    @SerialName("title_i18n") val titleI18n: TranslationProvider? = null,
    @SerialName("description") override val descriptionDefault: String? = null,
    @SerialName("description_i18n") val descriptionI18n: TranslationProvider? = null,
    override val optional: Boolean = false,
    override val condition: @Serializable(with = FormElementConditionSerializer::class) FormElementCondition? = null,
    val properties: Properties,
) : FormField() {
    /**
     * Null when the JSON has no title_i18n block; otherwise the list held by that
     * TranslationProvider.
     */
    override val titleTranslations get() = titleI18n?.translations
    override val descriptionTranslations get() = descriptionI18n?.translations

    /**
     * Read from the field's "properties" key. Neither properties nor options has a default, so
     * field JSON lacking either one fails to decode.
     */
    @Serializable
    data class Properties(val options: List<SelectOption>)

    /** True when the chosen value equals the query's value. */
    override fun evaluateConditionQuery(query: FieldConditionQuery?, data: JsonElement): Boolean =
        data is JsonPrimitive && data.isString && query?.args?.get("value") == data
}
