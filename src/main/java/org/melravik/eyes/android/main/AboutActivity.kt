/*
 * Shows a single text view built in code, filling about_text with the flavoured app name and the
 * running version.
 */
package org.melravik.eyes.android.main

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import org.melravik.eyes.android.R
import org.melravik.eyes.android.VersionConfig

/** The About screen: the app's name and version. */
class AboutActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply {
            id = R.id.about_text
            text = getString(R.string.about_text, getString(R.string.flavored_appname), VersionConfig.name.name)
            // setPadding takes pixels, so the margin varies with screen density.
            setPadding(48, 48, 48, 48)
        })
    }
}
