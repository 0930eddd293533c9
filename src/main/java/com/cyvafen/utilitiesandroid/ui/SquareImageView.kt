/*
 * Measures like any image view, then replaces the measured height with the measured width, which
 * makes the view square.
 */
package com.cyvafen.utilitiesandroid.ui

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * An image view as tall as it is wide.
 */
class SquareImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The height spec is ignored, so a width of 300 px gives a 300 by 300 view.
        setMeasuredDimension(measuredWidth, measuredWidth)
    }
}
