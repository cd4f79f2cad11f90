/*
 * Builds a full-width vertical footer from R.layout.footer and pads its powered section for system
 * bar insets. It hides the fade image when the AppFooter styleable's first attribute is false, and
 * opens AboutActivity when the about button is tapped.
 */
package org.melravik.eyes.android.util

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout

import android.content.Intent

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat

import org.melravik.eyes.android.R
import org.melravik.eyes.android.main.AboutActivity

class AppFooter(ctx: Context, attrs: AttributeSet?): LinearLayout(ctx, attrs) {
    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.footer, this)

        val btnAbout: ImageButton = findViewById(R.id.btn_about)
        val clPowered: ConstraintLayout = findViewById(R.id.cl_powered)
        val imgFade: ImageView = findViewById(R.id.img_powered_fade)

        // The listener is set on clPowered, so only that section reacts to window insets, not the
        // whole footer.
        ViewCompat.setOnApplyWindowInsetsListener(clPowered, SystemBarInsetsListener(12f, clPowered, 1))

        with (context.obtainStyledAttributes(attrs, org.melravik.eyes.android.R.styleable.AppFooter)) {
            // Index 0 is the first AppFooter styleable attribute; when it is unset, true keeps the
            // image visible.
            val poweredByFadeBy = getBoolean(0, true)
            if (!poweredByFadeBy) imgFade.visibility = View.GONE
            // Recycling must come after all reads, because the TypedArray cannot be used
            // afterwards.
            recycle()
        }

        btnAbout.setOnClickListener { context.startActivity(Intent(context, AboutActivity::class.java)) }
    } }
