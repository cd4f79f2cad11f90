/*
 * Holds the optional camera options of a photo field. The mask constructor, called from
 * PhotoField$Properties$$serializer, leaves camOptions null unless bit 1 is set. Equality, hashing
 * and toString depend on camOptions alone, so two instances without options are equal and both
 * hash to 0.
 */
package org.melravik.eyes.forms.fields;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.Serializable;

import org.melravik.eyes.launchers.CameraOptions;

@Serializable
public final class PhotoField$Properties {
    public static final PhotoField$Properties$Companion Companion = new PhotoField$Properties$Companion();
    public final CameraOptions camOptions;

    public PhotoField$Properties(int seen, CameraOptions cameraOptions) {
        if ((seen & 1) == 0) {
            this.camOptions = null;
        } else {
            this.camOptions = cameraOptions;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PhotoField$Properties)) {
            return false;
        }
        return Intrinsics.areEqual(this.camOptions, ((PhotoField$Properties) obj).camOptions);
    }

    @Override
    public final int hashCode() {
        CameraOptions cameraOptions = this.camOptions;
        return cameraOptions == null ? 0 : cameraOptions.hashCode();
    }

    @Override
    public final String toString() {
        return "Properties(camOptions=" + this.camOptions + ")";
    }
}
