package com.cyvafen.classrooms.calendar.utils

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.LineBackgroundSpan

/**
 * Draws a dot of the given radius and color centred under a calendar day's number.
 */
class CyvafenDotSpan(
    private val radius: Float,
    private val color: Int
) : LineBackgroundSpan {

    override fun drawBackground(
        canvas: Canvas,
        paint: Paint,
        left: Int,
        right: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence,
        start: Int,
        end: Int,
        lineNumber: Int
    ) {
        val oldColor = paint.color
        if (color != 0) paint.color = color
        canvas.drawCircle((left + right) / 2f, bottom + radius, radius, paint)
        paint.color = oldColor
    }
}
