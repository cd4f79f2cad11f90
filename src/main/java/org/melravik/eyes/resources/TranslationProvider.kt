package org.melravik.eyes.resources

import kotlinx.serialization.Serializable
import org.melravik.eyes.android.App

// A plain class (not a value class) so that the Java serializers can wrap and unwrap it.
@Serializable(with = `TranslationProvider$$serializer`::class)
class TranslationProvider(@JvmField val translations: List<Translation>) {
    override fun equals(other: Any?) = other is TranslationProvider && translations == other.translations
    override fun hashCode() = translations.hashCode()
    override fun toString() = describe(translations)

    companion object {
        /** Wraps the translations that the Java classes keep as a bare list. */
        @Suppress("UNCHECKED_CAST")
        fun of(translations: List<*>?) = translations?.let { TranslationProvider(it as List<Translation>) }

        @JvmStatic
        fun describe(translations: List<*>?) = "TranslationProvider(translations=$translations)"

        @JvmStatic
        @JvmOverloads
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
