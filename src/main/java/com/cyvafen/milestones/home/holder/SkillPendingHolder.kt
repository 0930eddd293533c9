/*
 * Binds a pending skill row on the same layout as SkillDetailHolder. Here the pending marker is
 * shown, and a tap sends OpenPendingIA with the skill's area id and the section's pending ids
 * instead of opening the skill's milestones.
 */
package com.cyvafen.milestones.home.holder

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxrelay3.PublishRelay
import com.cyvafen.milestones.databinding.ItemMilestoneSkillDetailBinding
import com.cyvafen.milestones.home.MilestoneAction
import com.cyvafen.milestones.home.model.MilestoneHomeItem
import com.cyvafen.model.common.CyvafenArea
import com.cyvafen.utilitiesandroid.resources
import com.cyvafen.utilitiesandroid.extensions.android.widget.color

class SkillPendingHolder(
    private val binding: ItemMilestoneSkillDetailBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bindData(
        section: MilestoneHomeItem.SkillPending,
        action: PublishRelay<MilestoneAction>
    ) {
        binding.run {
            // The marker is made visible on every bind, so its state always matches this row type.
            vgIsPending.isVisible = true
            tvMilestoneSkillName.run {
                text = section.skillData.title
                // The area id is resolved to a CyvafenArea, whose resources() supply the colour
                // applied to the skill name.
                color(itemView.context, CyvafenArea.fromId(section.skillData.areaId).resources().color)
            }
            IcoMilestoneSkillDetail.run {
                setImageResource(section.skillData.icSkill)
            }

            containerMilestoneSkillDetail.setOnClickListener {
                action.accept(
                    MilestoneAction.OpenPendingIA(
                        section.skillData.areaId,
                        section.pendingIds
                    )
                )
            }
        }
    }
}
