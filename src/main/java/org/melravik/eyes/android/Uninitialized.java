/*
 * Holds static default values for app data, remote config, local preferences, registration state
 * and the upload session. Each is built once, when the class is first loaded, and the same
 * instances are then shared by every reader.
 */
package org.melravik.eyes.android;

import java.util.ArrayList;

import kotlin.collections.EmptyList;

import org.melravik.eyes.config.LocalPreferences;
import org.melravik.eyes.config.RegistrationState;
import org.melravik.eyes.config.RemoteConfig;
import org.melravik.eyes.upload.UploadSession;

public final class Uninitialized {
    public static final EmptyList appData = EmptyList.INSTANCE;

    public static final RemoteConfig config = new RemoteConfig();

    /**
     * The three arguments are positional, and their meaning is defined inside LocalPreferences.
     */
    public static final LocalPreferences preferences = new LocalPreferences(true, null, false);

    public static final RegistrationState registrationState = RegistrationState.NONE;

    public static final UploadSession uploadSession = new UploadSession(new ArrayList());
}
