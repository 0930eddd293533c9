/*
 * Custom view that draws a row of circular page dots, filling the dot at the active index and
 * outlining the rest. Page count, spacing and color are read from XML attributes when the view is
 * built. setPageCount and setActivePage change that state later and ask for a redraw.
 */
package com.cyvafen.baseandroid

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

class PagerIndicatorView(context: Context, attrs: AttributeSet) : View(context, attrs) {

    private val paintSelected: Paint
    private val paintNormal: Paint
    private var pageCount: Int = 0
    private var spacing: Float = 0f
    private var activePage: Int = 0
    private var fillColor: Int = 0

    init {
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.PagerIndicator, 0, 0)
        try {
            pageCount = typedArray.getInteger(R.styleable.PagerIndicator_pages, 0)
            spacing = typedArray.getDimension(R.styleable.PagerIndicator_spacing, 0f)
            fillColor = typedArray.getColor(R.styleable.PagerIndicator_fillColor, Color.BLACK)
        } finally {
            // Recycled in finally so the styled attributes are released even if a read throws;
            // unset attributes fall back to zero pages, zero spacing and black.
            typedArray.recycle()
        }
        paintSelected = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            color = fillColor
        }
        paintNormal = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            color = fillColor
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val offsetNext = (canvas.height.toFloat())
        // Dots are as wide as the view is tall; the row is centered horizontally
        var startX = (canvas.width.toFloat()) / 2f - ((pageCount + 1) * (offsetNext + spacing)) / 2f + spacing / 2f
        // Each pass moves the left edge right by one dot width before drawing and by the spacing
        // after it. With height 10 and spacing 5, each dot starts 15 to the right of the one
        // before; zero pages draws nothing.
        for (i in 0 until pageCount) {
            startX += offsetNext
            val endX = startX + offsetNext
            // An activePage outside 0 until pageCount leaves every dot outlined.
            canvas.drawOval(startX, 0.1f, endX, offsetNext - 0.1f, if (activePage == i) paintSelected else paintNormal)
            startX += spacing
        }
    }

    fun setPageCount(pageCount: Int) {
        this.pageCount = pageCount
        invalidate()
        requestLayout()
    }

    fun setActivePage(activePage: Int) {
        this.activePage = activePage
        invalidate()
        requestLayout()
    }

}
