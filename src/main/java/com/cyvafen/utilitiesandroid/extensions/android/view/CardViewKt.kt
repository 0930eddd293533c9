/*
 * Sets a card's background from a hex color string, adding a leading # when it is missing and
 * skipping null or empty input.
 */
package com.cyvafen.utilitiesandroid.extensions.android.view

import android.graphics.Color
import com.google.android.material.card.MaterialCardView

fun MaterialCardView.validateBackgroundColor(color: String?) {
  if (!color.isNullOrEmpty()) {
    setCardBackgroundColor(
      with(color) {
        if (startsWith("#")) {
          Color.parseColor(this)
        } else {
          Color.parseColor("#$color")
        }
      }
    )
  }
}
