package org.melravik.eyes.android

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

/** The global actions of nav_main. */
class NavMainDirections private constructor() {
    companion object {
        fun openGallery(): NavDirections = ActionOnlyNavDirections(R.id.open_gallery)
    }
}
