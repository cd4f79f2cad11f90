package org.melravik.eyes.net;

/**
 * An MmsError with an empty message and an empty id, told apart only by its type.
 */
public final class NetworkError extends MmsError {
    public NetworkError() {
        super("", "");
    }
}
