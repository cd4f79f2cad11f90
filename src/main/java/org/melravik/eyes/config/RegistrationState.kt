/*
 * Registration states, serialized under capitalized names such as "Api" instead of their constant
 * names.
 */
package org.melravik.eyes.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class RegistrationState {
    @SerialName("None") NONE,
    @SerialName("Api") API,
    @SerialName("Invalid") INVALID,
    @SerialName("Messenger") MESSENGER
}
