/*
 * Binds the same header layout as HeaderHolder for the Vidas experience variant, where no baby
 * name is used. A shared utilities-library string fills the name placeholder of the title string,
 * and the result is gender-formatted with TextFormatter.
 */
package com.cyvafen.milestones.home.holder

import androidx.recyclerview.widget.RecyclerView
import com.cyvafen.milestones.R
import com.cyvafen.milestones.databinding.ItemMilestoneMainHeaderBinding
import com.cyvafen.milestones.home.model.MilestoneHomeItem
import com.cyvafen.utilitiesandroid.TextFormatter

class HeaderVidasExperienceHolder(
    private val binding: ItemMilestoneMainHeaderBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bindData(section: MilestoneHomeItem.HeaderVidasExperience) {
        binding.run {
            root.context.run {
                // The library string is resolved first and inserted as the title's argument. Only
                // the finished title goes through setGender and format.
                tvMilestoneMainTitle.text = TextFormatter.from(
                    this,
                    getString(
                        R.string.milestone_pending_main_title,
                        getString(com.cyvafen.utilitiesandroid.R.string.utilities_vidas_experience_your_baby)
                    )
                )
                    .setGender(section.gender)
                    .format()
            }
        }
    }
}
