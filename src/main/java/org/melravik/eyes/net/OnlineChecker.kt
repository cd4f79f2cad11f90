/*
 * Checks for an internet-capable active network: an androidx.startup initializer stores the
 * ConnectivityManager that isOnline reads, so calling isOnline before start-up throws.
 */
package org.melravik.eyes.net

import android.content.Context
import android.net.ConnectivityManager
import androidx.startup.Initializer
import android.net.NetworkCapabilities

class OnlineChecker {
    class OnlineCheckerInitializer : Initializer<Unit> {
        override fun create(context: Context) {
            cm = context.getSystemService(ConnectivityManager::class.java)
        }

        override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
    }
}

/** The connectivity manager, set at start-up by OnlineCheckerInitializer. */
lateinit var cm: ConnectivityManager

/** Whether the active network reaches the internet. */
fun isOnline(): Boolean {
    // With no active network or no capabilities for it, the answer is false.
    val capabilities = cm.getNetworkCapabilities(cm.activeNetwork) ?: return false
    return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
}
