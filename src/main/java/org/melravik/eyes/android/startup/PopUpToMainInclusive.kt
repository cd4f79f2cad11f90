package org.melravik.eyes.android.startup

import androidx.navigation.NavOptionsBuilder
import org.melravik.eyes.android.R

// Pops the back stack up to and including the main destination.
object PopUpToMainInclusive : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        // With inclusive set, the main destination itself is removed too, so back does not return
        // to it.
        builder.popUpTo(R.id.nav_main) {
            inclusive = true
        }
    }
}
