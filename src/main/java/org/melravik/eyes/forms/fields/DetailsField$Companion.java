/*
 * Hands callers the single shared DetailsField serializer instance as a KSerializer.
 */
package org.melravik.eyes.forms.fields;

import kotlinx.serialization.KSerializer;

public final class DetailsField$Companion
{
    public final KSerializer<DetailsField> serializer()
    {
        return (KSerializer)DetailsField$$serializer.INSTANCE;
    }
}
