/*
 * Holds a map of forms keyed by string, an editing flag, and a copy of the map narrowed to forms
 * whose valid clients include one fixed client name. The mask constructor builds the narrowed map
 * once from unfilteredForms. That map never takes part in equality, hashing, text output or
 * serialization, so two configs with the same source map compare equal.
 */
package org.melravik.eyes.config;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;


import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.StringSerializer;

import org.melravik.eyes.forms.Form;
import org.melravik.eyes.forms.PhotoTrigger;
import org.melravik.eyes.forms.Trigger;

@Serializable
public final class FormsConfig {
    public static final FormsConfig$Companion Companion = new FormsConfig$Companion();
    public static final KSerializer[] $childSerializers = {new LinkedHashMapSerializer(StringSerializer.INSTANCE,
            Form.Companion.serializer()), null};
    /**
     * Keeps every decoded form. It is serialized under the key "forms", not the filtered field of
     * that name.
     */
    public final Map unfilteredForms;
    public final boolean allowEditing;
    /**
     * Insertion order follows the iteration order of unfilteredForms. The no-argument constructor
     * leaves this map empty to match its empty source map.
     */
    public final LinkedHashMap<String, Form> forms;

    /**
     * Whether the gallery offers forms: some form here is triggered by photos.
     */
    public final boolean getEnableInGallery() {
        for (Form form : forms.values()) {
            for (Trigger trigger : form.getTriggers()) {
                if (trigger instanceof PhotoTrigger) return true;
            }
        }
        return false;
    }

    public FormsConfig() {
        Map emptyMap = MapsKt.emptyMap();
        this.unfilteredForms = emptyMap;
        this.allowEditing = false;
        this.forms = new LinkedHashMap<>();
    }

    @Override
    public final String toString() {
        return new StringBuilder("FormsConfig(unfilteredForms=")
                .append(this.unfilteredForms).append(", allowEditing=").append(this.allowEditing).append(')').toString();
    }

    // Used by the generated serializer; the bits of seenFields mark which fields were decoded.
    public FormsConfig(int seenFields, Map unfilteredForms, boolean allowEditing) {
        this.unfilteredForms = (seenFields & 1) == 0 ? MapsKt.emptyMap() : unfilteredForms;
        if ((seenFields & 2) == 0) {
            this.allowEditing = false;
        } else {
            this.allowEditing = allowEditing;
        }
        // Keep only the forms meant for this client
        Map allForms = this.unfilteredForms;
        LinkedHashMap clientForms = new LinkedHashMap<>();
        // Given forms a and b where only a lists the client name, forms ends up holding a alone.
        // An empty source gives an empty map.
        for (Map.Entry entry : (Set<Map.Entry>) allForms.entrySet()) {
            if (((Form) entry.getValue()).getValidClients().contains("Flority")) {
                clientForms.put(entry.getKey(), entry.getValue());
            }
        }
        this.forms = clientForms;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof FormsConfig)) {
            return false;
        } else {
            FormsConfig config = (FormsConfig) o;
            if (!Intrinsics.areEqual(this.unfilteredForms, config.unfilteredForms)) {
                return false;
            } else {
                return this.allowEditing == config.allowEditing;
            }
        }
    }

    @Override
    public final int hashCode() {
        int hash = this.unfilteredForms.hashCode() * 31;
        return Boolean.hashCode(this.allowEditing) + hash;
    }
}
