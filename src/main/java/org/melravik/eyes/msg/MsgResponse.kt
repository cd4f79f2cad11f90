package org.melravik.eyes.msg

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.melravik.eyes.android.AppStorage
import org.melravik.eyes.config.RegistrationState
import org.melravik.eyes.config.RemoteConfig
import org.melravik.eyes.net.MmsError

/**
 * The server's reply, as a file the messenger brings back. Every part is optional; without an
 * interaction mode the registration stays as it is.
 */
@Serializable
class MsgResponse(
    val config: @Serializable(with = RemoteConfigSerializer::class) RemoteConfig? = null,
    @SerialName("confirmed_photos") val confirmedPhotos: List<String>? = null,
    @SerialName("confirmed_forms") val confirmedForms: List<String>? = null,
    @SerialName("clear_pending") val clearPending: String? = null,
    @SerialName("interaction_mode") val interactionMode: RegistrationState = AppStorage.registrationState,
    val error: @Serializable(with = MmsErrorSerializer::class) MmsError? = null,
) {
    companion object
}

@Suppress("UNCHECKED_CAST")
object RemoteConfigSerializer : KSerializer<RemoteConfig> by RemoteConfig.Companion.serializer()

@Suppress("UNCHECKED_CAST")
object MmsErrorSerializer : KSerializer<MmsError> by (MmsError.Companion.serializer() as KSerializer<MmsError>)
