/*
 * Immutable record of an id, a name and a list of organizations, with value equality over all
 * three fields and a serialized form handled by Project$$serializer. The four-argument constructor
 * is the decoding path and demands all three fields. The no-argument constructor builds a
 * placeholder with an empty organization list. writeSelf emits the fields in descriptor order.
 */
package org.melravik.eyes.resources;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlin.collections.EmptyList;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class Project {

    public static final Project$Companion Companion = new Project$Companion();
    public final String id;
    public final String name;
    public final List organizations;
    /**
     * Only organizations needs an explicit serializer, a list serializer of strings; the two
     * null slots are the string fields.
     */
    public static final KSerializer[] $childSerializers = {null, null, new ArrayListSerializer(StringSerializer.INSTANCE)};

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Project)) {
            return false;
        }
        Project project = (Project) obj;
        String str = project.id;
        return Intrinsics.areEqual(this.id, str) && Intrinsics.areEqual(this.name, project.name) && Intrinsics.areEqual(this.organizations, project.organizations);
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31-multiplier combination, ((id * 31) + name) * 31 + organizations; all
        // three fields must be non-null for this to succeed.
        return this.organizations.hashCode() + ((this.id.hashCode() * 31) + (this.name).hashCode()) * 31;
    }

    @Override
    public final String toString() {
        // Only the name is returned, so two projects with the same name but different ids print
        // alike.
        return this.name;
    }

    public Project(int seen, String id, String name, List organizations) {
        // 7 covers the three low bits, one per field; if any bit is clear,
        // throwMissingFieldException throws, and the throw null after it is never reached.
        if ((seen & 7) != 7) {
            PluginExceptionsKt.throwMissingFieldException(seen, 7, Project$$serializer.descriptor);
            throw null;
        }
        this.id = id;
        this.name = name;
        this.organizations = organizations;
    }

    public Project() {
        EmptyList emptyList = EmptyList.INSTANCE;
        this.id = "n/a";
        this.name = "undefined";
        this.organizations = emptyList;
    }

    public static final void writeSelf(Project project, CompositeEncoder compositeEncoder, SerialDescriptor pluginGeneratedSerialDescriptor) {
        KSerializer[] kSerializerArr = $childSerializers;
        // Indices 0, 1 and 2 must match the descriptor's addElement order; every element is
        // written because none of them is optional.
        compositeEncoder.encodeStringElement(pluginGeneratedSerialDescriptor, 0, project.id);
        compositeEncoder.encodeStringElement(pluginGeneratedSerialDescriptor, 1, project.name);
        compositeEncoder.encodeSerializableElement(pluginGeneratedSerialDescriptor, 2, kSerializerArr[2], project.organizations);
    }
}
