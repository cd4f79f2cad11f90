/*
 * Each option in a select field pairs a stored value with a display title, plus optional
 * translations of that title. Equality and hashing cover the value, the default title and the
 * translations, while toString gives the localized title.
 */
package org.melravik.eyes.forms.fields

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.melravik.eyes.resources.TranslationProvider

@Serializable
class  SelectOption(val value: String, @SerialName("title") val titleDefault: String, @SerialName("title_i18n") val titleI18n: TranslationProvider? = null) {
    /**
     * The value is left empty, so options built from a title alone all share the same value and
     * differ only by title.
     */
    constructor(titleDefault: String) : this("", titleDefault)

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other !is SelectOption)
            return false
        if (value != other.value)
            return false
        if (titleDefault != other.titleDefault)
            return false
        // Two options without translations are equal here; if only one side has translations, they
        // are unequal.
        if (titleI18n == null)
            return other.titleI18n == null
        if (other.titleI18n == null)
            return false
        // The translations are compared inside TranslationProvider's scope, so any equality that
        // scope defines applies here.
        return TranslationProvider.run { titleI18n == other.titleI18n }
    }
    override fun hashCode(): Int {
        var hash = value.hashCode()
        hash = 31 * hash + titleDefault.hashCode()
        // A null translation adds 0, which keeps hashing in step with the equality rule where both
        // translations are null.
        hash = 31 * hash + (titleI18n?.hashCode() ?: 0)
        return hash
    }
    override fun toString(): String =
        TranslationProvider.getLocalizedString(titleI18n, titleDefault)!!
}
