/*
 * Defines the "Forms" launcher read from config JSON, together with its options. navigate opens
 * the forms screen and passes the options' attach_to id as the attachmentOwner argument, so an
 * absent attach_to sends null.
 */
package org.melravik.eyes.launchers

import androidx.core.os.bundleOf
import androidx.navigation.NavController
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.melravik.eyes.android.R
import org.melravik.eyes.resources.Icons
import org.melravik.eyes.resources.TranslationProvider

/** Which resource's forms the form list shows; null shows the manual forms. */
@Serializable
@SerialName("Forms")
data class FormsOptions(@SerialName("attach_to") val attachTo: String? = null) : ComponentOptions

/** Opens the form list, for the forms of a resource or the manual ones. */
@Serializable
@SerialName("Forms")
data class FormsLauncher(
    val options: FormsOptions = FormsOptions(),
    @SerialName("title") override val titleDefault: String = "Forms",
    @SerialName("title_i18n") val titleI18n: TranslationProvider? = null,
    @SerialName("color") override val color: String? = null,
    @SerialName("icon") override val icon: Icons = Icons.Forms,
    @SerialName("about") override val aboutDefault: String? = null,
    @SerialName("about_i18n") val aboutI18n: TranslationProvider? = null,
) : ComponentLauncher {
    /**
     * Null when title_i18n is absent. When the JSON has no title at all, titleDefault is "Forms".
     */
    override val titleTranslations get() = titleI18n?.translations
    override val aboutTranslations get() = aboutI18n?.translations

    /**
     * The bundle always carries the attachmentOwner key; its value is null when attach_to was not
     * set.
     */
    fun navigate(navController: NavController) =
        navController.navigate(R.id.formsActivity, bundleOf("attachmentOwner" to options.attachTo))
}
