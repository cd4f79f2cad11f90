/*
 * Turns an icon into its launcher drawable in two steps: IconSwitchMapping.CASES first turns the
 * enum ordinal into a case number, and the case number then picks the drawable.
 */
package org.melravik.eyes.android.util

import org.melravik.eyes.android.R
import org.melravik.eyes.resources.Icons

/** The drawable of a launcher icon. */
fun iconDrawable(icon: Icons): Int = when (IconSwitchMapping.CASES[icon.ordinal]) {
    // Cases 1 to 19 select a drawable each. QuestionMark's 20 and the 0 left for an unmapped icon
    // both fall to the else branch, which gives the question-mark drawable.
    1 -> R.drawable.icon_camera
    2 -> R.drawable.icon_forms
    3 -> R.drawable.icon_photo_library
    4 -> R.drawable.icon_add_a_photo
    5 -> R.drawable.icon_circle_notifications
    6 -> R.drawable.icon_control_point
    7 -> R.drawable.icon_directions_walk
    8 -> R.drawable.icon_festival
    9 -> R.drawable.icon_forest
    10 -> R.drawable.icon_map
    11 -> R.drawable.icon_park
    12 -> R.drawable.icon_settings
    13 -> R.drawable.icon_location
    14 -> R.drawable.icon_star
    15 -> R.drawable.icon_star_border
    16 -> R.drawable.icon_visibility
    17 -> R.drawable.icon_visibility_off
    18 -> R.drawable.icon_where_to_vote
    19 -> R.drawable.icon_pentagon
    else -> R.drawable.icon_question_mark
}
