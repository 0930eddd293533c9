/*
 * Draws one over-time row: a bar from the child's initial milestone count to its current count,
 * with a first indicator at the start and a last indicator at the end, coloured by area. bindData
 * resolves the area, fills texts, colours and the click relay, then calls convertData with integer
 * counts and the secondary colour. convertData turns the counts into truncated percentages of
 * activeMilestones. The pixel geometry waits for a one-shot global layout listener, because it
 * needs the measured width of tvGraphicWidth. That listener sizes the start spacer and the bar,
 * then positions and tints both indicators.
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

internal class CurrentSkillsOverTimeHolder(private val binding: ItemProgressOverviewGraphicBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Percent scale: counts become 0..100 in convertData, then are divided back by 100 against the
     * pixel width.
     */
    private val divisor = 100

    fun bindData(
        skills: CurrentSkillsUiModel.OverTimeSkillsModel, areaId: Int,
        navigate: PublishRelay<CurrentSkillsUiModel.OverTimeSkillsModel>
    ) {
        with(binding) {
            val baseContext = root.context
            // Throws IllegalArgumentException for an unknown area id before the row is touched.
            val cyvafenArea = getAreaById(areaId)

            setSkillIcon(cyvafenArea.resources().icon)

            val cyvafenSkill = getAreaById(areaId)

            tvGraphicTitle.text = skills.title

            // Passes the child's initial and current counts, not percentiles. colorSecondary is
            // reused to tint the first indicator.
            convertData(
                skills.activeMilestones,
                skills.initialProgress,
                skills.currentProgress,
                ContextCompat.getColor(baseContext, cyvafenSkill.resources().colorSecondary)
            )

            // Each click emits the whole bound model. A rebind replaces the listener.
            cvSkillGraphic.setOnClickListener {
                navigate.accept(skills)
            }

            setFinalPercent(skills.activeMilestones.toString())
            setIndicatorColor(ContextCompat.getColor(baseContext, cyvafenSkill.resources().color))
            setInitialPercent("0")
            setSkillIcon(cyvafenSkill.resources().icon)
            setBarColor(ContextCompat.getColor(baseContext, cyvafenSkill.resources().colorSecondary))
            setTextsColor(ContextCompat.getColor(baseContext, cyvafenSkill.resources().color))
            frMilestones.visibility = View.VISIBLE
            // Exactly one milestone uses the singular string; all other counts, zero included, use
            // the formatted one.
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

    private fun convertData(
        totalMilestones: Int,
        initial: Int,
        final: Int,
        firstIndicatorColor: Int
    ) {
        val initialProgress = (initial * divisor / totalMilestones.coerceAtLeast(1)).toDouble()
        val finalProgress = (final * divisor / totalMilestones.coerceAtLeast(1)).toDouble()
        // Computed the same way as finalProgress, so the last indicator always sits at the bar's
        // end.
        val indicatorPosition = (final * divisor / totalMilestones.coerceAtLeast(1)).toDouble()

        // Deferred because measuredWidth is still 0 before layout.
        binding.tvGraphicWidth.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removing the listener first keeps it to one run per bind.
                binding.tvGraphicWidth.viewTreeObserver.removeOnGlobalLayoutListener(this)
                setStartPoint(initialProgress)
                setEndPoint(finalProgress, initialProgress)
                // initialProgress and the colour are passed on so the first indicator can be
                // placed and tinted in the same pass.
                setIndicatorPosition(indicatorPosition, firstIndicatorColor, initialProgress)
            }
        })
    }

    /**
     * tvStartPoint is an empty spacer whose width moves the bar's start to the initial percentage.
     */
    private fun setStartPoint(initialProgress: Double) {
        val startPoint = getStartPoint(initialProgress)
        binding.tvStartPoint.setWidth(startPoint.roundToInt())
        binding.tvStartPoint.layoutParams.width = startPoint.roundToInt()
    }

    private fun setEndPoint(endProgress: Double, initialProgress: Double) {
        val endPoint: Double =
            getViewWidth() * (endProgress / divisor) - getStartPoint(initialProgress)
        binding.tvEndPoint.setWidth(endPoint.roundToInt())
        binding.tvEndPoint.layoutParams.width = endPoint.roundToInt()
    }

    private fun setIndicatorPosition(position: Double, color: Int, initialProgress: Double) {
        // Reuses the spacer's start pixel, so the first indicator lines up with the bar's left
        // edge.
        val firstPosition = getStartPoint(initialProgress).roundToInt()
        var indicatorPosition: Int = (getViewWidth() * position / divisor).roundToInt()
        // This fires only when the truncated percent is exactly 100, as in 20 of 20. In that case
        // the last indicator is pulled 10 px left.
        if(position == 100.0){
            indicatorPosition -= 10;
        }
        binding.ivLastIndicator.setPadding(indicatorPosition, 0, 0, 0)
        // Made visible on every bind, after layout, together with its colour and padding.
        binding.ivFirstIndicator.visibility = View.VISIBLE
        binding.ivFirstIndicator.setColorFilter(color, PorterDuff.Mode.SRC_IN)
        binding.ivFirstIndicator.setPadding(firstPosition, 0, 0, 0)
    }

    private fun getStartPoint(initialProgress: Double): Double {
        return getViewWidth() * (initialProgress / divisor)
    }

    private fun getViewWidth(): Int {
        // All positions scale from the measured width less 2 px.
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
        // SRC_IN fills the last indicator's shape with the area's main colour.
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
