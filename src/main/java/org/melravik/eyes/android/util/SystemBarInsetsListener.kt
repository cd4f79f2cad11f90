/*
 * Turns the system bar insets into extra spacing on the view it is attached to. The spacing is the
 * dp amount converted with the target's context, plus the matching bar inset. The insets are
 * returned unchanged, so they are not consumed.
 */
package org.melravik.eyes.android.util

import android.view.View
import android.view.ViewGroup.MarginLayoutParams

import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams

class SystemBarInsetsListener(private val amount: Float, private val target: View, private val kind: Int): OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(
        view: View,
        compat: WindowInsetsCompat
    ): WindowInsetsCompat {
        val insets = compat.getInsets(WindowInsetsCompat.Type.systemBars())
        // Kind 0 sets a top margin and kind 1 sets bottom padding. Any other value sets a bottom
        // margin.
        when(kind) {
            0 -> {
                // The margin is assigned rather than added to, so repeated inset dispatches do not
                // stack.
                view.updateLayoutParams<MarginLayoutParams> {
                    topMargin = dpToPixels(amount, target.context) + insets.top
                }
            }
            1 -> {
                view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, dpToPixels(amount, target.context) + insets.bottom)
            }
            else -> {
                view.updateLayoutParams<MarginLayoutParams> {
                    bottomMargin = dpToPixels(amount, target.context) + insets.bottom
                }
            }
        }
        return compat
    }
}
