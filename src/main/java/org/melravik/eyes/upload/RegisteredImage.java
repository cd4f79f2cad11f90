/*
 * Holds an image's id and url as an immutable pair, with equality and hashing over both strings,
 * and is serialized through RegisteredImage$$serializer.
 */
package org.melravik.eyes.upload;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.Serializable;

@Serializable
public final class RegisteredImage {
    public static final RegisteredImage$Companion Companion = new RegisteredImage$Companion();
    public final String id;
    public final String url;

    // used by the serializer; seenFields has one bit per decoded element
    public RegisteredImage(int seenFields, String id, String url) {
        // Decoding path: unless the mask has both bits set (3), MissingFieldException is thrown;
        // for example, mask 2 means id was never read.
        if (3 != (seenFields & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 3, RegisteredImage$$serializer.descriptor);
            throw null;
        }
        this.id = id;
        this.url = url;
    }

    public RegisteredImage(String id, String url) {
        super();
        this.id = id;
        this.url = url;
   }
   public String toString() {
    return "RegisteredImage(id=" + this.id + ", url=" + this.url + ")";
}

/**
 * Computes 31 * id hash + url hash, matching equals, which compares the same two fields.
 */
public int hashCode() {
int result = this.id.hashCode();
result = result * 31 + this.url.hashCode();
return result;
}

public boolean equals(Object other) {
if (this == other) {
return true;
}
if (!(other instanceof RegisteredImage)) {
return false;
}
RegisteredImage image = (RegisteredImage) other;
return Intrinsics.areEqual(this.id, image.id) && Intrinsics.areEqual(this.url, image.url);
}


}
