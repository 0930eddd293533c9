/*
 * Binds the top action card of the skill home list, which does not show the calculate-result link.
 * When every item is done, it shows the plan button, the review text and the down arrow. The
 * button is labelled with one baby's name, adjusted for that baby's gender, or with both names for
 * twins. Clicks on the button and on the arrow are pushed as actions onto the relay passed in, and
 * the arrow's action carries the position given at bind time.
 */
package com.cyvafen.initialassessment.skillhome

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxrelay3.PublishRelay
import com.cyvafen.initialassessment.R
import com.cyvafen.initialassessment.databinding.CardSkillHomeActionFirstBinding
import com.cyvafen.utilitiesandroid.TextFormatter

class ActionFirstHolder(
    private val binding: CardSkillHomeActionFirstBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bindData(
        firstAction: SkillHomeModel.FirstActionSection,
        skillActionSubject: PublishRelay<SkillIaAction>,
        position: Int
    ) {
        binding.apply {
            // The calculate-result link is hidden on every bind, whatever the section's flags are.
            tvCalculateResult.isVisible = false
            // Only the all-done case changes visibility here; when isAllDone is false, the three
            // views keep the state they already had.
            if (firstAction.isAllDone) {
                buttonContent.btnActionDefault.isVisible = true
                tvReviewFull.isVisible = true
                ivArrowDown.isVisible = true

                // A non-null baby2 means twins, and the twin label uses both names without gender
                // formatting.
                if (firstAction.babies.baby2 != null) {
                    buttonContent.btnActionDefault.text =
                        root.context.getString(
                            R.string.create_baby_plan_twins,
                            firstAction.babies.baby1.babyName.capitalize(),
                            firstAction.babies.baby2!!.babyName.capitalize()
                        )
                } else {
                    val baby = root.context.getString(
                        R.string.create_baby_plan,
                        firstAction.babies.baby1.babyName.capitalize()
                    )
                    // The single-baby text goes through TextFormatter with baby1's gender before
                    // it is shown.
                    buttonContent.btnActionDefault.text =
                        TextFormatter.from(root.context, baby)
                            .setGender(firstAction.babies.baby1.gender)
                            .format()
                }
            }

            // The click listener is set even when the button was not made visible in this bind.
            buttonContent.btnActionDefault.setOnClickListener {
                skillActionSubject.accept(SkillIaAction.CreateDapPlan)
            }
            //Scroll the list to the bottom
            ivArrowDown.setOnClickListener {
                // The position is captured when the holder is bound and is not read again when the
                // arrow is clicked.
                skillActionSubject.accept(SkillIaAction.ScrollToBottom(position))
            }
        }

    }


}
