/*
 * Turns a back-end response string into the UiResponse shown to the user and applies its side
 * effects along the way. parseFileResponse decodes the JSON, rejects it early if the app is older
 * than the required version, and then runs the config, confirmed-upload, clear-pending,
 * interaction-mode and error sections in that fixed order. Each section that fires overwrites the
 * same result, so the last one to fire wins. All state is read and written through AppStorage, and
 * the upload session is cleared through UploadSession.reset. parseInteractionUpdate applies a
 * registration-state change and is also usable on its own.
 */
package org.melravik.eyes.msg

import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

import org.melravik.eyes.android.App
import org.melravik.eyes.android.AppStorage
import org.melravik.eyes.android.VersionConfig
import org.melravik.eyes.config.RegistrationState
import org.melravik.eyes.config.RemoteConfig
import org.melravik.eyes.net.AmplifyImpl
import org.melravik.eyes.resources.AppResource
import org.melravik.eyes.resources.CanBeUploadedFilter
import org.melravik.eyes.resources.fromIds
import org.melravik.eyes.resources.images
import org.melravik.eyes.resources.VersionName
import org.melravik.eyes.upload.UploadSession

/**
 * Stateless singleton. All persistent effects go to AppStorage, AmplifyImpl and UploadSession.
 */
object FileParser {

    /**
     * Parses a response sent by the back end.
     *
     * If the response requires a newer app version, an EXPIRED_VERSION response is returned.
     *
     * The config is extracted and stored as the current config.
     *
     * Confirmed photos and forms are deleted from storage and the upload session is reset.
     *
     * If there is a clearPending date matching today's date, the upload session is reset.
     *
     * The interactionMode is applied to the registration state.
     *
     * If an error from MMS is present, it is reported as an UNKNOWN error response.
     *
     * @param content
     * @return The response to show to the user.
     */
    suspend fun parseFileResponse(content: String): UiResponse {
        val json: JsonObject
        val response: MsgResponse
        try {
            // kotlinx serialization errors are subclasses of IllegalArgumentException, so
            // malformed JSON here ends in the WRONGFORMAT return.
            json = App.json.decodeFromString(JsonObject.Companion.serializer(), content)
            // A missing or non-primitive requires_version becomes a VersionName built from the
            // empty string.
            val minimumVersion = VersionName(
                (json["requires_version"] as? JsonPrimitive)?.content ?: ""
            )

            // The version check runs before the full MsgResponse decode, so an outdated app gets
            // EXPIRED_VERSION even when the rest of the body would not decode. The arguments are
            // the required version name followed by the installed one.
            if (VersionConfig.name < minimumVersion) {
                return UiResponse(UiResponse.Severity.ERROR, UiResponse.Identifier.EXPIRED_VERSION, listOf(
                    minimumVersion.name,
                    VersionConfig.name.name)
                )
            }

            response = App.json.decodeFromJsonElement(MsgResponse.Companion.serializer(), json)

        } catch (ex: IllegalArgumentException) {
            ex.printStackTrace()
            return UiResponse(UiResponse.Severity.ERROR, UiResponse.Identifier.WRONGFORMAT)
        }
        // Fallback result, returned unchanged only when none of the sections below fires.
        var result = UiResponse(UiResponse.Severity.ERROR, UiResponse.Identifier.UNKNOWN, listOf("No parseable content found in response"))

        // -------------------------------------------- Config --------------------------------------------------------

        response.config?.let {
            AppStorage.config = it
            result = UiResponse(UiResponse.Severity.SUCCESS, UiResponse.Identifier.UPDATE_CONFIG)
        }

        // -------------------------------------------- Confirmed Uploads --------------------------------------------------------

        if (response.confirmedPhotos != null || response.confirmedForms != null) {

            // Shared empty fallback, so a response that carries only one of the two lists is still
            // processed.
            val identicalList = listOf<String>()
            val confirmedPhotos = response.confirmedPhotos ?: identicalList
            val confirmedForms = response.confirmedForms ?: identicalList

            val uploadSession = AppStorage.uploadSession
            if (uploadSession == null) {
                // Confirmation arrived without a pending upload session
                result = UiResponse(UiResponse.Severity.INFO, UiResponse.Identifier.UPLOAD_NONE_PENDING)
            } else {
                // Deletes every resource whose id was confirmed, forms and photos together, and
                // then clears the upload session.
                if (AppStorage.uploadSession != null) {
                    // remove confirmed forms and photos from storage
                    (confirmedForms + confirmedPhotos).fromIds().forEach { resource: AppResource ->
                        resource.deleteResource()
                    }

                    UploadSession.reset()
                }

                // Counts the images that are still uploadable after the confirmed ones were
                // deleted.
                val before = AppStorage.resources.images.filter(CanBeUploadedFilter.Uploadable).size

                // Arguments in order: confirmed photo count, images among the session's done and
                // queued ids, confirmed form count, remaining uploadable images, and all images
                // minus that uploadable count. The session values come from the reference read
                // before the reset.
                result = UiResponse(UiResponse.Severity.SUCCESS, UiResponse.Identifier.UPLOAD_CONFIRMED,
                    listOf(
                        confirmedPhotos.size,
                        (uploadSession.done + uploadSession.queue).fromIds().images.size,
                        confirmedForms.size,
                        before,
                        AppStorage.resources.images.size - before
                    )
                )
            }
        }

        // -------------------------------------------- Clear Pending --------------------------------------------------------

        response.clearPending?.let { clearPendingString ->
            val current = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()).date

            // clearPending holds a date as year-month-day
            val clearPending = clearPendingString.split("-").map(String::toInt).let {
                // The string must split on "-" into at least three integer parts.
                LocalDate(it[0], it[1], it[2])
            }

            // The reset only happens on the exact local calendar day named by the server. Any
            // other day reports an invalid token.
            if (current != clearPending) {
                result = UiResponse(UiResponse.Severity.ERROR, UiResponse.Identifier.UNKNOWN, listOf("Invalid Reset Token."))
            } else if (AppStorage.uploadSession == null) {
                result = UiResponse(UiResponse.Severity.ERROR, UiResponse.Identifier.UNKNOWN, listOf("There is no Upload pending."))
            } else {
                UploadSession.reset()
                result = UiResponse(UiResponse.Severity.INFO, UiResponse.Identifier.CLEAR_STATE)
            }
        }

        // -------------------------------------------- Interactions Mode --------------------------------------------------------

        parseInteractionUpdate(response.interactionMode)?.let {  result = it }

        // -------------------------------------------- Error --------------------------------------------------------

        if (response.error != null) {
            // Logged to stdout in addition to being returned, so it takes precedence over every
            // earlier result.
            val str = "FileParser: An error was sent from MMS. This is unexpected behaviour via Messenger. Message: " + response.error.message
            println(str)
            result = UiResponse(UiResponse.Severity.ERROR, UiResponse.Identifier.UNKNOWN, listOf(response.error.message))
        }

        // Precedence, from highest to lowest: error, interaction mode, clear pending, confirmed
        // uploads, config.
        return result
    }

    /**
     * Returns null when nothing changed, which lets the caller keep its earlier result.
     */
    suspend fun parseInteractionUpdate(registrationState: RegistrationState): UiResponse? {
        if (AppStorage.registrationState == registrationState) return null
        if (registrationState == RegistrationState.MESSENGER) {
            // Signs out of the Amplify session before the state is switched to MESSENGER.
            AmplifyImpl.signOut()
            AppStorage.registrationState.let {
                AppStorage.registrationState = RegistrationState.MESSENGER
                return UiResponse(UiResponse.Severity.SUCCESS, UiResponse.Identifier.REGISTERED_NEW)
            }
        }
        else {
            // Only NONE also replaces the config with a fresh RemoteConfig. Every other state
            // except MESSENGER is still stored as NONE.
            if (registrationState == RegistrationState.NONE) AppStorage.config = RemoteConfig()
            AppStorage.registrationState = RegistrationState.NONE
            return UiResponse(UiResponse.Severity.INFO, UiResponse.Identifier.UNREGISTER_MSG)
        }
    }
}
