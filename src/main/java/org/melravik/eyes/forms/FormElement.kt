package org.melravik.eyes.forms

import org.melravik.eyes.resources.TranslationProvider

/**
 * Common identity and label data for every element in a form.
 */
interface FormElement {
    val titleI18n_9Hl_U74: List<*>?

    val titleDefault: String

    val descriptionI18n_9Hl_U74: List<*>?

    val descriptionDefault: String?

    val id: String

    /** The title in the user's language. */
    val title: String
        get() = TranslationProvider.getLocalizedString(TranslationProvider.of(titleI18n_9Hl_U74), titleDefault)

    /** The description in the user's language, or null when there is none. */
    val description: String?
        get() = descriptionDefault?.let { TranslationProvider.getLocalizedString(TranslationProvider.of(descriptionI18n_9Hl_U74), it) }
}
