/*
 * Binds one progress-over-time row, drawing a bar from the area's initial progress to its current
 * progress out of totalMilestones. bindData resolves the area's icon, title and colors, converts
 * initialProgress to a percentage and hands it with currentProgress to convertData. convertData
 * either defers pixel sizing to a one-shot layout listener or, when there is no progress, zeroes
 * the bars at once. The first indicator marks the initial point in the secondary color, the last
 * indicator marks current progress in the primary color, and clicking the row emits the area id
 * into the given relay.
 */
package com.cyvafen.progress.overview.holder

import android.graphics.PorterDuff
import android.view.View
import android.view.ViewTreeObserver
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxrelay3.PublishRelay
import com.cyvafen.model.common.CyvafenArea
import com.cyvafen.progress.R
import com.cyvafen.progress.databinding.ItemProgressOverviewGraphicBinding
import com.cyvafen.progress.overview.OverViewUiModel
import com.cyvafen.utilitiesandroid.resources
import kotlin.math.roundToInt

class ProgressOverviewOverTimeHolder(private val binding: ItemProgressOverviewGraphicBinding) : RecyclerView.ViewHolder(binding.root) {

    private val divisor = 100

    fun bindData(overTime: OverViewUiModel.OverTimeModel, navigate: PublishRelay<Int>) {
        val context = binding.root.context
        val area = getAreaById(overTime.areaId)
        val areaResource = area.resources()

        binding.ivSkillIcon.setImageResource(areaResource.icon)

        binding.tvGraphicTitle.text = context.getString(
            R.string.area,
            context.getString(areaResource.string)
        )

        // Guards the division when there are no milestones; otherwise integer division truncates,
        // so 5 of 20 gives 25.0 and 7 of 30 gives 23.0.
        val initialPoint = if (overTime.totalMilestones > 0) {
            (overTime.initialProgress * divisor / overTime.totalMilestones).toDouble()
        } else {
            0.0
        }

        convertData(
            overTime.totalMilestones, overTime.currentProgress, initialPoint
        )
        binding.cvSkillGraphic.isClickable = false
        setFinalPercent(overTime.totalMilestones.toString())
        setIndicatorColor(
            ContextCompat.getColor(context, areaResource.color),
            ContextCompat.getColor(context, areaResource.colorSecondary)
        )
        setInitialPercent(INITIAL_PERCENT.toString())
        setSkillIcon(areaResource.icon)
        setBarColor(ContextCompat.getColor(context, areaResource.colorSecondary))
        setTextsColor(ContextCompat.getColor(context, areaResource.color))

        binding.root.setOnClickListener {
            navigate.accept(overTime.areaId)
        }

    }

    private fun getAreaById(areaId: Int): CyvafenArea {
        return when (areaId) {
            CyvafenArea.PHYSICAL.id -> CyvafenArea.PHYSICAL
            CyvafenArea.COGNITIVE.id -> CyvafenArea.COGNITIVE
            CyvafenArea.LINGUISTIC.id -> CyvafenArea.LINGUISTIC
            CyvafenArea.SOCIAL_EMOTIONAL.id -> CyvafenArea.SOCIAL_EMOTIONAL
            CyvafenArea.HEALTH.id -> CyvafenArea.HEALTH
            else -> throw IllegalArgumentException("Area not recognized $areaId")
        }
    }

    private fun convertData(
        totalMilestones: Int,
        progress: Int,
        initialBar: Double,
    ) {
        if (progress > 0) {
            // This percentage is also truncated by integer division before conversion; for example
            // 10 of 20 gives 50.0.
            val indicatorPosition = (progress * divisor / totalMilestones).toDouble()
            binding.tvGraphicWidth.viewTreeObserver
                .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        // Computed inside the listener because the width is only measured after
                        // layout; for example 400 px and 25.0 give a 100 px start.
                        val startPoint = getViewWidth() * (initialBar / divisor)
                        binding.tvGraphicWidth.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        setIndicatorPosition(indicatorPosition, startPoint)
                        setStartPoint(startPoint)
                    }
                })
        } else {
            // With no progress nothing depends on the width, so the indicator and both bars are
            // reset right away without waiting for layout.
            binding.ivLastIndicator.setPadding(0, 0, 0, 0)
            setStartPoint(0.0)
            setEndPoint(0, 0.0)
        }
    }

    private fun setIndicatorPosition(completedMilestones: Double, startingPoint: Double) {
        val dynamicPropertyValue = (getViewWidth() * (completedMilestones / divisor)).roundToInt()
        // The indicator is placed 1 px left of the offset, and the same offset is passed on to set
        // the end bar.
        binding.ivLastIndicator.setPadding(dynamicPropertyValue - 1, 0, 0, 0)
        setEndPoint(dynamicPropertyValue, startingPoint)
    }

    private fun getViewWidth(): Int {
        return binding.tvGraphicWidth.measuredWidth
    }

    private fun setSkillIcon(@DrawableRes iconId: Int) {
        binding.ivSkillIcon.setImageResource(iconId)
    }

    private fun setInitialPercent(initialPercent: String) {
        binding.tvInitialPercent.text = initialPercent
    }

    private fun setFinalPercent(finalPercent: String) {
        binding.tvFinalPercent.text = finalPercent
    }

    private fun setIndicatorColor(@ColorInt primary: Int, @ColorInt secondary: Int) {
        binding.ivLastIndicator.setColorFilter(primary, PorterDuff.Mode.SRC_IN)
        // The first indicator is made visible and tinted on each bind.
        binding.ivFirstIndicator.visibility = View.VISIBLE
        binding.ivFirstIndicator.setColorFilter(secondary, PorterDuff.Mode.SRC_IN)
    }

    private fun setBarColor(@ColorInt color: Int) {
        binding.tvEndPoint.setBackgroundColor(color)
    }

    private fun setTextsColor(@ColorInt color: Int) {
        binding.tvInitialPercent.setTextColor(color)
        binding.tvFinalPercent.setTextColor(color)
        binding.tvMilestones.setTextColor(color)
    }

    private fun setStartPoint(startingPoint: Double) {
        binding.tvStartPoint.width = startingPoint.roundToInt()
        binding.tvStartPoint.layoutParams.width = startingPoint.roundToInt()
        // The first indicator is padded by the same amount so it sits at the end of the start
        // spacer.
        binding.ivFirstIndicator.setPadding(startingPoint.roundToInt(), 0, 0, 0)
    }

    private fun setEndPoint(milestonesCompleted: Int, startingPoint: Double) {
        binding.tvEndPoint.width = milestonesCompleted
        // The view's own width gets the full indicator offset, while the layout params width gets
        // the span after the start spacer, for example 200 and 200 - 100 = 100 px.
        binding.tvEndPoint.layoutParams.width = milestonesCompleted - startingPoint.roundToInt()
    }

    companion object {
        private const val INITIAL_PERCENT = 0
    }
}
