/*
 * Walks a view group's children recursively, setting the given typeface on each TextView and
 * descending into each nested view group.
 */
package com.cyvafen.utilitiesandroid.extensions.android.view

import android.graphics.Typeface
import android.view.ViewGroup
import android.widget.TextView

fun ViewGroup.applyTypeface(typeFace: Typeface) {
  for (i in 0..childCount) {
    when (val child = getChildAt(i)) {
      is ViewGroup -> {
        child.applyTypeface(typeFace)
      }
      is TextView -> {
        child.typeface = typeFace
      }
    }
  }
}
