/*
 * A text view that shows one status string per GPS state; updateUi replaces the text on each call.
 */
package org.melravik.eyes.android.gps

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import org.melravik.eyes.android.R
import org.melravik.eyes.gps.GpsState

/** The GPS status message: a text for each GpsState. */
class GpsStatusView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {
    var viewModel: GpsViewModel? = null

    fun updateUi(state: GpsState) {
        // Any other state falls back to gps_unknown.
        setText(when (state) {
            GpsState.ACQUIRED -> R.string.gps_acquired
            GpsState.DISABLED -> R.string.gps_disabled
            GpsState.SEARCHING -> R.string.gps_searching
            GpsState.MOCKED -> R.string.gps_mocked
            GpsState.IMPRECISE -> R.string.gps_imprecise
            else -> R.string.gps_unknown
        })
    }
}
