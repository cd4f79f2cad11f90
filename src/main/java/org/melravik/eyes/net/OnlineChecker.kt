package org.melravik.eyes.net

import android.content.Context
import android.net.ConnectivityManager
import androidx.startup.Initializer
import io.ktor.client.cm

class OnlineChecker {
    class OnlineCheckerInitializer : Initializer<Unit> {
        override fun create(context: Context) {
            // Sets cm at startup so later code can use the connectivity manager.
            cm = context.getSystemService(ConnectivityManager::class.java)
        }

        /**
         * Depends on no other initializer, so it may run first.
         */
        override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
    }
}
