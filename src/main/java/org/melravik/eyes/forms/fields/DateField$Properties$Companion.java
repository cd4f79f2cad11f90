/*
 * Exposes the single shared DateField$Properties serializer to callers that need a KSerializer.
 */
package org.melravik.eyes.forms.fields;

import kotlinx.serialization.KSerializer;

public final class DateField$Properties$Companion
{
    public final KSerializer serializer()
    {
        return (KSerializer)DateField$Properties$$serializer.INSTANCE;
    }
}
