package org.melravik.eyes.forms

import org.melravik.eyes.resources.TranslationProvider

/**
 * Common identity and label data for every element in a form.
 */
interface FormElement {
    val titleTranslations: List<*>?

    val titleDefault: String

    val descriptionTranslations: List<*>?

    val descriptionDefault: String?

    val id: String

    /** The title in the user's language. */
    val title: String
        get() = TranslationProvider.getLocalizedString(TranslationProvider.of(titleTranslations), titleDefault)

    /** The description in the user's language, or null when there is none. */
    val description: String?
        get() = descriptionDefault?.let { TranslationProvider.getLocalizedString(TranslationProvider.of(descriptionTranslations), it) }
}
