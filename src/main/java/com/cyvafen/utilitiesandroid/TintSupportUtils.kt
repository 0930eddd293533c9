/*
 * Colors a drawable from a color resource, either as a tint list or as a color filter chosen by
 * platform version.
 */
package com.cyvafen.utilitiesandroid

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Build
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

fun setDrawableTintList(context: Context, drawable: Drawable, @ColorRes colorRes: Int) {
    // Wrapping and then mutating tints this drawable without changing others that share its state.
    DrawableCompat.setTintList(
        DrawableCompat.wrap(drawable).mutate(),
        ColorStateList.valueOf(ContextCompat.getColor(context, colorRes))
    );
}

fun setColorFilter(context: Context, drawable: Drawable, @ColorRes colorRes: Int, mode: PorterDuff.Mode) {
    // From Android Q on, the blend is always SRC_ATOP and the mode argument goes unused; older
    // versions apply mode.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        drawable.setColorFilter(BlendModeColorFilter(ContextCompat.getColor(context, colorRes), BlendMode.SRC_ATOP))
    } else {
        drawable.setColorFilter(ContextCompat.getColor(context, colorRes), mode)
    }
}
