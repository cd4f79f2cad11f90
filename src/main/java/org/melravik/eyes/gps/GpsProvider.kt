/*
 * Owns a GpsDriver and exposes its fixes as location, together with a single GpsState derived from
 * the driver's state bits. The driver writes its bits to an ObservableReference, whose callback
 * maps them to a state. Listening only begins after registerListeners() is called.
 */
package org.melravik.eyes.gps

import android.content.Context
import org.melravik.eyes.android.LiveData
import org.melravik.eyes.resources.ObservableReference

class GpsProvider(
        context: () -> Context
) {
    val location = LiveData<Location>()
    val gpsState: LiveData<GpsState>
    @JvmField
    val driver: GpsDriver

    init {
        val temp = LiveData<GpsState>()
        // The state stays UNKNOWN until the driver first writes its bits.
        temp.value = GpsState.UNKNOWN
        gpsState = temp

        // Maps the driver's state bits to a single GPS state
        val stateBitsRef = ObservableReference { _, newBits ->
            val bits = newBits as Int
            // The checks run in order of priority. For example, bits 0x7 (up, active and precise,
            // but not real) give MOCKED, and bits 0 give DISABLED.
            val state = when {
                (bits and 0xf) == 0xf -> GpsState.ACQUIRED
                (bits and GpsDriver.GPS_UP) == 0 -> GpsState.DISABLED
                (bits and GpsDriver.GPS_ACTIVE) == 0 -> GpsState.SEARCHING
                (bits and GpsDriver.REAL) == 0 -> GpsState.MOCKED
                (bits and GpsDriver.PRECISE) == 0 -> GpsState.IMPRECISE
                else -> GpsState.UNKNOWN
            }
            // The state is only written when it changes, so a repeated state does not notify
            // observers again.
            if (gpsState.value != state) {
                gpsState.value = state
            }
        }
        // The context supplier is called only once, here.
        driver = GpsDriver(context(), stateBitsRef, location)
    }

    fun registerListeners() {
        driver.start()
    }
}
