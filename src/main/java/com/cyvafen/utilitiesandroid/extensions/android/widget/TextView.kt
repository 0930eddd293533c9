/*
 * Resolves a color resource through ContextCompat for the given context and sets it as the
 * TextView's text color.
 */
package com.cyvafen.utilitiesandroid.extensions.android.widget

import android.content.Context
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

fun TextView.color(context: Context, @ColorRes colorRes: Int) =
    setTextColor(ContextCompat.getColor(context, colorRes))
