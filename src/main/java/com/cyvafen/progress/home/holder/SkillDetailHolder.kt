/*
 * Binds a skill card from its ProgressHomeData. The completion ratio drives the badge and the
 * progress bar width, and together with the pending, mastered and enabled flags it sets the icons,
 * the title color and the status line. Images load through Glide, and taps post an action to the
 * shared relay. Every bind resets the status text style and the click listener, because recycled
 * holders keep whatever earlier binds set.
 */
package com.cyvafen.progress.home.holder

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.jakewharton.rxrelay3.PublishRelay
import com.cyvafen.model.common.CyvafenArea
import com.cyvafen.progress.R
import com.cyvafen.progress.databinding.ItemProgressSkillDetaillBinding
import com.cyvafen.progress.home.ProgressHomeAction
import com.cyvafen.progress.home.model.ProgressHomeData
import com.cyvafen.progress.home.model.ProgressHomeItem
import com.cyvafen.utilitiesandroid.TextFormatter
import com.cyvafen.utilitiesandroid.extensions.android.widget.color
import com.cyvafen.utilitiesandroid.extensions.cyvafen.boldTypeface
import com.cyvafen.utilitiesandroid.extensions.cyvafen.bookTypeface
import com.cyvafen.utilitiesandroid.R as UtilitiesR

internal class SkillDetailHolder(private val binding: ItemProgressSkillDetaillBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bindData(section: ProgressHomeItem.SkillDetail, action: PublishRelay<ProgressHomeAction>) = with(binding) {
        render(binding, section.progress, action)
    }

    private fun render(binding: ItemProgressSkillDetaillBinding, data: ProgressHomeData, relay: PublishRelay<ProgressHomeAction>) {
        val context = binding.root.context
        // The percentage is an integer and truncates, so 3 of 10 gives 30 and 2 of 3 gives 66.
        val milestonesCompletedPercentage = data.completedMilestones * 100 / data.activeMilestones
        // A skill is emerging when at least one milestone is done and the share is at most 31
        // percent. So 3 of 10 (30) qualifies, while 0 of 10 does not.
        val isEmerging = milestonesCompletedPercentage <= 31 && data.completedMilestones >= 1

        with(binding) {
            // While enabled, only one of the pending icon and the badge shows. A disabled skill
            // shows neither.
            ivPSDetPendingIco.isVisible = data.isPending && data.isEnable
            ivPSDetBadgeIco.isVisible = data.isEnable && !data.isPending

            // A full count loads the mastered badge and an emerging ratio loads the emerging one.
            // Any other ratio hides the badge, even if the line above made it visible.
            when {
                data.activeMilestones == data.completedMilestones -> {
                    Glide.with(context)
                        .load(UtilitiesR.drawable.mastered_skill_badge)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .into(ivPSDetBadgeIco)
                }
                isEmerging -> {
                    Glide.with(context)
                        .load(UtilitiesR.drawable.emerging_skill_badge)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .into(ivPSDetBadgeIco)
                }
                else -> {
                    ivPSDetBadgeIco.isVisible = false
                }
            }

            Glide.with(context)
                .load(data.icon)
                .into(ivPSDetImage)

            tvPSDetTitle.text = data.title
            // The gray is set first so that a recycled enabled card loses the iron color a
            // disabled card applied.
            tvPSDetTitle.color(context, UtilitiesR.color.cyvafenNeutralRegentGray)
            if (!data.isEnable) {
                tvPSDetTitle.color(context, UtilitiesR.color.cyvafenNeutralIron)
            }

            tvPSDetMilestoneCount.text =
                context.getString(R.string.ph_milestones, data.completedMilestones, data.activeMilestones)

            // The default style is reset here because the mastered branch switches to bold, spaced
            // text that would otherwise stay on a reused view.
            tvPSDetWorkout.typeface = context.bookTypeface()
            tvPSDetWorkout.color(context, UtilitiesR.color.cyvafenNeutralRegentGray)
            tvPSDetWorkout.letterSpacing = 0f
            when {
                data.isPending -> {
                    tvPSDetWorkout.text = context.getString(R.string.ph_pending_assessment)
                    tvPSDetWorkout.color(context, UtilitiesR.color.cyvafenRed)
                }
                data.isMastered -> {
                    tvPSDetWorkout.text = context.getString(R.string.ph_mastered).uppercase()
                    tvPSDetWorkout.typeface = context.boldTypeface()
                    tvPSDetWorkout.letterSpacing = 0.2f
                }
                else -> {
                    // The percentile is scaled by 100 and rounded, so 0.05 becomes 5 and reads on
                    // track, while 0.04 becomes 4 and reads keep working.
                    val percentile = Math.round(data.percentile * 100)
                    tvPSDetWorkout.text = if (percentile >= 5) {
                        TextFormatter.from(context, context.getString(R.string.ph_on_track))
                            .setGender(data.babyGender).format()
                    } else context.getString(R.string.ph_keep_working)
                }
            }

            // The bar width is the stats container's layout width scaled by the completion
            // percentage, so a width of 200 at 30 percent gives 60.
            val layoutWidth = binding.containerPSDetStats.layoutParams.width
            binding.viewPSDetProgressBar.layoutParams = FrameLayout.LayoutParams(
                layoutWidth.getProgressBarStatus(milestonesCompletedPercentage),
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            groupProgressStatus.isVisible = data.isEnable
            // A pending, enabled skill opens its pending assessment, with the area looked up from
            // areaId. Every other state opens the skill detail with the baby's age.
            root.setOnClickListener {
                val selectedAction = when {
                    data.isPending && data.isEnable -> when {
                        data.isPending -> ProgressHomeAction.OpenPendingAssessment(
                            CyvafenArea.fromId(data.areaId),
                            data.id,
                            data.babyAge
                        )
                        else -> throw IllegalArgumentException("No action implemented")
                    }
                    else -> ProgressHomeAction.OpenSkillDetail(skill = data, babyAgeMonths = data.babyAge)
                }
                relay.accept(selectedAction)
            }
        }
    }

    /**
     * It multiplies before it divides, so integer math keeps precision: 200 at 30 gives 6000 / 100
     * = 60.
     */
    private fun Int.getProgressBarStatus(progress: Int): Int = progress * this / 100
}
