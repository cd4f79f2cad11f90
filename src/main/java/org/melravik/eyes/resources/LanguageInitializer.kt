/*
 * At app start-up, records the system locales' languages in App.preferredLanguages and registers
 * LocaleChangeBroadcastReceiver for locale-change broadcasts.
 */
package org.melravik.eyes.resources

import android.content.Context
import org.melravik.eyes.android.App
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import androidx.startup.Initializer

class LanguageInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        setPreferredLanguages(context)
        ContextCompat.registerReceiver(
            context,
            LocaleChangeBroadcastReceiver(),
            IntentFilter(Intent.ACTION_LOCALE_CHANGED),
            ContextCompat.RECEIVER_EXPORTED
        )
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }

}

/** Refreshes App.preferredLanguages from the system locales. */
fun setPreferredLanguages(context: Context) {
    val locales = context.resources.configuration.locales
    // Keeps the locale list's order but only language codes, so en-US followed by en-GB gives "en"
    // twice.
    App.preferredLanguages = (0 until locales.size()).map { locales[it].language }
}
