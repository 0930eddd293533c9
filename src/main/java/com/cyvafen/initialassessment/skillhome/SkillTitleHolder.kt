/*
 * Fills the skill home title card from a FirstCardSection. It picks the heading and description
 * from the completion flags and the babies' names, and makes the skip link push ActionSkip into
 * the shared relay. Holders are recycled, so each bind first makes skip visible again before a
 * branch may hide it.
 */
package com.cyvafen.initialassessment.skillhome

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxrelay3.PublishRelay
import com.cyvafen.initialassessment.R
import com.cyvafen.initialassessment.databinding.CardSkillHomeTitleBinding
import com.cyvafen.utilitiesandroid.TextFormatter

class SkillTitleHolder(private val binding: CardSkillHomeTitleBinding): RecyclerView.ViewHolder(binding.root) {

    fun bindData(firstCard: SkillHomeModel.FirstCardSection, skillActionSubject: PublishRelay<SkillIaAction>){
        with(binding) {
            with(root.context) {
                val allUpdatedSkill = firstCard.hasBeenAllUpdate
                tvSkip.visibility = View.VISIBLE
                // hasBeenAllUpdate is a nullable Boolean. False shows the first baby's heading
                // with the tap-to-update hint. True, or null with isAllDone set, hides skip and
                // shows the all-done text. Null without isAllDone falls to the per-baby heading,
                // e.g. isAllDone=false and hasBeenAllUpdate=null.
                if (firstCard.isAllDone || allUpdatedSkill!= null) {
                    if (allUpdatedSkill != null && !allUpdatedSkill) {
                        tvInitialAssessment.text = TextFormatter.from(this, getString(
                            R.string.babyParam_initial_assessment, firstCard.babies.baby1.babyName.capitalize()
                        )).setGender(firstCard.babies.baby1.gender).format()
                        binding.tvAssessmentDesc.text = getString(R.string.assessment_tap_to_update)
                    } else {
                        tvSkip.visibility = View.GONE
                        tvInitialAssessment.text = getString(R.string.all_done)
                        tvAssessmentDesc.text = getString(R.string.now_you_re_ready_to_start_brain_building)
                    }

                } else {
                    // With no second baby, the heading uses the first baby's name with gender
                    // formatting. Otherwise both capitalized names fill the twins string, with no
                    // gender formatting.
                    if (firstCard.babies.baby2 == null)
                        tvInitialAssessment.text = TextFormatter.from(this, getString(
                            R.string.babyParam_initial_assessment, firstCard.babies.baby1.babyName.capitalize()
                        )).setGender(firstCard.babies.baby1.gender).format()
                    else
                        tvInitialAssessment.text = getString(
                            R.string.twinsParam_initial_assessment, firstCard.babies.baby1.babyName.capitalize(), firstCard.babies.baby2!!.babyName.capitalize()
                        )
                }
                tvSkip.setOnClickListener {
                    skillActionSubject.accept(SkillIaAction.ActionSkip)
                }
            }
        }

    }
}
