/*
 * Exposes the generated MultiLineField serializer through serializer().
 */
package org.melravik.eyes.forms.fields;

public final class MultiLineField$Companion {
    public final kotlinx.serialization.KSerializer serializer() {
        return org.melravik.eyes.forms.fields.MultiLineField$$serializer.INSTANCE;
    }
}
