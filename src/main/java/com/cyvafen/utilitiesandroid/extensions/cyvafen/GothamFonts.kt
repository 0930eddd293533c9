/*
 * Loads three bundled font resources through ResourcesCompat as Typefaces; medium maps to the
 * semi-bold font, and the non-null assertion throws if a font fails to load.
 */
package com.cyvafen.utilitiesandroid.extensions.cyvafen

import android.content.Context
import android.graphics.Typeface

import androidx.core.content.res.ResourcesCompat

import com.cyvafen.utilitiesandroid.R

fun mediumTypeface(context: Context): Typeface = ResourcesCompat.getFont(
    context,
    R.font.nova_semi_bold
)!!

fun Context.boldTypeface(): Typeface = ResourcesCompat.getFont(this, R.font.nova_bold)!!

fun Context.bookTypeface(): Typeface = ResourcesCompat.getFont(this, R.font.nova_regular)!!
