/*
 * Tags an MmsError with its own type, passing message and id through unchanged.
 */
package org.melravik.eyes.net;

public final class InternalServerError extends MmsError {
    public InternalServerError(String message, String id) {
        super(message, id);
    }
}
