/*
 * Binds the bottom action card of the skill home list. When the section is all done or is an
 * update, the plan button is shown and labelled for one baby or for twins. The calculate-result
 * link is shown or hidden by baby1's age. Both clicks are pushed as actions onto the relay passed
 * in: the button always sends CreateDapPlan, and the link sends OpenResultCalculate.
 */
package com.cyvafen.initialassessment.skillhome

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxrelay3.PublishRelay
import com.cyvafen.initialassessment.R
import com.cyvafen.initialassessment.databinding.CardSkillHomeActionLastBinding
import com.cyvafen.interactors.extension.isToddler
import com.cyvafen.utilitiesandroid.TextFormatter

class ActionLastHolder(
    private val binding: CardSkillHomeActionLastBinding
) : RecyclerView.ViewHolder(binding.root) {


    fun bindData(
        lastAction: SkillHomeModel.LastActionSection,
        skillActionSubject: PublishRelay<SkillIaAction>,
    ) {
        binding.apply {
            // The button text and listener are set only when isAllDone or isUpdatePlan is
            // true.
            if (lastAction.isAllDone || lastAction.isUpdatePlan) {
                root.context.apply {
                    if (lastAction.isAllDone || lastAction.isUpdatePlan) {
                        buttonContent.root.isVisible = true
                        with(lastAction.babies) {
                            if (baby2 == null) {
                                // For one baby, isUpdatePlan takes precedence: with isAllDone and
                                // isUpdatePlan both true, the update string is used, and with only
                                // isAllDone true, the create string is used.
                                val baby = getString(
                                    if (lastAction.isUpdatePlan) R.string.update_babyName_plan else R.string.create_baby_plan,
                                    baby1.babyName.capitalize()
                                )
                                // Here this@apply is the Context from root.context.apply, so
                                // TextFormatter receives the view's context along with baby1's
                                // gender.
                                buttonContent.btnActionDefault.text =
                                    TextFormatter.from(this@apply, baby).setGender(baby1.gender)
                                        .format()
                            } else {
                                // Twins always get the create-plan twins label, even when
                                // isUpdatePlan is true.
                                buttonContent.btnActionDefault.text =
                                    getString(
                                        R.string.create_baby_plan_twins,
                                        baby1.babyName.capitalize(),
                                        baby2!!.babyName.capitalize()
                                    )
                            }
                        }
                    }
                    // Whether the label says create or update, a click sends the same
                    // CreateDapPlan action.
                    buttonContent.btnActionDefault.setOnClickListener {
                        skillActionSubject.accept(SkillIaAction.CreateDapPlan)
                    }
                }

            }

            // The link is visible only when isToddler returns false for baby1's age; a second
            // baby's age is not checked.
            tvCalculateResult.isVisible = !lastAction.babies.baby1.age.isToddler()
            // The listener is attached even while the link is hidden, so it takes effect whenever
            // the link is visible.
            tvCalculateResult.setOnClickListener {
                skillActionSubject.accept(SkillIaAction.OpenResultCalculate)
            }


        }
    }
}
