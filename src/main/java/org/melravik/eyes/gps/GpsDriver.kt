/*
 * Listens to the platform GPS provider, copies each fix into the location LiveData and keeps a
 * four-bit Int in the shared reference. GPS_UP follows provider enable and disable events. PRECISE
 * is set from each fix's accuracy and REAL from its mock flag. GPS_ACTIVE is set on every fix and
 * cleared by a delayed check once fixes go stale. Every update casts the reference's value to Int,
 * so it must hold an Int before start() is called.
 */
package org.melravik.eyes.gps

import android.content.Context
import android.location.LocationListener
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import org.melravik.eyes.android.LiveData
import org.melravik.eyes.resources.ObservableReference

class GpsDriver(
        ctx: Context,
        private val state: ObservableReference,
        private val location: LiveData<Location>
) : LocationListener {
    /**
     * The flags are distinct single bits (1, 2, 4, 8), so all four together make 0xf.
     */
    companion object {
        internal const val GPS_UP = 1 shl 0
        internal const val GPS_ACTIVE = 1 shl 1
        internal const val PRECISE = 1 shl 2
        internal const val REAL = 1 shl 3
}

    private val locationProvider = LocationManager.GPS_PROVIDER
    private val context: Context = ctx
    @JvmField
    val locationManager: LocationManager = ctx.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    private val updateInterval: Long = 5000
    /**
     * This is the accuracy limit in metres: a fix at 12 sets PRECISE, and a fix at 20 clears it.
     */
    var accuracy: Float = 15f

    fun start() {
        // There is no minimum distance, and callbacks run on the main looper, so these state
        // writes and the delayed check share one thread.
        locationManager.requestLocationUpdates(locationProvider, updateInterval, 0f, this, context.mainLooper)
        // Registering does not report the provider's current state, so GPS_UP is set or cleared at
        // once.
        if (locationManager.isProviderEnabled(locationProvider)) {
            onProviderEnabled(locationProvider)
        } else {
            onProviderDisabled(locationProvider)
        }
    }

    override fun onLocationChanged(newLocation: android.location.Location) {
        this.location.value = Location(
                newLocation.latitude,
                newLocation.longitude,
                newLocation.altitude,
                newLocation.accuracy,
                newLocation.time,
                newLocation.elapsedRealtimeNanos)
        var state = this.state.value as Int
        state =
            if (newLocation.accuracy <= accuracy) state or PRECISE
            else state and PRECISE.inv()
        // API S and later use isMock; older versions use isFromMockProvider. A mocked fix clears
        // REAL.
        state =
            (if (if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) newLocation.isFromMockProvider else newLocation.isMock) {
                state and REAL.inv()
            } else state or REAL) or GPS_ACTIVE
        // Clears the active flag unless a fix newer than 15 s has arrived by then
        Handler(context.mainLooper).postDelayed({
            // The check reads the newest fix in nanoseconds. A fix at elapsed time t that is
            // checked at t+16 s fails the 15 s window, unless a newer fix has replaced it.
            this.location.value?.let {
                val current = this.state.value as Int
                this.state.value =
                    if (SystemClock.elapsedRealtimeNanos() < it.elapsed + 15_000_000_000L) current or GPS_ACTIVE
                    else current and GPS_ACTIVE.inv()
            }
        }, 16_000L)
        // Each fix posts its own check, so several checks can be pending at once.
        this.state.value = state
    }

    @Deprecated("Deprecated in Java")
    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
    }

    override fun onProviderEnabled(provider: String) {
        state.value = state.value as Int or GPS_UP
    }

    override fun onProviderDisabled(provider: String) {
        state.value = state.value as Int and GPS_UP.inv()
    }

    /**
     * A batch is handled fix by fix in list order, so the last fix ends up as the location value.
     */
    override fun onLocationChanged(list: MutableList<android.location.Location>) {
        for (i in 0 until list.size) {
            onLocationChanged(list[i])
        }
    }

    override fun onFlushComplete(requestCode: Int) {}
}
