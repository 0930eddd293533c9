package com.cyvafen.utilitiesandroid.extensions.android.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.annotation.LayoutRes
import androidx.core.view.updateLayoutParams
import com.cyvafen.utilitiesandroid.UnitUtils

private const val FADE_DURATION_MILLIS = 300L

fun ViewGroup.inflate(@LayoutRes layoutRes: Int, attachToRoot: Boolean = false): View =
    LayoutInflater.from(context).inflate(layoutRes, this, attachToRoot)

/**
 * The opposite of showIf: the view is shown unless [hide] holds.
 */
fun <T : View> T.showIfNot(hide: Boolean): T = showIf(!hide)

fun View.fadeInAnimation(duration: Long = FADE_DURATION_MILLIS) {
    alpha = 0f
    visibility = View.VISIBLE
    animate().alpha(1f).setDuration(duration).start()
}

fun View.fadeOutAnimation(duration: Long = FADE_DURATION_MILLIS) {
    animate().alpha(0f).setDuration(duration).start()
}

fun View.hideKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(windowToken, 0)
}

fun View.openKeyboard() {
    requestFocus()
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

/**
 * Sets the given margins, in dp; a margin left null keeps its current value.
 */
fun View.setMargins(start: Int? = null, top: Int? = null, end: Int? = null, bottom: Int? = null) {
    updateLayoutParams<ViewGroup.MarginLayoutParams> {
        start?.let { marginStart = UnitUtils.convertDiptoPix(context, it) }
        top?.let { topMargin = UnitUtils.convertDiptoPix(context, it) }
        end?.let { marginEnd = UnitUtils.convertDiptoPix(context, it) }
        bottom?.let { bottomMargin = UnitUtils.convertDiptoPix(context, it) }
    }
}
