/*
 * An MmsError that names a missing file and has an empty id; equality, hashing and toString use
 * only that file name.
 */
package org.melravik.eyes.net;

import kotlin.jvm.internal.Intrinsics;

public final class FileNotFoundError extends MmsError {
    public final String file;

    public FileNotFoundError(String file) {
        // For the file a.txt the message reads "The file a.txt was not found".
        super("The file " + file + " was not found", "");
        this.file = file;
    }

    @Override
    public String toString() {
        return "FileNotFoundError(file=" + this.file + ')';
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof FileNotFoundError)) {
            return false;
        } else {
            FileNotFoundError other = (FileNotFoundError) object;
            return Intrinsics.areEqual(this.file, other.file);
        }
    }

    @Override
    public int hashCode() {
        // A null file throws here, while equals still handles it.
        return this.file.hashCode();
    }
}
