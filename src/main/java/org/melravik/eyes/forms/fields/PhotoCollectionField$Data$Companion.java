/*
 * Decodes a JSON element into a photo collection data value through the shared App.json instance,
 * and hands out the generated serializer that this decoding uses.
 */
package org.melravik.eyes.forms.fields;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonNull;

import org.melravik.eyes.android.App;

public final class PhotoCollectionField$Data$Companion {
    public static PhotoCollectionField$Data deserialize(JsonElement content) {
        try {
            // An explicit JSON null is treated like a missing element; the fallback's mask 3 sets
            // bit 0, so photos becomes the empty list and data stays null.
            if (content != null && !(content instanceof JsonNull)) {
                return App.json.decodeFromJsonElement(
                        PhotoCollectionField$Data.Companion.serializer(), content);
            }
            // missing or JSON null content yields an empty collection
            return new PhotoCollectionField$Data(null, 3);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public final KSerializer<PhotoCollectionField$Data> serializer() {
        return PhotoCollectionField$Data$$serializer.INSTANCE;
    }
}
