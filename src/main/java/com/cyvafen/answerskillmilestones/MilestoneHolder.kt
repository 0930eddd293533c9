package com.cyvafen.answerskillmilestones

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.cyvafen.answerskillmilestones.databinding.ItemSkillsMasteredBinding
import com.cyvafen.model.common.CyvafenArea
import com.cyvafen.model.skill.Milestone

internal class MilestoneHolder(private val binding: ItemSkillsMasteredBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Only the four areas listed have a checkmark drawable. Any other CyvafenArea value throws
     * IllegalArgumentException while the row is being bound, so the adapter must be built with one
     * of these four. The title is set before the area check, so it is already on the row when the
     * throw happens.
     */
    fun bindData(milestone: Milestone, area: CyvafenArea) {
        binding.milestoneText.setText(milestone.title)
        when (area) {
            CyvafenArea.PHYSICAL -> binding.checkmark.setImageDrawable(
                ContextCompat.getDrawable(
                    itemView.context,
                    R.drawable.skill_mastered_checkmark_physical
                )
            )
            CyvafenArea.COGNITIVE -> binding.checkmark.setImageDrawable(
                ContextCompat.getDrawable(
                    itemView.context,
                    R.drawable.skill_mastered_checkmark_cognitive
                )
            )
            CyvafenArea.LINGUISTIC -> binding.checkmark.setImageDrawable(
                ContextCompat.getDrawable(
                    itemView.context,
                    R.drawable.skill_mastered_checkmark_linguistic
                )
            )
            CyvafenArea.SOCIAL_EMOTIONAL -> binding.checkmark.setImageDrawable(
                ContextCompat.getDrawable(
                    itemView.context,
                    R.drawable.skill_mastered_checkmark_social_emotional
                )
            )
            else -> throw IllegalArgumentException("Unsupported area: $area")
        }
    }
}
