/*
 * Holds the GPS provider for a screen's lifetime and, when the ViewModel is cleared, removes the
 * provider's driver from its LocationManager so that location updates stop reaching it.
 */
package org.melravik.eyes.android.gps;

import kotlin.jvm.internal.Intrinsics;
import android.location.LocationManager;

import androidx.lifecycle.ViewModel;

import org.melravik.eyes.gps.GpsDriver;
import org.melravik.eyes.gps.GpsProvider;

public final class GpsViewModel extends ViewModel {
    public GpsProvider gpsProvider;

    @Override
    public final void onCleared() {
        // Reads the field directly instead of calling getGpsProvider, so clearing a model whose
        // provider was never assigned does nothing instead of throwing.
        if (gpsProvider != null) {
            // stop location updates of the driver
            GpsDriver driver = getGpsProvider().driver;
            LocationManager locationManager = driver.locationManager;
            if (locationManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("locationManager");
                throw null;
            }
            locationManager.removeUpdates(driver);
        }
    }

    /**
     * Throws UninitializedPropertyAccessException naming gpsProvider when called before the field
     * is assigned.
     */
    public final GpsProvider getGpsProvider() {
        GpsProvider gpsProvider = this.gpsProvider;
        if (gpsProvider == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gpsProvider");
            throw null;
        }
        return gpsProvider;
    }
}
