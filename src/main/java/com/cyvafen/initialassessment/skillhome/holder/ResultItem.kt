/*
 * Binds a read-only skill row: it shows the milestone score, picks a description from the rounded
 * percentile and dims every text view to 62 percent. It has no click handling.
 */
package com.cyvafen.initialassessment.skillhome.holder

import android.view.View

import androidx.core.content.ContextCompat

import com.cyvafen.initialassessment.R
import com.cyvafen.initialassessment.databinding.ItemCardSkillResultBinding
import com.cyvafen.initialassessment.skillhome.SkillModel
import com.xwray.groupie.viewbinding.BindableItem
import kotlin.math.roundToInt

class ResultItem(
    private val itemSkill: SkillModel.ItemSkillSection,
    private val color: Int
) : BindableItem<ItemCardSkillResultBinding>() {

    override fun bind(binding: ItemCardSkillResultBinding, position: Int) {

        binding.root.context.run {
            binding.tvItemTitle.text = itemSkill.skill.skillName

            binding.tvItemTitle.setTextColor(ContextCompat.getColor(this, color))

            // The score reads completed over active, for example 3/5.
            binding.tvScoreSkill.text = String.format("%d/%d", itemSkill.skill.completedMilestones, itemSkill.skill.activeMilestones)
            val percentilValue = (itemSkill.skill.percentile * 100).roundToInt()
            // Branch order matters: below 50 is keep-working in gray, above 80 is awesome, and 50
            // to 80 inclusive falls to on-track. So a percentile of 0.80 gives 80 and on-track,
            // while 0.81 gives 81 and awesome. Only the first branch sets a text colour.
            when {
                percentilValue < 50 -> {
                    binding.tvItemDesc.setTextColor(ContextCompat.getColor(this,R.color.semi_gray))
                    binding.tvItemDesc.text = getString(R.string.keep_working_percentile)
                }
                percentilValue > 80 -> {
                    binding.tvItemDesc.text = getString(R.string.awesome_percentile, 80)
                }
                percentilValue >= 50 -> {
                    binding.tvItemDesc.text = getString(R.string.on_track)
                }
            }

            binding.tvItemTitle.alpha = 0.62f
            binding.tvScoreSkill.alpha = 0.62f
            binding.tvItemDesc.alpha = 0.62f
            binding.tvMilestoneText.alpha = 0.62f
        }

    }
    override fun getLayout(): Int = R.layout.item_card_skill_result

    override fun initializeViewBinding(view: View): ItemCardSkillResultBinding {
        return ItemCardSkillResultBinding.bind(view)
    }

    companion object
}
