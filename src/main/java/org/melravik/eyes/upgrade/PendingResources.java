/*
 * Holds two maps from strings to JsonObject values, images and forms, with value equality and a
 * readable toString. A map that is missing at construction defaults to an empty map. writeSelf
 * leaves an empty map out of the output unless the encoder asks for defaults. An omitted field
 * therefore decodes back to the same empty value.
 */
package org.melravik.eyes.upgrade;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.MapsKt;

import java.util.Map;


import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonObjectSerializer;

@Serializable
public final class PendingResources {

    public static final PendingResources$Companion Companion = new PendingResources$Companion();
    public final Map<String, JsonObject> images;
    public final Map<String, JsonObject> forms;
    /**
     * Index 0 serializes images and index 1 serializes forms; LinkedHashMapSerializer yields
     * LinkedHashMap instances, so decoded maps keep the input's key order.
     */
    public static final KSerializer[] $childSerializers = {new LinkedHashMapSerializer(StringSerializer.INSTANCE, JsonObjectSerializer.INSTANCE), new LinkedHashMapSerializer(StringSerializer.INSTANCE, JsonObjectSerializer.INSTANCE)};

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PendingResources)) {
            return false;
        }
        PendingResources pendingResources = (PendingResources) obj;
        Map map = pendingResources.images;
        return Intrinsics.areEqual(this.images, map) && Intrinsics.areEqual(this.forms, pendingResources.forms);
    }

    @Override
    public final int hashCode() {
        // Combines images times 31 with forms; both maps must be non-null.
        return this.forms.hashCode() + (this.images.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "PendingResources(images=" + this.images + ", forms=" + this.forms + ')';
    }

    public PendingResources(int seen, Map images, Map forms) {
        // One empty map fills whichever field's bit is clear: seen 1 keeps the decoded images and
        // sets forms to empty, while seen 0 makes both empty.
        Map emptyMap = MapsKt.emptyMap();
        if ((seen & 1) == 0) {
            this.images = emptyMap;
        } else {
            this.images = images;
        }
        if ((seen & 2) == 0) {
            this.forms = emptyMap;
        } else {
            this.forms = forms;
        }
    }

    public static final void writeSelf(PendingResources pendingResources, CompositeEncoder compositeEncoder, SerialDescriptor pluginGeneratedSerialDescriptor) {
        KSerializer[] kSerializerArr = $childSerializers;
        // A map equal to the empty default is skipped unless shouldEncodeElementDefault asks for
        // defaults; a non-empty map is always written.
        boolean shouldEncodeElementDefault = compositeEncoder.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 0);
        Map emptyMap = MapsKt.emptyMap();
        if (shouldEncodeElementDefault || !Intrinsics.areEqual(pendingResources.images, emptyMap)) {
            compositeEncoder.encodeSerializableElement(pluginGeneratedSerialDescriptor, 0, kSerializerArr[0], pendingResources.images);
        }
        // Forms at index 1 follows the same rule and is compared against the same empty map.
        if (compositeEncoder.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 1) || !Intrinsics.areEqual(pendingResources.forms, emptyMap)) {
            compositeEncoder.encodeSerializableElement(pluginGeneratedSerialDescriptor, 1, kSerializerArr[1], pendingResources.forms);
        }
    }
}
