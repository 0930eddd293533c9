/*
 * Binds a non-pending skill row. The skill's title is tinted with its area's colour, its icon is
 * set, and the pending marker is hidden. A tap sends OpenSkillMilestones with the skill id and
 * area id to the caller's relay.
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

class SkillDetailHolder(
    private val binding: ItemMilestoneSkillDetailBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bindData(
        section: MilestoneHomeItem.SkillDetail,
        action: PublishRelay<MilestoneAction>
    ) {
        binding.run {
            // The marker is hidden on every bind, because SkillPendingHolder uses the same layout
            // with this marker shown.
            vgIsPending.isVisible = false
            tvMilestoneSkillName.run {
                text = section.skillData.title
                color(itemView.context, CyvafenArea.fromId(section.skillData.areaId).resources().color)
            }
            IcoMilestoneSkillDetail.run {
                setImageResource(section.skillData.icSkill)
            }

            // The listener captures this bind's section, and rebinding replaces it.
            containerMilestoneSkillDetail.setOnClickListener {
                action.accept(
                    MilestoneAction.OpenSkillMilestones(
                        section.skillData.id,
                        section.skillData.areaId
                    )
                )
            }
        }
    }
}
