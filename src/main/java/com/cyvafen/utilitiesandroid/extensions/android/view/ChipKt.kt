/*
 * Applies a text appearance style to a chip, using the context-taking call below API 23 and the
 * single-argument call otherwise.
 */
package com.cyvafen.utilitiesandroid.extensions.android.view

import android.content.Context
import android.os.Build
import com.google.android.material.chip.Chip

fun Chip.setTextAppearanceCompat(context: Context, resId: Int) {
  if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
    @Suppress("DEPRECATION")
    setTextAppearance(context, resId)
  } else {
    setTextAppearance(resId)
  }
}
