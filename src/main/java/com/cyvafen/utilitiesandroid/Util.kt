package com.cyvafen.utilitiesandroid

import android.graphics.Bitmap

object Util {

    /**
     * The bitmap's pixel format; a bitmap that reports none is treated as ARGB_8888.
     */
    val Bitmap.safeConfig: Bitmap.Config
        get() = config ?: Bitmap.Config.ARGB_8888
}
