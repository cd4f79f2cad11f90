package org.melravik.eyes.android.camera

import android.graphics.Color
import org.melravik.eyes.android.R
import org.melravik.eyes.android.databinding.LoginMainBinding

/** Shows the chosen tag in the tag label, in the tag's colour, or "no tag". */
fun PhotoViewModel.setCurrentTagString(binding: LoginMainBinding) {
    val tag = selectedTag
    binding.loginTxtError.text = tag?.name ?: binding.root.context.getString(R.string.tag_notag)
    binding.loginTxtError.setTextColor(tag?.color?.let { runCatching { Color.parseColor(it) }.getOrNull() } ?: Color.WHITE)
}
