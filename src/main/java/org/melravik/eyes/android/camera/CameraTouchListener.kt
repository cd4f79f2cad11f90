/*
 * Turns a tap on the camera preview into a tap-to-focus request. Only selector 0 is handled: it
 * treats the target as a CameraFragment, moves the focus indicator under the finger, draws its
 * border and asks the camera to focus there, reversing the indicator animation once that finishes.
 */
package org.melravik.eyes.android.camera

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.MotionEvent
import android.view.View
import androidx.camera.core.FocusMeteringAction
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import org.melravik.eyes.android.R
import java.util.concurrent.TimeUnit

class CameraTouchListener(private val classId: Int,
                          private val target: Any
) : View.OnTouchListener {
    override fun onTouch(view: View, e: MotionEvent?): Boolean {
        // classId 0 expects target to be a CameraFragment; no other kind is in use.
        when (classId) {
            0 -> {
                target as CameraFragment
                target.binding.imgLogo.visibility = View.VISIBLE
                // Subtracting half the size centres the indicator on the touch, e.g. a 100 px wide
                // image tapped at x=300 is placed at 250.
                target.binding.imgLogo.x = e!!.x - (target.binding.imgLogo.width / 2)
                target.binding.imgLogo.y = e.y - (target.binding.imgLogo.height / 2)

                val cornerDrawable = target.binding.imgLogo.drawable as GradientDrawable
                cornerDrawable.setStroke(
                    target.resources.getDimensionPixelSize(R.dimen.focus_rect_stroke_width),
                    Color.WHITE)

                // The factory maps view coordinates to camera coordinates, so the raw touch x/y
                // can be passed in directly.
                val factory = (target.binding.txtResetPwd as PreviewView).meteringPointFactory
                val point = factory.createPoint(e.x, e.y)
                // Focus and metering are cancelled after 10 seconds, returning the camera to its
                // default behaviour.
                val action = FocusMeteringAction.Builder(point)
                    .setAutoCancelDuration(10, TimeUnit.SECONDS)
                    .build()
                target.camera!!.cameraControl.startFocusAndMetering(action).apply {
                    // The completion listener runs on the main executor because it drives a view
                    // animator, which then waits 2 s before reversing.
                    addListener({
                        target.animFocus.startDelay = 2000
                        target.animFocus.reverse()
                    }, ContextCompat.getMainExecutor(target.requireContext()))
                }

                // Returning true consumes the touch, while other selectors return false so it
                // passes on.
                return true
            }
            else -> return false
        }
    }
}
