/*
 * Toggles user scrolling by installing a touch listener that consumes each touch, or by removing
 * it.
 */
package com.cyvafen.utilitiesandroid.extensions.android.widget

import androidx.core.widget.NestedScrollView

fun NestedScrollView.setScrollingEnabled(enabled:Boolean) {
  if (enabled) {
    setOnTouchListener(null)
  } else {
    setOnTouchListener { _, _ ->
      true
    }
  }
}
