/*
 * Binds one milestone for a pair of babies to a Groupie list row, with three mutually exclusive
 * buttons for the first baby, the second baby, or both. The pair's state lives only in the two
 * Milestone objects' answer strings: getMilestoneAnswer folds them into an Answer,
 * setMilestoneAnswers writes an Answer back as a yes/no pair, and updateViews paints the buttons
 * from it. Each click reads the current Answer, picks the next one, writes it and repaints. Title
 * and subtitle come from baby1Milestone alone.
 */
package com.cyvafen.initialassessment.milestones.holder

import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import com.cyvafen.initialassessment.R
import com.cyvafen.initialassessment.databinding.IaSkillMilestoneTwinsBinding
import com.cyvafen.model.skill.Milestone
import com.cyvafen.utilities.model.IABabyModel
import com.cyvafen.utilitiesandroid.R as UtilitiesAndroidR
import com.xwray.groupie.viewbinding.BindableItem

/**
 * The click handlers mutate both milestones in place, so the caller that supplied them reads the
 * chosen answers from the same instances; babyModel only supplies the button names.
 */
class TwinsMilestoneItem(
    private val baby1Milestone: Milestone,
    private val baby2Milestone: Milestone,
    private val babyModel: IABabyModel,
    private val isToddler: Boolean
) : BindableItem<IaSkillMilestoneTwinsBinding>() {

    override fun bind(viewBinding: IaSkillMilestoneTwinsBinding, position: Int) {
        val context = viewBinding.root.context
        viewBinding.title.setText(baby1Milestone.title)
        viewBinding.apply {
            // Hidden for toddlers and when baby1Milestone has no age; baby2Milestone's age is not
            // consulted.
            subtitle.isVisible = baby1Milestone.age != null && !isToddler
            baby1Milestone.age?.let {
                subtitle.text =
                    context.getString(R.string.milestone_achieved_range, getAgeRange(it))
            }

            btnBaby1Text.text = babyModel.baby1.babyName
            // The !! makes a non-null baby2 a precondition: binding with babyModel.baby2 null
            // throws a NullPointerException.
            btnBaby2Text.text = babyModel.baby2!!.babyName
            // Painting from the milestones on every bind keeps a reused row view from showing the
            // previous item's highlight.
            updateViews(this, getMilestoneAnswer(baby1Milestone, baby2Milestone))

            // Each button toggles: tapping the one already selected clears to NONE, and tapping it
            // from any other state selects it. For example, from BOTH a tap here gives BABY1,
            // writing baby1 "yes" and baby2 "no".
            btnBaby1.setOnClickListener {
                // The state is re-read from the milestones on each click, not captured at bind
                // time, so it reflects earlier taps on any of the three buttons.
                when (getMilestoneAnswer(baby1Milestone, baby2Milestone)) {
                    Answer.BABY1 -> setMilestoneAnswers(baby1Milestone, baby2Milestone, Answer.NONE)
                    Answer.BABY2 -> setMilestoneAnswers(
                        baby1Milestone,
                        baby2Milestone,
                        Answer.BABY1
                    )

                    Answer.BOTH -> setMilestoneAnswers(
                        baby1Milestone,
                        baby2Milestone,
                        Answer.BABY1
                    )

                    Answer.NONE -> setMilestoneAnswers(
                        baby1Milestone,
                        baby2Milestone,
                        Answer.BABY1
                    )
                }

                updateViews(
                    viewBinding,
                    getMilestoneAnswer(baby1Milestone, baby2Milestone)
                )
            }

            // BABY2 clears to NONE; BABY1, BOTH and NONE all become BABY2.
            btnBaby2.setOnClickListener {
                when (getMilestoneAnswer(baby1Milestone, baby2Milestone)) {
                    Answer.BABY1 -> setMilestoneAnswers(
                        baby1Milestone,
                        baby2Milestone,
                        Answer.BABY2
                    )

                    Answer.BABY2 -> setMilestoneAnswers(baby1Milestone, baby2Milestone, Answer.NONE)
                    Answer.BOTH -> setMilestoneAnswers(
                        baby1Milestone,
                        baby2Milestone,
                        Answer.BABY2
                    )

                    Answer.NONE -> setMilestoneAnswers(
                        baby1Milestone,
                        baby2Milestone,
                        Answer.BABY2
                    )
                }
                updateViews(
                    viewBinding,
                    getMilestoneAnswer(baby1Milestone, baby2Milestone)
                )
            }

            // From BABY1, BABY2 or NONE a tap selects BOTH, setting both answers to "yes"; from
            // BOTH it clears both to "no".
            btnBoth.setOnClickListener {
                when (getMilestoneAnswer(baby1Milestone, baby2Milestone)) {
                    Answer.BABY1 -> setMilestoneAnswers(
                        baby1Milestone,
                        baby2Milestone,
                        Answer.BOTH
                    )

                    Answer.BABY2 -> setMilestoneAnswers(
                        baby1Milestone,
                        baby2Milestone,
                        Answer.BOTH
                    )

                    Answer.BOTH -> setMilestoneAnswers(baby1Milestone, baby2Milestone, Answer.NONE)
                    Answer.NONE -> setMilestoneAnswers(
                        baby1Milestone,
                        baby2Milestone,
                        Answer.BOTH
                    )
                }
                updateViews(
                    viewBinding,
                    getMilestoneAnswer(baby1Milestone, baby2Milestone)
                )
            }
        }
    }

    /**
     * Every branch sets both colors on all three buttons, so whatever the earlier paint was, at
     * most one button ends lime green with white text and the rest white with the secondary text
     * color.
     */
    private fun updateViews(binding: IaSkillMilestoneTwinsBinding, answer: Answer) {
        val context = binding.root.context
        when (answer) {
            Answer.BABY1 -> {
                binding.btnBaby1.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.lime_green
                    )
                )
                binding.btnBaby1Text.setTextColor(ContextCompat.getColor(context, R.color.white))
                binding.btnBaby2.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
                binding.btnBaby2Text.setTextColor(
                    ContextCompat.getColor(
                        context,
                        UtilitiesAndroidR.color.deprecatedTextSecondary
                    )
                )
                binding.btnBoth.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
                binding.btnBothText.setTextColor(
                    ContextCompat.getColor(
                        context,
                        UtilitiesAndroidR.color.deprecatedTextSecondary
                    )
                )
            }

            Answer.BABY2 -> {
                binding.btnBaby1.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
                binding.btnBaby1Text.setTextColor(
                    ContextCompat.getColor(
                        context,
                        UtilitiesAndroidR.color.deprecatedTextSecondary
                    )
                )
                binding.btnBaby2.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.lime_green
                    )
                )
                binding.btnBaby2Text.setTextColor(ContextCompat.getColor(context, R.color.white))
                binding.btnBoth.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
                binding.btnBothText.setTextColor(
                    ContextCompat.getColor(
                        context,
                        UtilitiesAndroidR.color.deprecatedTextSecondary
                    )
                )
            }

            Answer.BOTH -> {
                binding.btnBaby1.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
                binding.btnBaby1Text.setTextColor(
                    ContextCompat.getColor(
                        context,
                        UtilitiesAndroidR.color.deprecatedTextSecondary
                    )
                )
                binding.btnBaby2.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
                binding.btnBaby2Text.setTextColor(
                    ContextCompat.getColor(
                        context,
                        UtilitiesAndroidR.color.deprecatedTextSecondary
                    )
                )
                binding.btnBoth.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.lime_green
                    )
                )
                binding.btnBothText.setTextColor(ContextCompat.getColor(context, R.color.white))
            }

            Answer.NONE -> {
                binding.btnBaby1.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
                binding.btnBaby1Text.setTextColor(
                    ContextCompat.getColor(
                        context,
                        UtilitiesAndroidR.color.deprecatedTextSecondary
                    )
                )
                binding.btnBaby2.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
                binding.btnBaby2Text.setTextColor(
                    ContextCompat.getColor(
                        context,
                        UtilitiesAndroidR.color.deprecatedTextSecondary
                    )
                )
                binding.btnBoth.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
                binding.btnBothText.setTextColor(
                    ContextCompat.getColor(
                        context,
                        UtilitiesAndroidR.color.deprecatedTextSecondary
                    )
                )
            }
        }
    }

    /**
     * Only exact "yes"/"no" combinations map to named states; anything else, such as a null answer
     * on either side, falls through to NONE. For example, baby1 "yes" with baby2 null reads as
     * NONE, and the next tap on the first-baby button writes "yes"/"no", giving BABY1.
     */
    private fun getMilestoneAnswer(baby1: Milestone, baby2: Milestone): Answer {
        return if (baby1.answer == "yes" && baby2.answer == "yes") {
            Answer.BOTH
        } else if (baby1.answer == "yes" && baby2.answer == "no") {
            Answer.BABY1
        } else if (baby1.answer == "no" && baby2.answer == "yes") {
            Answer.BABY2
        } else {
            Answer.NONE
        }
    }

    /**
     * Always writes both answers, each "yes" or "no", so after any click getMilestoneAnswer maps
     * the pair back to this same Answer.
     */
    private fun setMilestoneAnswers(baby1: Milestone, baby2: Milestone, answer: Answer) {
        when (answer) {
            Answer.BABY1 -> {
                baby1.answer = "yes"
                baby2.answer = "no"
            }

            Answer.BABY2 -> {
                baby1.answer = "no"
                baby2.answer = "yes"
            }

            Answer.BOTH -> {
                baby1.answer = "yes"
                baby2.answer = "yes"
            }

            Answer.NONE -> {
                baby1.answer = "no"
                baby2.answer = "no"
            }
        }
    }

    companion object {
        enum class Answer {
            BABY1, BABY2, BOTH, NONE
        }
    }

    /**
     * Same rule as the single-baby row: 0 or less gives "0-1", and a positive age gives one year
     * either side, so 5 gives "4-6".
     */
    private fun getAgeRange(age: Int): String {
        return if (age <= 0) "0-1" else "${age - 1}-${age + 1}"
    }

    override fun initializeViewBinding(view: View): IaSkillMilestoneTwinsBinding {
        return IaSkillMilestoneTwinsBinding.bind(view)
    }

    override fun getLayout() = R.layout.ia_skill_milestone_twins
}
