package org.melravik.eyes.msg

/** What reading a reply file gave, for the user: how it went, what it was, and the details to show. */
class UiResponse(val severity: Severity, val identifier: Identifier, val details: List<Any> = emptyList()) {
    enum class Severity { SUCCESS, INFO, ERROR }

    enum class Identifier {
        WRONGFORMAT,
        REGISTERED_NEW,
        UPDATE_CONFIG,
        UPLOAD_NONE_PENDING,
        UPLOAD_CONFIRMED,
        CLEAR_STATE,
        UNREGISTER_MSG,
        EXPIRED_VERSION,
        UNKNOWN,
    }
}
