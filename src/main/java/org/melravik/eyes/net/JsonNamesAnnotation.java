/*
 * Implements the kotlinx JsonNames annotation interface as an ordinary object, so serializer
 * descriptors can attach alternative JSON names to an element. It stores a names array and a
 * classId, and reports JsonNames as its annotation type.
 */
package org.melravik.eyes.net;

import java.util.Arrays;

import kotlinx.serialization.json.JsonNames;

public final class JsonNamesAnnotation  implements JsonNames {

    public final int classId;

    public final String[] names;

    public JsonNamesAnnotation(String[] names, int classId) {
        super();

        this.classId = classId;
        // The array is kept by reference, so later changes to the caller's array show through
        // names().
        this.names = names;
    }

    @Override
    public Class annotationType() {
        return JsonNames.class;
    }

    @Override
    public boolean equals(Object object) {
        if (object instanceof JsonNames) {
            String[] otherNames = ((JsonNames) object).names();

            // Only the names are compared, so two values with different classId are still
            // equal.
            return Arrays.equals(this.names, otherNames);
        } else {
            return false;
        }
    }

    @Override
    public String[] names() {
        return this.names;
    }

    @Override
    public int hashCode() {
        // classId is left out of the hash, in line with equals, which compares only the names.
        // This keeps equal values hashing alike.
        return Arrays.hashCode(this.names) ^ 0x17afccb8;
    }

    @Override
    public String toString() {
        return "@kotlinx.serialization.json.JsonNames(names="
                + Arrays.toString(this.names) + ')';
    }
}
