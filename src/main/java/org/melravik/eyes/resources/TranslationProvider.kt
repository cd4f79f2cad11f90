package org.melravik.eyes.resources

import kotlinx.serialization.Serializable
import org.melravik.eyes.android.App

@Serializable
@JvmInline
value class TranslationProvider(val translations: List<Translation>) {
    companion object {
        fun getLocalizedString(
            translationProvider: TranslationProvider?,
            untranslated: String,
            languages: List<String> = App.preferredLanguages
        ): String {
            // Languages are tried in order, so the first preferred language with any match wins;
            // an empty list or a null provider always falls back to untranslated.
            languages.forEach { preferredLanguage ->
                val content = translationProvider?.let {
                    // Only the first entry per language counts, so duplicate languages after it
                    // are never used.
                    it.translations.firstOrNull { translation ->
                        translation.language == preferredLanguage
                    }?.content
                }
                if (content != null) {
                    return content
                }
            }
            // no translation with a language that user accepts
            return untranslated
        }
    }


    @Serializable
    data class Translation(val language: String, val content: String)
}
