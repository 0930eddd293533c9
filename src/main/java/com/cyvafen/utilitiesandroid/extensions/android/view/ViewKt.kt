package com.cyvafen.utilitiesandroid.extensions.android.view

import android.content.Context
import android.graphics.Color as AndroidColor
import android.view.View
import androidx.annotation.ColorRes
import androidx.compose.ui.graphics.Color
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.updatePadding
import com.google.android.material.button.MaterialButtonToggleGroup
import com.jakewharton.rxbinding4.InitialValueObservable
import com.jakewharton.rxbinding4.view.clicks
import com.cyvafen.utilitiesandroid.rxbinding.MaterialButtonToggleGroupChangeObservable
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit

fun <T : View> T.showIf(show: Boolean): T {
  // GONE releases the layout space. The receiver is returned for chaining.
  visibility = if (show) View.VISIBLE else View.GONE
  return this
}

/** The same with the condition as a lambda; a hidden view keeps its space (INVISIBLE) when [keepSpace] is set. */
fun <T : View> T.showIf(show: () -> Boolean, keepSpace: Boolean = false): T {
  visibility = if (show()) View.VISIBLE else if (keepSpace) View.INVISIBLE else View.GONE
  return this
}

fun View.setBackgroundColor(context: Context, @ColorRes colorRes: Int) =
    setBackgroundColor(ContextCompat.getColor(context, colorRes))

fun View.addSystemWindowInsetToPadding(
    left: Boolean = false,
    top: Boolean = false,
    right: Boolean = false,
    bottom: Boolean = false
) {
  // Padding is captured once, so repeated inset dispatches add to the original value instead of
  // accumulating.
  val initialPadding = listOf(paddingLeft, paddingTop, paddingRight, paddingBottom)
  // Define a listener based on WindowInsetsCompat
  ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
    view.updatePadding(
        left = initialPadding[0] + (if (left) insets.systemWindowInsetLeft else 0),
        top = initialPadding[1] + (if (top) insets.systemWindowInsetTop else 0),
        right = initialPadding[2] + (if (right) insets.systemWindowInsetRight else 0),
        bottom = initialPadding[3] + (if (bottom) insets.systemWindowInsetBottom else 0),
    )
    // Insets are returned unconsumed, so child views still receive them.
    insets
  }
}

/**
 * Click events throttled so that only the first click within the given window is emitted,
 * used to prevent double taps
 * @param milliseconds is the length of the throttle window
 */
fun View.click(milliseconds: Long = 800L): Observable<Unit> = clicks().throttleFirst(
    milliseconds,
    TimeUnit.MILLISECONDS
)

/**
 * Observe checked changes on a MaterialButtonToggleGroup.
 */
fun MaterialButtonToggleGroup.checkedChanges(): InitialValueObservable<Int> =
    MaterialButtonToggleGroupChangeObservable(
        this
    )

/**
 * Parses a "#"-prefixed hex color, falling back to #0E3687 when the string is empty,
 * doesn't start with "#" or can't be parsed
 */
fun String.parseHexColor(): Color {
    // The catch covers parseColor rejecting input such as "#GG0000". Hex without "#" still falls
    // back here, unlike parseHexColorToColor.
    return try {
        if (this.isNotEmpty()) {
            if (this.startsWith("#"))
                Color(AndroidColor.parseColor(this))
            else
                Color(AndroidColor.parseColor("#0E3687"))
        } else Color(AndroidColor.parseColor("#0E3687"))
    } catch (e: Exception) {
        Color(AndroidColor.parseColor("#0E3687"))
    }
}
