package org.melravik.eyes.launchers

import org.melravik.eyes.resources.Icons
import org.melravik.eyes.resources.TranslationProvider

/**
 * Open to the Java implementations; App.json registers every implementation, so only those can be
 * encoded and decoded polymorphically.
 */
interface ComponentLauncher {
    val titleDefault: String
    val aboutDefault: String?

    /** The title in the user's language. */
    val title: String
        get() = TranslationProvider.getLocalizedString(TranslationProvider.of(titleTranslations), titleDefault)

    /** The description in the user's language, or null when there is none. */
    val about: String?
        get() = aboutDefault?.let { TranslationProvider.getLocalizedString(TranslationProvider.of(aboutTranslations), it) }

    val titleTranslations: List<*>?
    val aboutTranslations: List<*>?

    val color: String?
    val icon: Icons
}
