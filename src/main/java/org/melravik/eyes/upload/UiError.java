package org.melravik.eyes.upload;

/**
 * Marker for errors that are reported to the UI.
 */
public interface UiError {
}
