package com.cyvafen.utilitiesandroid

import android.content.Context
import android.util.TypedValue
import kotlin.math.roundToInt

object UnitUtils {

    /**
     * The number of pixels that [dip] density-independent pixels take on this screen, rounded.
     */
    @JvmStatic
    fun convertDiptoPix(context: Context, dip: Int): Int =
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dip.toFloat(),
            context.resources.displayMetrics
        ).roundToInt()
}
