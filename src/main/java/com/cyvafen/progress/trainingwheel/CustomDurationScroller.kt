/*
 * A Scroller that ignores the duration passed to the five-argument startScroll and always uses the
 * fixed scrollDuration given at construction.
 */
package com.cyvafen.progress.trainingwheel

import android.content.Context
import android.widget.Scroller

class CustomDurationScroller(
    context: Context,
    private val scrollDuration: Int
) : Scroller(context) {

    override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
        super.startScroll(startX, startY, dx, dy, scrollDuration)
    }
}
