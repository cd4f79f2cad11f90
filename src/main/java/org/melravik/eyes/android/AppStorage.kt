/*
 * Holds the app's persisted state as properties: registration state, remote config, resources,
 * local preferences and upload session. Each property loads from SharedStorage on first read and
 * writes back on every set. Each backing field starts as a sentinel from Uninitialized and is
 * compared by identity, so the stored value is decoded at most once unless it is set. The setters
 * for registration, config and resources send broadcasts through Broadcasts after saving, so
 * Broadcasts.appContext must be set before any of them run. Setting registration also rewrites
 * preferences and resets UploadSession.
 */
package org.melravik.eyes.android

import com.linecorp.abc.sharedstorage.SharedStorage
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import org.melravik.eyes.config.LocalPreferences
import org.melravik.eyes.config.RegistrationState
import org.melravik.eyes.config.RemoteConfig
import org.melravik.eyes.resources.AppResource
import org.melravik.eyes.resources.AttachmentType
import org.melravik.eyes.resources.Resources
import org.melravik.eyes.upload.UploadSession

// Each value is read from storage on first access; the Uninitialized values mark "not loaded yet".
object AppStorage {
    @JvmStatic
    var registrationState: RegistrationState = Uninitialized.registrationState
        get() {
            if (field === Uninitialized.registrationState) {
                // With nothing stored the state is NONE; a stored name that matches no constant
                // makes valueOf throw.
                field = RegistrationState.valueOf(SharedStorage.load("registration_state", "NONE"))
            }
            return field
        }
        set(value) {
            // The new name is persisted before the field and the other state below change.
            SharedStorage.save(value.name, "registration_state")
            field = value
            UploadSession.reset()
            // Changing registration resets the upload session and sets justLoggedIn only when the
            // state is API.
            preferences = preferences.copy(justLoggedIn = value == RegistrationState.API)
            Broadcasts.notifyRegistrationUpdated()
        }
    @JvmStatic
    var config: RemoteConfig = Uninitialized.config
        get() {
            if (field === Uninitialized.config) {
                // With nothing stored, an empty JSON object is decoded, so the result is built
                // from RemoteConfig's property defaults.
                field = App.json.decodeFromString(RemoteConfig.Companion.serializer(), SharedStorage.load("remote_config", "{}"))
            }
            return field
        }
        set(value) {
            SharedStorage.save(App.json.encodeToString(RemoteConfig.Companion.serializer(), value), "remote_config")
            // The value is saved even when unchanged, but listeners are notified and justLoggedIn
            // is cleared only on a real change.
            if (field == value) {
                return
            }
            field = value
            preferences = preferences.copy(justLoggedIn = false)
            Broadcasts.notifyConfigUpdated()
        }
    /**
     * Every set replaces the whole list, saves it as one JSON array under "app_data" and
     * broadcasts, so changes are made by assigning a new list.
     */
    private var mResources: List<AppResource> = Uninitialized.appData
        get() {
            if (field === Uninitialized.appData) {
                field = App.json.decodeFromString(
                    ListSerializer(PolymorphicSerializer(AppResource::class)),
                    SharedStorage.load("app_data", "[]"))
            }
            return field
        }
        set(value) {
            SharedStorage.save(
                App.json.encodeToString(ListSerializer(PolymorphicSerializer(AppResource::class)), value),
                "app_data")
            field = value
            Broadcasts.notifyResourcesUpdated()
        }
    @JvmStatic
    val resources get() = Resources(mResources)

    /** The stored resources as a plain list, for the Java callers. */
    @JvmStatic
    fun getResourceList(): List<AppResource> = mResources

    fun removeFromStorage(id: String) {
        // Drops every entry with that id; an unknown id still rewrites storage and sends the
        // broadcast.
        mResources = mResources.filter { it.id != id }
    }
    fun saveToStorage(resource: AppResource) {
        // Replaces any entry with the same id and moves the resource to the end: saving b2 with
        // b's id into [a, b, c] gives [a, c, b2].
        mResources = mResources.filter { it.id != resource.id } + resource
        if (resource.type == AttachmentType.ATTACHMENT) {
            // Uses a fresh snapshot that already holds the new resource; if no resource matches
            // attachmentOwner, nothing is attached.
            resources
                .get(resource.attachmentOwner)
                ?.attachResource(resource.id)
        }
    }

    @JvmStatic
    var preferences: LocalPreferences = Uninitialized.preferences
        get() {
            if (field === Uninitialized.preferences) {
                field = App.json.decodeFromString(LocalPreferences.serializer(), SharedStorage.load("local_preferences", "{}"))
            }
            return field
        }
        set(value) {
            // Unlike the registration, config and resource setters, this one sends no broadcast.
            SharedStorage.save(App.json.encodeToString(LocalPreferences.serializer(), value), "local_preferences")
            field = value
        }
    @JvmStatic
    var uploadSession: UploadSession? = Uninitialized.uploadSession
        get() {
            if (field === Uninitialized.uploadSession) {
                // With nothing stored, the JSON literal null decodes to a null session.
                field = App.json.decodeFromString(UploadSession.serializer().nullable, SharedStorage.load("upload_session", "null"))
            }
            return field
        }

    @JvmStatic
    val tags get() = config.tagConfig.tags

    /** The device's file system, for reading the photo files. */
    val fs: okio.FileSystem = okio.FileSystem.SYSTEM
}
