package org.melravik.eyes.android.startup

/** How fetching the session and config after a login goes; it travels with an error message. */
enum class SetupControlData { INPROGRESS, COMPLETE, ERROR }
