/*
 * Holds one immutable position reading: three coordinates, an accuracy, a timestamp and an elapsed
 * value. The six-argument constructor sets every field directly. The mask constructor is fed by
 * Location$$serializer after decoding, and it restores defaults for absent fields. equals,
 * hashCode and toString cover all six fields, including elapsed, which is never serialized. A
 * decoded copy can therefore equal its source only when the source's elapsed is 0.
 */
package org.melravik.eyes.gps;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.Serializable;

@Serializable
public final class Location {
    public static final Location$Companion Companion = new Location$Companion();
    public final double latitude;
    public final double longitude;
    public final double altitude;
    public final float accuracy;
    public final long timestamp;
    /**
     * This field is not in the serial descriptor, and instances built by the serializer always
     * hold 0 here.
     */
    public final long elapsed;

    public Location(double latitude, double longitude, double altitude, float accuracy, long timestamp, long elapsed) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.altitude = altitude;
        this.accuracy = accuracy;
        this.timestamp = timestamp;
        this.elapsed = elapsed;
    }

    // Used by the serializer; each bit of seen marks a decoded field, the first four are required.
    public Location(int seen, double latitude, double longitude, double altitude, float accuracy, long timestamp) {
        // Mask 15 requires bits 0 to 3. For example, seen = 0x0B lacks bit 2 (altitude), so the
        // exception reports that element by its name from the descriptor.
        if (15 != (seen & 0xf)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 15, Location$$serializer.descriptor);
            // throwMissingFieldException always throws. This line only ends the branch for the
            // compiler.
            throw null;
        }
        this.latitude = latitude;
        this.longitude = longitude;
        this.altitude = altitude;
        this.accuracy = accuracy;
        // An absent timestamp becomes 0, the same value the serializer skips when writing.
        if ((seen & 0x10) == 0) {
            this.timestamp = 0L;
        } else {
            this.timestamp = timestamp;
        }
        elapsed = 0L;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Location)) {
            return false;
        }
        Location location = (Location) o;
        double latitude = location.latitude;
        // Double.compare is used instead of == so that NaN matches NaN and 0.0 differs from -0.0,
        // which keeps equals consistent with Double.hashCode.
        if (Double.compare(this.latitude, latitude) != 0) {
            return false;
        }
        if (Double.compare(longitude, location.longitude) != 0) {
            return false;
        }
        if (Double.compare(altitude, location.altitude) != 0) {
            return false;
        }
        if (Float.compare(accuracy, location.accuracy) != 0) {
            return false;
        }
        if (timestamp != location.timestamp) {
            return false;
        }
        return elapsed == location.elapsed;
    }

    @Override
    public final int hashCode() {
        // Combines the six field hashes with the usual multiply-by-31 chain, in field declaration
        // order.
        int latitudeHash = Double.hashCode(latitude) * 31;
        int withLongitude = (Double.hashCode(longitude) + latitudeHash) * 31;
        int withAltitude = (Double.hashCode(altitude) + withLongitude) * 31;
        int withAccuracy = (Float.hashCode(accuracy) + withAltitude) * 31;
        int withTimestamp = (Long.hashCode(timestamp) + withAccuracy) * 31;
        return Long.hashCode(elapsed) + withTimestamp;
    }

    @Override
    public final String toString() {
        // Prints every field, including elapsed, which the serial form does not carry.
        return "Location(latitude=" + latitude + ", longitude=" + longitude + ", altitude=" + altitude + ", accuracy="
                + accuracy + ", timestamp=" + timestamp + ", elapsed=" + elapsed + ")";
    }
}
