/*
 * Wraps the app's server calls in suspend methods that turn I/O failures and HTTP error statuses
 * into response objects that carry an error, rather than exceptions. Each JSON call posts to
 * baseUrl with auth headers and turns on expectSuccess, so a non-2xx status throws
 * ResponseException. That exception is mapped by status: 403 gives AuthError, 426 gives
 * ExpiredVersionError, 5xx gives InternalServerError, and anything else gives the server's own
 * error or MmsError. uploadS3 instead PUTs a local file's bytes to a caller-given URL and judges
 * the status itself. checkSessionAndFetchConfig builds on retrieveConfig to replace the stored
 * config and mark a rejected login invalid.
 */
package org.melravik.eyes.net

import com.suparnatural.core.fs.FileSystem
import com.suparnatural.core.fs.FileType
import io.ktor.client.HttpClient
import io.ktor.client.call.NoTransformationFoundException
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import io.ktor.client.plugins.expectSuccess
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.contentType
import java.io.Closeable
import java.io.File
import java.io.IOException
import org.melravik.eyes.android.AppStorage
import org.melravik.eyes.android.VersionConfig
import org.melravik.eyes.config.RegistrationState
import org.melravik.eyes.forms.FormDraft
import org.melravik.eyes.resources.ImageMetadata

/**
 * Owns a single HttpClient for its lifetime; callers must call close() when done so the client is
 * released.
 */
@Suppress("unused")
class NetworkApi: Closeable {
    companion object {
        /** Where the app's server is; a setting, so that a run can point the app at another host. */
        @JvmStatic
        var baseUrl = "https://api.uploads.example"
    }

    /**
     * Public so callers can reach the configured client; it is set once in init and closed by
     * close().
     */
    val client: HttpClient

    init {
        client = HttpClient {
            // Off by default, so responses do not throw; the JSON calls switch it on per request,
            // while uploadS3 leaves it off and checks the status code itself.
            expectSuccess = false
            // Registers App.json so request objects serialize and response bodies decode with
            // body<T>().
            InstallJsonNegotiation(this)
        }
    }

    suspend fun requestUpload(files: List<ImageMetadata>): UploadRequestResponse {
        // When the app version is marked expired, returns an error built from stored warnings
        // without contacting the server.
        if (AppStorage.config.compatibility.isExpired()) {
            return UploadRequestResponse(ExpiredVersionError.fromWarnings())
        }

        val request = UploadRequest(files)
        return try {
            val response = client.post("$baseUrl/media/request_upload") {
                // Makes any non-2xx status throw ResponseException, which the second catch turns
                // into an error value.
                expectSuccess = true
                auth()
                contentType(ContentType.Application.Json)
                setBody(request)
            }
            response.body<UploadRequestResponse>()
        } catch (e: IOException) {
            UploadRequestResponse(NetworkError())
        } catch (e: ResponseException) {
            e.printStackTrace()
            // Starts as the status phrase, e.g. "Forbidden" for 403. It is replaced by the
            // server's error message when one decodes, or by the raw body text otherwise.
            var text = e.response.status.description
            var response: MmsResponse?
            var errorId: String
            try {
                // NOTE: this will break if a key goes missing
                response = e.response.body<UploadRequestResponse>()
                // Blank when the decoded body has no error object.
                errorId = response.error?.id ?: ""
                if (response.error?.message.isNullOrEmpty().not()) {
                    text = response.error!!.message
                }
            } catch (ex: NoTransformationFoundException) {
                val temp = e.response.bodyAsText()
                if (temp.isNotEmpty()) text = temp
                response = null
                errorId = ""
            }

            UploadRequestResponse(
                when(e.response.status.value) {
                    403 -> AuthError(text, errorId)
                    426 -> ExpiredVersionError(e.response.headers["Requires-Version"] ?: "", VersionConfig.name.name)
                    in 500..599 -> InternalServerError(text, errorId)
                    else -> response?.error ?: MmsError(text, errorId)
                }
            )
        }
    }

    /**
     * Same expiry check, request and error mapping as requestUpload, for the confirm endpoint.
     */
    suspend fun confirmUpload(mediaSessionId: String, successfulFilenames: List<String>): UploadConfirmationResponse {
        if (AppStorage.config.compatibility.isExpired()) {
            return UploadConfirmationResponse(ExpiredVersionError.fromWarnings())
        }

        // Copies the names into a new ArrayList, so later changes to the caller's list do not
        // reach the request.
        val request = UploadConfirmation(mediaSessionId, ArrayList(successfulFilenames))
        return try {
            val response = client.post("$baseUrl/media/confirm_upload") {
                expectSuccess = true
                auth()
                contentType(ContentType.Application.Json)
                setBody(request)
            }
            response.body<UploadConfirmationResponse>()
        } catch (e: IOException) {
            UploadConfirmationResponse(NetworkError())
        } catch (e: ResponseException) {
            e.printStackTrace()
            var text = e.response.status.description
            var response: MmsResponse?
            var errorId: String
            try {
                // NOTE: this will break if a key goes missing
                response = e.response.body<UploadConfirmationResponse>()
                errorId = response.error?.id ?: ""
                if (response.error?.message.isNullOrEmpty().not()) {
                    text = response.error!!.message
                }
            } catch (ex: NoTransformationFoundException) {
                val temp = e.response.bodyAsText()
                if (temp.isNotEmpty()) text = temp
                response = null
                errorId = ""
            }

            UploadConfirmationResponse(
                when(e.response.status.value) {
                    403 -> AuthError(text, errorId)
                    426 -> ExpiredVersionError(e.response.headers["Requires-Version"] ?: "", VersionConfig.name.name)
                    in 500..599 -> InternalServerError(text, errorId)
                    else -> response?.error ?: MmsError(text, errorId)
                }
            )
        }
    }

    /**
     * Sends no auth or version headers and skips the expiry check, because the URL is supplied by
     * the caller rather than built from baseUrl. The last field is 0 when no response arrived and
     * 2 when one did.
     */
    suspend fun uploadS3(url: String, path: String): UploadS3Response {
        val file = File(path).canonicalFile
        // A missing path and a non-regular entry such as a directory both give FileNotFoundError.
        // Existence is checked on the canonical file, and the type is checked on the path as
        // given.
        return if (!file.exists() || FileSystem.stat(path).type != FileType.Regular) {
            // since the file could be both missing AND the wrong type,
            // let's treat it as missing
            UploadS3Response(false, FileNotFoundError(path), 0)
        } else {
            val response: HttpResponse
            try {
                response = client.put(url) {
                    // Reads the whole file into memory before sending.
                    setBody(file.readBytes())
                    expectSuccess = false
                }

                // Only exactly 200 counts as success; 201 or 204 give false with a null error.
                if (response.status.value == 200) {
                    UploadS3Response(true, null, 2)
                } else {
                    UploadS3Response(false, null, 2)
                }
            } catch (e: IOException) {
                UploadS3Response(false, NetworkError(), 0)
            }
        }
    }

    /**
     * Same pattern as requestUpload, posting form drafts to the forms endpoint.
     */
    suspend fun uploadForms(forms: List<FormDraft>): UploadFormsResponse {
        if (AppStorage.config.compatibility.isExpired()) {
            return UploadFormsResponse(ExpiredVersionError.fromWarnings())
        }

        val request = UploadFormsRequest(forms)
        return try {
            val response = client.post("$baseUrl/forms/upload") {
                expectSuccess = true
                auth()
                contentType(ContentType.Application.Json)
                setBody(request)
            }
            response.body<UploadFormsResponse>()
        } catch (e: IOException) {
            UploadFormsResponse(NetworkError())
        } catch (e: ResponseException) {
            e.printStackTrace()
            var text = e.response.status.description
            var response: MmsResponse?
            var errorId: String
            try {
                // NOTE: this will break if a key goes missing
                response = e.response.body<UploadFormsResponse>()
                errorId = response.error?.id ?: ""
                if (response.error?.message.isNullOrEmpty().not()) {
                    text = response.error!!.message
                }
            } catch (ex: NoTransformationFoundException) {
                val temp = e.response.bodyAsText()
                if (temp.isNotEmpty()) text = temp
                response = null
                errorId = ""
            }

            UploadFormsResponse(
                when(e.response.status.value) {
                    403 -> AuthError(text, errorId)
                    426 -> ExpiredVersionError(e.response.headers["Requires-Version"] ?: "", VersionConfig.name.name)
                    in 500..599 -> InternalServerError(text, errorId)
                    else -> response?.error ?: MmsError(text, errorId)
                }
            )
        }
    }

    /**
     * Has no expiry check, so it still reaches the server when the version is marked expired; that
     * server can answer 426 with the required version.
     */
    suspend fun retrieveConfig(): SessionInformation {
        val request = TokenInformationRequest()
        return try {
            val response = client.post("$baseUrl/config") {
                expectSuccess = true
                auth()
                contentType(ContentType.Application.Json)
                setBody(request)
            }
            response.body<SessionInformation>()
        } catch (e: IOException) {
            SessionInformation(NetworkError())
        } catch (e: ResponseException) {
            e.printStackTrace()
            var text = e.response.status.description
            var response: MmsResponse?
            var errorId: String
            try {
                // NOTE: this will break if a key goes missing
                response = e.response.body<SessionInformation>()
                errorId = response.error?.id ?: ""
                if (response.error?.message.isNullOrEmpty().not()) {
                    text = response.error!!.message
                }
            } catch (ex: NoTransformationFoundException) {
                val temp = e.response.bodyAsText()
                if (temp.isNotEmpty()) text = temp
                response = null
                errorId = ""
            }

            SessionInformation(
                when(e.response.status.value) {
                    403 -> AuthError(text, errorId)
                    426 -> ExpiredVersionError(e.response.headers["Requires-Version"] ?: "", VersionConfig.name.name)
                    in 500..599 -> InternalServerError(text, errorId)
                    else -> response?.error ?: MmsError(text, errorId)
                }
            )
        }
    }

    /**
     * Same error mapping as the other JSON calls, but sends an empty body with a JSON content
     * type.
     */
    suspend fun whoAmI(): UserInformationResponse {
        return try {
            val response = client.post("$baseUrl/whoami") {
                expectSuccess = true
                auth()
                contentType(ContentType.Application.Json)
                setBody("")
            }
            response.body<UserInformationResponse>()
        } catch (e: IOException) {
            UserInformationResponse(NetworkError())
        } catch (e: ResponseException) {
            e.printStackTrace()
            var text = e.response.status.description
            var response: MmsResponse?
            var errorId: String
            try {
                // NOTE: this will break if a key goes missing
                response = e.response.body<UserInformationResponse>()
                errorId = response.error?.id ?: ""
                if (response.error?.message.isNullOrEmpty().not()) {
                    text = response.error!!.message
                }
            } catch (ex: NoTransformationFoundException) {
                val temp = e.response.bodyAsText()
                if (temp.isNotEmpty()) text = temp
                response = null
                errorId = ""
            }

            UserInformationResponse(
                when(e.response.status.value) {
                    403 -> AuthError(text, errorId)
                    426 -> ExpiredVersionError(e.response.headers["Requires-Version"] ?: "", VersionConfig.name.name)
                    in 500..599 -> InternalServerError(text, errorId)
                    else -> response?.error ?: MmsError(text, errorId)
                }
            )
        }
    }

    /**
     * Sets the "Authorization" header to the raw access token, without a "Bearer " prefix,
     * and adds the "App-Version" header.
     */
    private suspend fun HttpRequestBuilder.auth() {
        // Called for every request, so each call waits on this suspend token lookup. The token
        // goes into the header exactly as returned.
        header(HttpHeaders.Authorization, AmplifyImpl.getAccessToken())
        header("App-Version", VersionConfig.name.name)
    }

    /**
     * Closes the shared client; this instance should not be used afterwards.
     */
    override fun close() {
        client.close()
    }
}

/**
 * Checks the session with the server and stores the config it sends. Returns false only when the
 * server rejects the token, which marks a valid login invalid; other failures are left to the
 * requests that follow.
 */
suspend fun NetworkApi.checkSessionAndFetchConfig(): Boolean {
    // Never throws for I/O or HTTP failures; those arrive as info.error.
    val info = retrieveConfig()
    // Any config received replaces the stored one and returns true, even if an error field is also
    // set.
    info.config?.let {
        AppStorage.config = it
        return true
    }
    // Network errors, 5xx, 426 and other non-auth failures still return true.
    if (info.error !is AuthError) return true
    // Only the API state moves to INVALID; any other state is left as it is, but false is still
    // returned.
    if (AppStorage.registrationState == RegistrationState.API) AppStorage.registrationState = RegistrationState.INVALID
    return false
}
