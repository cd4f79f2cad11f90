package org.melravik.eyes.android.util

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat

/** The amount in pixels for [context]'s display. */
fun Float.dpToPixels(context: Context): Int = (this * context.resources.displayMetrics.density).toInt()

@JvmName("dpToPixelsOf")
fun dpToPixels(amount: Float, context: Context): Int = amount.dpToPixels(context)

/** Keeps the view's top margin at [dp] below the status bar. */
fun View.updateTopMarginToInsets(dp: Float) =
    ViewCompat.setOnApplyWindowInsetsListener(this, SystemBarInsetsListener(dp, this, 0))

/** Keeps the view's bottom margin at [dp] above the navigation bar. */
fun View.updateBottomMarginToInsets(dp: Float = 0f) =
    ViewCompat.setOnApplyWindowInsetsListener(this, SystemBarInsetsListener(dp, this, 2))

/** Lets the content draw behind the system bars; the views keep clear of them through their insets listeners. */
fun Activity.setupSystemBars() = WindowCompat.setDecorFitsSystemWindows(window, false)
