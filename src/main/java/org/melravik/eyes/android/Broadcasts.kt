/*
 * Sends broadcasts that announce changes to config, resources and registration. They use an
 * application context captured by an androidx.startup initializer.
 */
package org.melravik.eyes.android

import android.content.Context
import android.content.Intent
import androidx.startup.Initializer

object Broadcasts {
    /**
     * Set only by BroadcastInitializer.create; calling a notify method before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var appContext: Context

    class BroadcastInitializer : Initializer<Unit> {
        override fun create(context: Context) {
            appContext = context.applicationContext
        }

        /**
         * No other initializer has to run before this one.
         */
        override fun dependencies() = emptyList<Class<out Initializer<*>?>?>()
    }

    fun notifyConfigUpdated() {
        // setPackage limits delivery to receivers in this app's own package; the two methods below
        // do the same.
        appContext.sendBroadcast(Intent("org.melravik.eyes.broadcast.CONFIG_UPDATED").setPackage(appContext.packageName))
    }

    fun notifyResourcesUpdated() {
        appContext.sendBroadcast(Intent("org.melravik.eyes.broadcast.RESOURCES_UPDATED").setPackage(appContext.packageName))
    }

    fun notifyRegistrationUpdated() {
        appContext.sendBroadcast(Intent("org.melravik.eyes.broadcast.REGISTRATION_CHANGED").setPackage(appContext.packageName))
    }


}
