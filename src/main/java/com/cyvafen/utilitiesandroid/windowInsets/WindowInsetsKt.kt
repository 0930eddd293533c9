/*
 * Helpers for system-bar styling and insets. customizeStatusBar gives an activity dark status-bar
 * icons on a white status bar and a white navigation bar, and applySystemBarsPadding pads a view
 * by the system-bar insets each time insets are dispatched.
 */
@file:JvmName("WindowInsetsKt")

package com.cyvafen.utilitiesandroid.windowInsets

import android.app.Activity
import android.os.Build
import android.view.View
import android.view.WindowInsetsController

import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment

import com.cyvafen.utilitiesandroid.R

import com.cyvafen.utilitiesandroid.extensions.android.app.setStatusBarColor

fun Activity.customizeStatusBar() {
    // API 30 and later use the insets controller; older versions set the deprecated visibility
    // flag.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        window.insetsController?.setSystemBarsAppearance(
            WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
            WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
        )
    } else {
        // Assigning the flag replaces every other systemUiVisibility flag instead of adding to
        // them.
        @Suppress("DEPRECATION")
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }
    window.navigationBarColor = ContextCompat.getColor(this, R.color.cyvafenWhite)

    setStatusBarColor(R.color.cyvafenWhite)
}

fun View.applySystemBarsPadding() {
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        val systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        // Keeps the left and right padding but overwrites top and bottom with the inset sizes, so
        // any top or bottom padding set in the layout is lost.
        view.setPadding(
            view.paddingLeft,
            systemBarsInsets.top,
            view.paddingRight,
            systemBarsInsets.bottom
        )
        // Returns the insets unconsumed, so child views still receive them.
        insets
    }
}

fun Fragment.applySystemBarsPaddingFragment() {
    // Does nothing when the view is null, so it must be called after onCreateView.
    view?.applySystemBarsPadding()
}
