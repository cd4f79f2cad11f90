package org.melravik.eyes.android.camera

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.MotionEvent
import android.view.View
import androidx.camera.core.FocusMeteringAction
import androidx.camera.view.PreviewView
import androidx.work.WorkManager
import com.google.android.material.textfield.DropdownMenuEndIconDelegate
import org.melravik.eyes.android.R
import java.util.concurrent.TimeUnit

class CameraTouchListener(private val classId: Int,
                          private val target: Any
) : View.OnTouchListener {
    override fun onTouch(view: View, e: MotionEvent?): Boolean {
        // classId 0 expects target to be a CameraFragment; any other value expects a
        // DropdownMenuEndIconDelegate.
        when (classId) {
            0 -> {
                target as CameraFragment
                target.binding.imgLogo.visibility = View.VISIBLE
                // Offsetting by half the size centres the logo on the touch point.
                target.binding.imgLogo.x = e!!.x - (target.binding.imgLogo.width / 2)
                target.binding.imgLogo.y = e.y - (target.binding.imgLogo.height / 2)

                val cornerDrawable = target.binding.imgLogo.drawable as GradientDrawable
                cornerDrawable.setStroke(
                    target.resources.getDimensionPixelSize(R.dimen.focus_rect_stroke_width),
                    Color.WHITE)

                val factory = (target.binding.txtResetPwd as PreviewView).meteringPointFactory
                val point = factory.createPoint(e.x, e.y)
                val action = FocusMeteringAction.Builder(point)
                    .setAutoCancelDuration(10, TimeUnit.SECONDS)
                    .build()
                // When focusing completes, the focus animation reverses after 2 s on the main
                // thread.
                target.camera.cameraControl.startFocusAndMetering(action).apply {
                    addListener({
                        target.animFocus.startDelay = 2000
                        target.animFocus.reverse()
                    }, WorkManager.getMainExecutor(target.requireContext()))
                }

                // Returning true consumes the touch.
                return true
            }
            else -> {
                target as DropdownMenuEndIconDelegate
                if (e!!.action == MotionEvent.ACTION_UP) {
                    val tapDelay = System.currentTimeMillis() - target.dropdownPopupActivatedAt
                    // A negative gap means the clock went backwards. Gaps over 300 ms clear the
                    // dirty flag, so only quick repeat taps keep it set.
                    if (tapDelay < 0 || tapDelay > 300) {
                        target.dropdownPopupDirty = false
                    }

                    target.showHideDropdown()

                    target.dropdownPopupDirty = true
                    target.dropdownPopupActivatedAt = System.currentTimeMillis()
                }
                // Returning false lets the view still handle the event.
                return false
            }
        }
    }
}
