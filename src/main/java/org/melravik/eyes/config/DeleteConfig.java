/*
 * Holds one flag, enableInGallery, which defaults to false both in the no-argument constructor and
 * when decoding omits it. equals compares only that flag, and hashCode is Boolean.hashCode, giving
 * 1231 for true and 1237 for false.
 */
package org.melravik.eyes.config;


import kotlinx.serialization.Serializable;

@Serializable
public final class DeleteConfig {
    public static final DeleteConfig$Companion Companion = new DeleteConfig$Companion();
    public final boolean enableInGallery;

    public DeleteConfig() {
        this.enableInGallery = false;
    }

    @Override
    public final String toString() {
        return new StringBuilder("DeleteConfig(enableInGallery=").append(this.enableInGallery).append(')').toString();
    }

    // Used by the generated serializer; bit 0 of seenFields marks whether enableInGallery was decoded.
    public DeleteConfig(int seenFields, boolean enableInGallery) {
        // A clear bit 0 means the key was absent, so the passed value is ignored and false is
        // kept.
        if ((seenFields & 1) == 0) {
            this.enableInGallery = false;
        } else {
            this.enableInGallery = enableInGallery;
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof DeleteConfig)) {
            return false;
        } else {
            DeleteConfig config = (DeleteConfig) o;
            return this.enableInGallery == config.enableInGallery;
        }
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.enableInGallery);
    }
}
