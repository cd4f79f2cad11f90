/*
 * Locates the folder for packaged upload files and measures resources stored on disk. The packages
 * folder under the cache directory is resolved once, when the class is first used. getZipPath
 * builds file paths inside that folder from an id. getResourceSize walks a resource and its
 * attachments recursively and adds up each file's reported size.
 */
package org.melravik.eyes.upload;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

import com.suparnatural.core.fs.Path;

import com.suparnatural.core.fs.FileSystem;

import java.io.File;

import org.melravik.eyes.resources.AppResource;
import org.melravik.eyes.resources.FileAppResource;
import org.melravik.eyes.resources.ImageMetadata;

public abstract class MsgPackageFiles {
    public static final Path zipDir;

    // zipDir is the "packages" folder inside the app's cache directory
    static {
        // Any failure here, including a checked IOException from getCanonicalFile, fails class
        // initialization, and every later use of MsgPackageFiles then fails too.
        try {
            // Reads the Android Context held by FileSystem; a null context fails here with an
            // exception that names the expression.
            Object context = FileSystem.context.get();
            Intrinsics.checkNotNullExpressionValue(context, "context.get()");
            String cachePath = ((Context) context).getCacheDir().getAbsolutePath();

            Intrinsics.checkNotNullExpressionValue(cachePath, "context.get().cacheDir.absolutePath");
            // Canonicalising resolves symbolic links and relative parts, so zipDir is an absolute,
            // normalised path.
            File file = (new File(cachePath)).getCanonicalFile();

            Path dir;
            if (file == null) {
                dir = null;
            } else {
                dir = new Path((new File(file.getAbsolutePath(), "packages")).getCanonicalFile().getAbsolutePath());
            }
            Intrinsics.checkNotNull(dir);
            zipDir = dir;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static final String getZipPath(@org.jetbrains.annotations.NotNull String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        Path dir = zipDir;
        // For id "42" the file is photos_42.flp inside zipDir; the id is used as given, and
        // nothing is created on disk.
        Path zipFile = dir.byAppending("photos_" + id + ".flp");
        Intrinsics.checkNotNull(zipFile);
        String zipPath = zipFile.component;
        Intrinsics.checkNotNull(zipPath);
        return zipPath;
    }

    public static final double getResourceSize(@org.jetbrains.annotations.NotNull AppResource res) {
        double total = 0.0D;
        if(res instanceof FileAppResource) {
            ImageMetadata imgRes = (ImageMetadata) res;
            Double size = FileSystem.stat(imgRes.getPath()).size;
            // A null size from stat counts as zero rather than causing a failure.
            total += size == null ? 0.0 : size;
        }
        // Attachments are summed recursively: a file of size 1000 with attachments of 200 and 300
        // gives 1500. Recursion stops only at resources without attachments.
        for(AppResource r: res.getAttachmentResources()) {
            total += getResourceSize(r);
        }
        return total;
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
