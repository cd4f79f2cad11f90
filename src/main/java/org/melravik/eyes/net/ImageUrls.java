/*
 * Holds an id and an S3 URL string that the generated serializer builds from decoded input. The
 * constructor takes the serializer's field mask and refuses to build an object with a missing
 * field. Equality, hashing and toString cover both fields.
 */
package org.melravik.eyes.net;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.Serializable;

@Serializable
public final class ImageUrls {
    public static final ImageUrls$Companion Companion = new ImageUrls$Companion();
    public final String id;
    public final String s3Url;

    // Used by the serializer; bits 0 and 1 of seen mark which fields were decoded.
    public ImageUrls(int seen, String id, String s3Url) {
        // seen & 3 keeps only the two field bits. For example, seen 2 (only s3Url read) gives 2,
        // not 3, so the missing-field exception is raised.
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, ImageUrls$$serializer.descriptor);
            // throwMissingFieldException never returns, and this throw only ends the branch for
            // the compiler.
            throw null;
        } else {
            this.id = id;
            this.s3Url = s3Url;
        }
    }

    @Override
    public String toString() {
        return "ImageUrls(id=" + this.id + ", s3Url=" + this.s3Url + ')';
    }

    @Override
    public int hashCode() {
        // hashCode is called on both fields, so a null field throws here.
        int result = this.id.hashCode();
        result = result * 31 + this.s3Url.hashCode();
        return result;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof ImageUrls)) {
            return false;
        } else {
            ImageUrls other = (ImageUrls) object;
            if (!Intrinsics.areEqual(this.id, other.id)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.s3Url, other.s3Url);
            }
        }
    }
}
