package org.melravik.eyes

import androidx.startup.InitializationProvider
import org.robolectric.Robolectric

/** Starts what Android starts before the first activity: the androidx.startup initializers of the manifest. */
fun startInitializers() {
    Robolectric.setupContentProvider(InitializationProvider::class.java, "org.melravik.eyes.android.androidx-startup")
}
