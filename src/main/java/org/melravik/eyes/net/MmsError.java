/*
 * A serializable exception that holds a message and an id, and is subclassed by the other error
 * types in this package.
 */
package org.melravik.eyes.net;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.Serializable;

@Serializable
public class MmsError extends Exception {
    public static final MmsError$Companion Companion = new MmsError$Companion();

    public final String message;

    public final String id;

    // Used by the serializer; bits 0 and 1 of seen mark which fields were decoded.
    public MmsError(int seen, String message, String id) {
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, MmsError$$serializer.descriptor);
            throw null;
        } else {
            this.message = message;
            this.id = id;
        }
    }

    public MmsError(String message, String id) {
        // The serializer constructor does not pass the message to Exception, so getMessage reads
        // the field instead. Both constructors then report the same text.
        super(message);

        this.message = message;
        this.id = id;
    }

    @Override
    public final String getMessage() {
        return this.message;
    }
}
