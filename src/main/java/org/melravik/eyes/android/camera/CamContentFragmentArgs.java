/*
 * Holds six arguments for a camera content screen and rebuilds them from a navigation Bundle.
 * fromBundle checks each snake_case key, such as attach_to or force_tag, and uses a fixed default
 * when the key is absent. It then passes the six values to the constructor. toString and hashCode
 * cover all six fields.
 */
package org.melravik.eyes.android.camera;

import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.Arrays;

public final class CamContentFragmentArgs implements NavArgs {
    public final float accuracy;
    public final String attachTo;
    public final int collectionSize;
    public final boolean dualShutter;
    public final String[] tags;
    public final boolean forceTag;

    public CamContentFragmentArgs(float accuracy, String attachTo, int collectionSize, boolean dualShutter, String[] tags, boolean forceTag) {
        this.accuracy = accuracy;
        this.attachTo = attachTo;
        this.collectionSize = collectionSize;
        this.dualShutter = dualShutter;
        this.tags = tags;
        this.forceTag = forceTag;
    }

    public String toString() {
        return "CamContentFragmentArgs(accuracy=" + this.accuracy + ", " +
                "attachTo=" + this.attachTo + ", collectionSize=" + this.collectionSize + ", dualShutter=" + this.dualShutter +
                ", " + "tags=" + Arrays.toString(this.tags) + ", forceTag=" + this.forceTag + ')';
    }

    public int hashCode() {
        // Starts from the accuracy hash and folds in each later field with multiplier 31, where a
        // null attachTo or null tags contributes 0.
        int result = Float.hashCode(this.accuracy);
        result = 31 * result + (this.attachTo == null ? 0 : this.attachTo.hashCode());
        result = 31 * result + Integer.hashCode(this.collectionSize);
        result = 31 * result + Boolean.hashCode(this.dualShutter);
        // Arrays.hashCode hashes the array by its contents, element by element, rather than by
        // identity.
        result = 31 * result + (this.tags == null ? 0 : Arrays.hashCode(this.tags));
        result = 31 * result + Boolean.hashCode(this.forceTag);
        return result;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CamContentFragmentArgs)) {
            return false;
        } else {
            CamContentFragmentArgs that = (CamContentFragmentArgs)other;
            // Float.compare is used instead of == so that NaN matches NaN and 0.0 differs from
            // -0.0, which agrees with Float.hashCode.
            if (Float.compare(this.accuracy, that.accuracy) != 0) {
                return false;
            } else if (!Intrinsics.areEqual(this.attachTo, that.attachTo)) {
                return false;
            } else if (this.collectionSize != that.collectionSize) {
                return false;
            } else if (this.dualShutter != that.dualShutter) {
                return false;
            } else if (!Intrinsics.areEqual(this.tags, that.tags)) {
                return false;
            } else {
                return this.forceTag == that.forceTag;
            }
        }
    }

    public static final CamContentFragmentArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // Sets this class's loader on the bundle before any read so that unparcelling the bundle
        // has a loader to use.
        bundle.setClassLoader(CamContentFragmentArgs.class.getClassLoader());
        String attachTo;
        int collection_size;
        boolean dual_shutter;
        float accuracy;
        String[] tags;
        boolean force_tag;
        // containsKey is checked first because getFloat alone returns 0.0F for a missing key,
        // whereas the default here is -1.0F.
        if (bundle.containsKey("accuracy")) {
            accuracy = bundle.getFloat("accuracy");
        } else {
            accuracy = -1.0F;
        }

        // An absent attach_to key stays null.
        if (bundle.containsKey("attach_to")) {
            attachTo = bundle.getString("attach_to");
        } else {
            attachTo = null;
        }

        // An absent collection_size gives 0 and an absent dual_shutter gives false, which are the
        // same values the plain getters would return.
        if (bundle.containsKey("collection_size")) {
            collection_size = bundle.getInt("collection_size");
        } else {
            collection_size = 0;
        }

        if (bundle.containsKey("dual_shutter")) {
            dual_shutter = bundle.getBoolean("dual_shutter");
        } else {
            dual_shutter = false;
        }

        // getStringArray returns null when the stored value is not a String array, so tags can be
        // null even when the key is present.
        if (bundle.containsKey("tags")) {
            tags = bundle.getStringArray("tags");
        } else {
            tags = null;
        }

        if (bundle.containsKey("force_tag")) {
            force_tag = bundle.getBoolean("force_tag");
        } else {
            force_tag = false;
        }

        // Example: a bundle holding only accuracy=2.5 yields accuracy 2.5, attachTo null,
        // collectionSize 0, dualShutter false, tags null and forceTag false.
        return new CamContentFragmentArgs(accuracy, attachTo, collection_size, dual_shutter, tags, force_tag);
    }
}
