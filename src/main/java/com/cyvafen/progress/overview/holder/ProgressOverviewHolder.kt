/*
 * Binds one progress-overview row by resolving its area to an icon, a title string and colors, and
 * by turning the 10th-percentile, 90th-percentile and completed milestone counts into percentages
 * of the total. Pixel sizes need the measured width of tvGraphicWidth, so convertData defers the
 * bar and indicator sizing to a one-shot global layout listener, while text, icon and colors are
 * set at once. setStartPoint and setEndPoint share getStartPoint, so the end bar covers only the
 * span between the two percentiles. Clicking the row emits the area id into the given relay.
 */
package com.cyvafen.progress.overview.holder

import android.graphics.PorterDuff
import android.view.ViewTreeObserver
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

class ProgressOverviewHolder(val binding: ItemProgressOverviewGraphicBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Scale factor for percentages: counts are multiplied by it to get 0–100 values, and those are
     * divided by it again to get a width fraction.
     */
    private val divisor = 100

    fun bindData(overView: OverViewUiModel.OverViewModel, navigate: PublishRelay<Int>) {
        val context = binding.root.context
        val area = getAreaById(overView.areaId)
        val areaResource = area.resources()

        binding.ivSkillIcon.setImageResource(areaResource.icon)


        // Each point is a percentage of totalMilestones; for example percentile10 = 3,
        // percentile90 = 9 and completed = 6 out of 12 give 25.0, 75.0 and 50.0.
        val startPoint = (overView.percentile10 * divisor) / overView.totalMilestones.toDouble()
        val endPoint = (overView.percentile90 * divisor) / overView.totalMilestones.toDouble()
        val indicatorPosition = (overView.completedMilestones * divisor) / overView.totalMilestones.toDouble()

        convertData(
            startPoint, endPoint, indicatorPosition
        )

        binding.tvGraphicTitle.text = context.getString(
            R.string.area,
            context.getString(areaResource.string)
        )

        // The left label is always the constant 0, and the right label shows the total milestone
        // count.
        binding.tvInitialPercent.text = PROGRESS.toString()
        setFinalPercent(overView.totalMilestones.toString())
        setIndicatorColor(ContextCompat.getColor(context, areaResource.color))
        setSkillIcon(areaResource.icon)
        setBarColor(ContextCompat.getColor(context, areaResource.colorSecondary))
        setTextsColor(ContextCompat.getColor(context, areaResource.color))

        // Each click pushes this row's area id into the relay, and every bind replaces the
        // listener.
        binding.root.setOnClickListener {
            navigate.accept(overView.areaId)
        }
    }

    /**
     * Maps the id to one of five areas; any other id throws IllegalArgumentException, so bindData
     * fails for it.
     */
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
        startPoint: Double,
        endPoint: Double,
        indicatorPosition: Double
    ) {
        // measuredWidth stays 0 until layout has run, so sizing waits for the next global layout;
        // the listener removes itself first so it fires once per registration.
        binding.tvGraphicWidth.viewTreeObserver
            .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    binding.tvGraphicWidth.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    setStartPoint(startPoint)
                    setEndPoint(endPoint, startPoint)
                    setIndicatorPosition(indicatorPosition)
                }
            })
    }

    fun setStartPoint(startPoint: Double) {
        val dynamicWidth = getStartPoint(startPoint).roundToInt()
        binding.tvStartPoint.width = dynamicWidth
        binding.tvStartPoint.layoutParams.width = dynamicWidth
    }

    fun setEndPoint(endPoint: Double, startPoint: Double) {
        // Subtracts the start spacer so this bar spans only from the 10th to the 90th percentile;
        // with 400 px, 75.0 and 25.0 that is 300 - 100 = 200 px.
        val dynamicWidth =
            (binding.tvGraphicWidth.measuredWidth * (endPoint / divisor) - getStartPoint(startPoint)).roundToInt()
        binding.tvEndPoint.width = dynamicWidth
        binding.tvEndPoint.layoutParams.width = dynamicWidth
    }

    fun setIndicatorPosition(completedMilestones: Double) {
        val totalOffset = (binding.tvGraphicWidth.measuredWidth * (completedMilestones / divisor)).roundToInt()
        // The indicator is placed by left padding: 50.0 of 400 px gives 200 px, and exactly 100.0
        // is pulled back 10 px, from 400 to 390.
        val dynamicPropertyValue = if(completedMilestones == 100.0)  totalOffset - 10 else totalOffset
        binding.ivLastIndicator.setPadding(dynamicPropertyValue, 0, 0, 0)
    }


    private fun getStartPoint(startPoint: Double): Double {
        return binding.tvGraphicWidth.measuredWidth * (startPoint / divisor)
    }

    private fun setSkillIcon(@DrawableRes iconId: Int) {
        binding.ivSkillIcon.setImageResource(iconId)
    }

    private fun setFinalPercent(finalPercent: String) {
        binding.tvFinalPercent.text = finalPercent
    }

    private fun setIndicatorColor(color: Int) {
        binding.ivLastIndicator.setColorFilter(color, PorterDuff.Mode.SRC_IN)
    }

    private fun setBarColor(color: Int) {
        binding.tvEndPoint.setBackgroundColor(color)
    }

    private fun setTextsColor(color: Int) {
        binding.tvInitialPercent.setTextColor(color)
        binding.tvFinalPercent.setTextColor(color)
        binding.tvMilestones.setTextColor(color)
    }

    companion object {
        private const val PROGRESS = 0
    }
}
