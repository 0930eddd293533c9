package com.cyvafen.utilitiesandroid.ui

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.max

/**
 * Draws a row of page indicators at the bottom of a [RecyclerView].
 *
 * @param colorActive color of the indicator for the visible item
 * @param colorInactive color of the other indicators
 */
class RVDotsItemDecoration(private val colorActive: Int, private val colorInactive: Int) :
    RecyclerView.ItemDecoration() {
    private val paint: Paint = Paint()

    /**
     * Round caps add half the stroke to each end. A 1-density-unit line therefore shows as a dot
     * about one stroke wide, and the active 8-unit line shows as a pill.
     */
    init {
        paint.strokeCap = Paint.Cap.ROUND
        paint.strokeWidth = indicatorStrokeWidth
        paint.style = Paint.Style.STROKE
        paint.isAntiAlias = true
    }

    private fun drawIndicators(c: Canvas, startX: Float, startY: Float, activePosition: Int, itemCount: Int) {
        var start = startX
        paint.color = colorInactive
        for (i in 0 until itemCount) {
            if (i == activePosition) {
                paint.color = colorActive
                c.drawLine(start, startY, start + selectedItemLength, startY, paint)
                start += selectedItemWidth
            } else {
                paint.color = colorInactive
                c.drawLine(start, startY, start + indicatorItemLength, startY, paint)
                start += itemWidth
            }
        }
    }

    override fun onDraw(canvas: Canvas, recyclerView: RecyclerView, state: RecyclerView.State) {
        // Requires an adapter. With zero items, nothing is drawn.
        val itemCount = recyclerView.adapter!!.itemCount

        // center horizontally, calculate width and subtract half from center
        val totalLength = indicatorItemLength * itemCount
        // max keeps the gap total at zero for an empty list.
        val paddingBetweenItems = max(0, itemCount - 1) * indicatorItemPadding
        val indicatorTotalWidth = totalLength + paddingBetweenItems
        val indicatorStartX = recyclerView.width - indicatorTotalWidth

        // place at the bottom edge of the view
        val indicatorPosY = recyclerView.height - indicatorHeight / 2f

        // Requires a LinearLayoutManager.
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
        val activePosition = when (val firstCompletelyVisible = layoutManager!!.findFirstCompletelyVisibleItemPosition()) {
            // Falls back to the first partly visible item when none is fully shown, such as
            // mid-swipe.
            RecyclerView.NO_POSITION -> layoutManager.findFirstVisibleItemPosition()
            else -> firstCompletelyVisible
        }

        // Halving leftover width centres the row, counting the longer active item. With density 2
        // and 3 items, the row is 6 + 14 + 64 = 84 px, so on a 400 px view it starts at 158.
        val activeExtra = if (activePosition in 0 until itemCount) selectedItemLength - indicatorItemLength else 0f
        drawIndicators(canvas, (indicatorStartX - activeExtra) / 2f, indicatorPosY, activePosition, itemCount)

    }

    companion object {
        /**
         * Uses system display density, not the RecyclerView's context.
         */
        private val pixelDensity = Resources.getSystem().displayMetrics.density
        private val indicatorItemLength = 1 * pixelDensity
        private val indicatorStrokeWidth = 8 * indicatorItemLength
        private val indicatorHeight = indicatorStrokeWidth
        private val indicatorItemPadding = 16 * indicatorItemLength
        private val itemWidth = indicatorItemLength + indicatorItemPadding

        private val selectedItemLength = 8 * indicatorItemLength
        private val selectedItemWidth = selectedItemLength + indicatorItemPadding
    }


}
