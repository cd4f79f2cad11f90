package org.melravik.eyes.upgrade;

import com.linecorp.abc.sharedstorage.SharedStorage;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Holds the app version recorded before the current run.
 */
public abstract class UpgradeAssistant {
    public static int previousVersion;

    static {
        // Reading a SharedStorage field makes sure that class is initialized before loading.
        AtomicBoolean commitEditorSynchronously = SharedStorage.commitEditorSynchronously;
        // Defaults to -1 when no previous version is stored under "previous_version".
        previousVersion = SharedStorage.load("previous_version", -1);
    }
}
