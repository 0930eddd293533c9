/*
 * Binds a section divider row in the milestone home list. The divider's area is mapped through its
 * resources() bundle to a string resource, which is loaded and shown in capitals.
 */
package com.cyvafen.milestones.home.holder

import androidx.recyclerview.widget.RecyclerView
import com.cyvafen.milestones.databinding.ItemMilestoneAreaDividerBinding
import com.cyvafen.milestones.home.model.MilestoneHomeItem
import com.cyvafen.utilitiesandroid.resources

class AreaDividerHolder(
    private val binding: ItemMilestoneAreaDividerBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bindData(section: MilestoneHomeItem.AreaDivider) {
        binding.run {
            val area = section.area

            root.context.run {
                tvMilestoneAreaDivider.text = getString(area.resources().string)
                    .uppercase()
            }
        }
    }
}
