/*
 * Draws one horizontal range bar for a skill: a blank gap from zero to an initial percentage, a
 * coloured segment up to a final percentage, and a marker at a third percentage. convertData turns
 * milestone counts into percentages of divisor, and the private setters turn those percentages
 * into pixel sizes measured against the width of tvGraphicWidth. The title, icon and colour
 * setters only change child views and can be called in any order. The geometry comes from
 * convertData and is only right once that width has been measured.
 */
package com.cyvafen.progress.overview

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.cyvafen.progress.R
import kotlin.math.roundToInt

class OverviewGraphicComponent(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    /**
     * Scale for every percentage here: 100 makes them values from 0 to 100, and every pixel size
     * is percentage / divisor times the reference width.
     */
    private var divisor: Int = 100
    private lateinit var llGraphic: LinearLayout
    internal lateinit var tvStartPoint: TextView
    internal lateinit var tvEndPoint: TextView
    private lateinit var ivSkillIcon: ImageView
    private lateinit var tvGraphicTitle: TextView
    private lateinit var tvInitialPercent: TextView
    private lateinit var tvFinalPercent: TextView
    private lateinit var ivIndicator: ImageView
    private lateinit var tvGraphicWidth: TextView
    private lateinit var tvMilestones: TextView

    init {
        // Inflating with this as the root attaches the layout's children to this component, so the
        // lookups below find them.
        val view = LayoutInflater.from(context).inflate(R.layout.item_progress_overview_graphic, this)
        isClickable = true
        isFocusable = true

        llGraphic = view.findViewById(R.id.llGraphic)
        tvStartPoint = view.findViewById(R.id.tvStartPoint)
        tvEndPoint = view.findViewById(R.id.tvEndPoint)
        ivSkillIcon = view.findViewById(R.id.ivSkillIcon)
        tvGraphicTitle = view.findViewById(R.id.tvGraphicTitle)
        tvInitialPercent = view.findViewById(R.id.tvInitialPercent)
        tvFinalPercent = view.findViewById(R.id.tvFinalPercent)
        ivIndicator = view.findViewById(R.id.ivLastIndicator)
        tvGraphicWidth = view.findViewById(R.id.tvGraphicWidth)
        tvMilestones = view.findViewById(R.id.tvMilestones)
    }

    // Bar title of a skill
    fun setTitle(title: String) {
        tvGraphicTitle.text = title
    }

    // Space betwen 0 point and the initial percentile point to be show
    private fun setStartPoint(percentile: Double) {
        // The gap width is the initial percentage's share of the reference width, so the coloured
        // segment starts at that position.
        val startPointWidth = getStartPoint(percentile).roundToInt()
        tvStartPoint.width = startPointWidth
        tvStartPoint.layoutParams.width = startPointWidth
    }

    private fun getStartPoint(percentile: Double) = (percentile / divisor).times(getViewWidth())

    // Space betwen the initial percent point and the final percent point to be show
    private fun setEndPoint(percentile: Double, initialPercentile: Double) {
        // The segment's width is the pixel position of the final percentage minus the start gap,
        // so it ends at the final percentage; with width 400, initial 25 and final 60 it is 240 −
        // 100 = 140.
        val endPointWidth = (getViewWidth() * (percentile / divisor) - getStartPoint(initialPercentile)).roundToInt()
        tvEndPoint.width = endPointWidth
        tvEndPoint.layoutParams.width = endPointWidth
    }

    fun setSkillIcon(icon: Int) {
        ivSkillIcon.setImageResource(icon)
    }

    fun setInitialPercent(initialPercent: String) {
        tvInitialPercent.text = initialPercent
    }

    fun setFinalPercent(finalPercent: String) {
        tvFinalPercent.text = finalPercent
    }

    fun setIndicatorColor(color: Int) {
        ivIndicator.setColorFilter(color, PorterDuff.Mode.SRC_IN)
    }

    // Set indicator mark position on the bar
    fun setIndicatorPosition(position: Double) {
        // Left padding moves the marker image right by the percentage's share of the reference
        // width; 37 of 400 px gives 148.
        val indicPos = (position / divisor).times(getViewWidth()).roundToInt()
        ivIndicator.setPadding(indicPos, 0, 0, 0)
    }

    private fun getViewWidth(): Int {
        // measuredWidth is 0 until tvGraphicWidth has been through a measure pass, so every width
        // and offset computed before then is 0.
        return tvGraphicWidth.measuredWidth
    }

    fun setBarColor(color: Int) {
        tvEndPoint.setBackgroundColor(color)
    }

    fun setTextsColor(color: Int) {
        tvInitialPercent.setTextColor(color)
        tvFinalPercent.setTextColor(color)
        tvMilestones.setTextColor(color)
    }

    /**
     * With 40 milestones, minVal 10 and maxVal 24 become 25.0 and 60.0. indicatorVal 15 uses
     * integer division, so 1500 / 40 = 37 and the fraction is dropped. totalMilestone must not be
     * 0, because that integer division then throws ArithmeticException.
     */
    fun convertData(totalMilestone: Int, minVal: Double, maxVal: Double, indicatorVal: Int) {
        val divisor = divisor
        val percentageInitial = minVal * divisor / totalMilestone
        val percentageFinal = maxVal * divisor / totalMilestone
        // Integer percentage of the indicator value
        val indicatorPos = (indicatorVal * divisor / totalMilestone).toDouble()

        setStartPoint(percentageInitial)
        setEndPoint(percentageFinal, percentageInitial)

        setIndicatorPosition(indicatorPos)
    }
}
