/*
 * Draws one compared-skills row: a bar between two percentile averages, and an indicator at the
 * child's current milestone count, all coloured by area. bindData resolves the area, fills texts,
 * colours and the click relay, then calls convertData to turn the three values into percentages of
 * activeMilestones. Pixel positions depend on the measured width of tvGraphicWidth. So the
 * geometry runs in a one-shot global layout listener that sets the start spacer width, the bar
 * width and the indicator padding, in that order.
 */
package com.cyvafen.progress.overview.holder

import android.graphics.PorterDuff
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.jakewharton.rxrelay3.PublishRelay
import com.cyvafen.model.common.CyvafenArea
import com.cyvafen.progress.R
import com.cyvafen.progress.databinding.ItemProgressOverviewGraphicBinding
import com.cyvafen.progress.overview.CurrentSkillsUiModel
import com.cyvafen.utilitiesandroid.resources

import kotlin.math.roundToInt

internal class CurrentSkillsHolder(private val binding: ItemProgressOverviewGraphicBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Percent scale: values become 0..100 in convertData, then are divided back by 100 when
     * multiplied by the pixel width.
     */
    private val divisor = 100

    fun bindData(
        skills: CurrentSkillsUiModel.ComparedSkillsModel, areaId: Int,
        navigate: PublishRelay<CurrentSkillsUiModel.ComparedSkillsModel>
    ) {
        with(binding) {
            val baseContext = root.context
            // Throws IllegalArgumentException for an id outside the five known areas, before
            // anything in the row is changed.
            val cyvafenArea = getAreaById(areaId)

            setSkillIcon(cyvafenArea.resources().icon)

            val cyvafenSkill = getAreaById(areaId)

            tvGraphicTitle.text = skills.title

            // Example: activeMilestones 20, percentiles 4.0 and 12.0, currentProgress 8 give 20%,
            // 60% and an indicator at 40%.
            convertData(
                skills.activeMilestones,
                skills.averageMilestonePercentile10,
                skills.averageMilestonePercentile90,
                skills.currentProgress,
            )

            // Every click pushes the whole bound model into the relay. Rebinding replaces the
            // listener, so only the latest model is emitted.
            cvSkillGraphic.setOnClickListener {
                navigate.accept(skills)
            }

            setFinalPercent(skills.activeMilestones.toString())
            setIndicatorColor(ContextCompat.getColor(baseContext, cyvafenSkill.resources().color))
            // The left label is always 0 and the right label is the total, so the scale runs from
            // 0 to activeMilestones.
            setInitialPercent("0")
            setSkillIcon(cyvafenSkill.resources().icon)
            setBarColor(ContextCompat.getColor(baseContext, cyvafenSkill.resources().colorSecondary))
            setTextsColor(ContextCompat.getColor(baseContext, cyvafenSkill.resources().color))
            frMilestones.visibility = View.VISIBLE
            // Only exactly one milestone uses the singular string. Zero and any other count use
            // the formatted string.
            if (skills.currentProgress == 1) {
                tvMilestonesReached.text = baseContext.resources.getString(R.string.one_milestone_reached)
            } else {
                tvMilestonesReached.text =
                    baseContext.resources.getString(
                        R.string.milestones_reached,
                        skills.currentProgress
                    )
            }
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

    /**
     * Division is done in Double, so fractional percentile averages keep their precision. A
     * totalMilestones of 0 gives Infinity or NaN here rather than an exception.
     */
    private fun convertData(
        totalMilestones: Int,
        initial: Double,
        final: Double,
        currentMilestones: Int
    ) {
        val initialProgress: Double = initial * divisor / totalMilestones
        val finalProgress: Double = final * divisor / totalMilestones
        val indicatorPosition: Double = currentMilestones.toDouble() * divisor / totalMilestones

        // measuredWidth is 0 until the view is laid out, so the pixel math waits for the next
        // layout pass. A listener is added on every bind.
        binding.tvGraphicWidth.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removed first so it runs once per bind; otherwise it would fire again on every
                // later layout pass.
                binding.tvGraphicWidth.viewTreeObserver.removeOnGlobalLayoutListener(this)
                setStartPoint(initialProgress)
                setEndPoint(finalProgress, initialProgress)
                setIndicatorPosition(indicatorPosition)
            }
        })
    }

    /**
     * tvStartPoint acts as an empty spacer. Its width pushes the bar's start to the initial
     * percentage. Both setWidth and layoutParams.width are set.
     */
    internal fun setStartPoint(initialProgress: Double) {
        val startPoint = getStartPoint(initialProgress)
        binding.tvStartPoint.setWidth(startPoint.roundToInt())
        binding.tvStartPoint.layoutParams.width = startPoint.roundToInt()
    }

    internal fun setEndPoint(endProgress: Double, initialProgress: Double) {
        // The bar width is the final pixel minus the start pixel, because the bar begins where the
        // spacer ends. Example: measured width 302 gives 300; at 20% and 60% this is 180 - 60 =
        // 120.
        val endPoint = getViewWidth() * (endProgress / divisor) - getStartPoint(initialProgress)
        binding.tvEndPoint.setWidth(endPoint.roundToInt())
        binding.tvEndPoint.layoutParams.width = endPoint.roundToInt()
    }

    internal fun setIndicatorPosition(position: Double) {
        // The indicator is placed through left padding. Example: 300 px at 40% gives 120. Only an
        // exact 100.0 is pulled 10 px left.
        var indicatorPosition = (getViewWidth() * position / divisor).roundToInt()
        if(position == 100.0){
            indicatorPosition -= 10;
        }
        binding.ivLastIndicator.setPadding(indicatorPosition, 0, 0, 0)
    }

    private fun getStartPoint(initialProgress: Double): Double {
        return getViewWidth() * (initialProgress / divisor)
    }

    private fun getViewWidth(): Int {
        // Every position scales from the measured width less 2 px.
        return binding.tvGraphicWidth.measuredWidth - 2
    }

    private fun setSkillIcon(icon: Int) {
        binding.ivSkillIcon.setImageResource(icon)
    }

    private fun setInitialPercent(percent: String) {
        binding.tvInitialPercent.text = percent
    }

    private fun setFinalPercent(percent: String) {
        binding.tvFinalPercent.text = percent
    }

    private fun setIndicatorColor(color: Int) {
        // SRC_IN fills the indicator icon's shape with the area colour.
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
}
