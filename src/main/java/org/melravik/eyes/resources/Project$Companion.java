/*
 * Returns the shared Project$$serializer instance as Project's typed serializer.
 */
package org.melravik.eyes.resources;

import kotlinx.serialization.KSerializer;

public final class Project$Companion {
    public final KSerializer<Project> serializer() {
        return Project$$serializer.INSTANCE;
    }
}
