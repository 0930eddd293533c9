/*
 * Binds one row of a new-skill-flow card: the title takes the area colour, and the description and
 * its colour depend on newSkill and hasBeenUpdate. A tap reorders the shared OpenSkillAnswer and
 * emits it on the relay.
 */
package com.cyvafen.initialassessment.skillhome.holder

import android.view.View

import androidx.core.content.ContextCompat

import com.jakewharton.rxrelay3.PublishRelay
import com.cyvafen.initialassessment.R
import com.cyvafen.initialassessment.databinding.ItemCardSkillResultBinding
import com.cyvafen.initialassessment.skillhome.SkillIaAction
import com.cyvafen.initialassessment.skillhome.SkillModel
import com.cyvafen.utilitiesandroid.R as UtilsR
import com.xwray.groupie.viewbinding.BindableItem
import kotlin.math.roundToInt

class NewSkillsFlowItem(
    private val itemSkill: SkillModel.NewSkillFlowSection,
    private val color: Int,
    private val skillAction: SkillIaAction.OpenSkillAnswer,
    private val skillActionSubject: PublishRelay<SkillIaAction>
) : BindableItem<ItemCardSkillResultBinding>() {

    override fun bind(binding: ItemCardSkillResultBinding, position: Int) {
        binding.root.context.run {
            binding.tvItemTitle.text = itemSkill.skill.skillName

            binding.tvItemTitle.setTextColor(ContextCompat.getColor(this, color))
            if (itemSkill.newSkill) {
                binding.tvItemDesc.setTextColor(ContextCompat.getColor(this,UtilsR.color.deprecatedOrangeStrong))
                binding.tvItemDesc.text = getString(R.string.answer_assessment)
            } else {
                binding.tvItemDesc.setTextColor(ContextCompat.getColor(this,UtilsR.color.deprecatedDustyGray))
                binding.tvItemDesc.text = getString(R.string.newSkill_milestone_completed, itemSkill.skill.completedMilestones, itemSkill.skill.activeMilestones)
            }

            binding.contentMilestone.visibility = if (itemSkill.hasBeenUpdate) View.VISIBLE else View.GONE

            // An updated skill overrides the description set above. The score shows completed over
            // active milestones, and the percentile fraction is scaled to a whole number. So 0.05
            // gives 5 and gray keep-working text, while 0.06 gives 6 and green on-track text.
            if (itemSkill.hasBeenUpdate) {
                binding.tvScoreSkill.text = String.format("%d/%d", itemSkill.skill.completedMilestones, itemSkill.skill.activeMilestones)
                val percentilValue = (itemSkill.skill.percentile * 100).roundToInt()

                binding.tvItemDesc.setTextColor(ContextCompat.getColor(this,UtilsR.color.cyvafenGreen))
                if (percentilValue <= 5) {
                    binding.tvItemDesc.setTextColor(ContextCompat.getColor(this,R.color.semi_gray))
                    binding.tvItemDesc.text = getString(R.string.keep_working_percentile)
                } else if (percentilValue > 5) {
                    binding.tvItemDesc.text = getString(R.string.on_track)
                }
            }

            // The ripple foreground is set on every bind, since each row of this type is tappable.
            binding.itemCardSkillResultContainer.foreground = getDrawable(UtilsR.drawable.ripple_action_foreground)
            binding.root.setOnClickListener {
                // The tapped id is moved to the front of the list shared with sibling rows and the
                // card, so [3, 7, 9] with 7 tapped becomes [7, 3, 9]. If the id is not in the
                // list, it is still inserted at the front.
                skillAction.skillIds.remove(itemSkill.skill.skillId)
                skillAction.skillIds.add(0, itemSkill.skill.skillId) //add item in first place
                skillActionSubject.accept(skillAction)
            }
        }
    }

    override fun getLayout(): Int = R.layout.item_card_skill_result

    override fun initializeViewBinding(view: View): ItemCardSkillResultBinding {
        return ItemCardSkillResultBinding.bind(view)
    }

    companion object
}
