package com.cyvafen.utilitiesandroid.extensions.android.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.view.View
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.widget.ImageViewCompat
import com.cyvafen.utilitiesandroid.extensions.android.app.parseHexColorToColor

/**
 * Shows the image in greys (an item not selected).
 */
fun ImageView.removeColors() {
    colorFilter = ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(0f) })
}

fun ImageView.restoreColors() {
    clearColorFilter()
}

/**
 * Tints the view's background with a color resource.
 */
fun View.setTint(@ColorRes colorRes: Int) {
    ViewCompat.setBackgroundTintList(
        this,
        ColorStateList.valueOf(ContextCompat.getColor(context, colorRes))
    )
}

fun ImageView.setTintColor(@ColorInt color: Int) {
    ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(color))
}

/**
 * Tints a vector image with a color given as hex text ("#RRGGBB").
 */
fun ImageView.vectorTint(hexColor: String) {
    setTintColor(hexColor.parseHexColorToColor())
}

/**
 * Tints the view with a color resource: an image view's picture, any other view's background.
 */
fun View.vectorTint(context: Context, @ColorRes colorRes: Int) {
    val color = ContextCompat.getColor(context, colorRes)
    if (this is ImageView) {
        setTintColor(color)
    } else {
        ViewCompat.setBackgroundTintList(this, ColorStateList.valueOf(color))
    }
}
