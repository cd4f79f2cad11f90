/*
 * Describes a gallery launcher read from serialized config: the serial name "Gallery" tags it
 * among launchers, and each JSON key maps onto a ComponentLauncher property, with icon defaulting
 * to PhotoLibrary and options required.
 */
package org.melravik.eyes.launchers

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.melravik.eyes.resources.Icons
import org.melravik.eyes.resources.TranslationProvider

@Serializable
@SerialName("Gallery")
data class GalleryLauncher(
    @SerialName("title")
    override val titleDefault: String,
    @SerialName("title_i18n")
    val titleI18n: TranslationProvider? = null,
    @SerialName("color")
    override val color: String? = null,
    @SerialName("icon")
    override val icon: Icons = Icons.PhotoLibrary,
    @SerialName("about")
    override val aboutDefault: String? = null,
    @SerialName("about_i18n")
    val aboutI18n: TranslationProvider? = null,
    @SerialName("options")
    val options: ComponentOptions
) : ComponentLauncher {
    /**
     * Both translation getters read the optional providers, giving null when the matching _i18n
     * key is absent.
     */
    override val titleTranslations get() = titleI18n?.translations
    override val aboutTranslations get() = aboutI18n?.translations
}
