/*
 * Binds the main header row of the milestone home list. The baby's name is inserted into the
 * shared title string, passed through TextFormatter with the section's gender, and the result is
 * placed in the title view.
 */
package com.cyvafen.milestones.home.holder

import androidx.recyclerview.widget.RecyclerView
import com.cyvafen.milestones.R
import com.cyvafen.milestones.databinding.ItemMilestoneMainHeaderBinding
import com.cyvafen.milestones.home.model.MilestoneHomeItem
import com.cyvafen.utilitiesandroid.TextFormatter

class HeaderHolder(
    private val binding: ItemMilestoneMainHeaderBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bindData(section: MilestoneHomeItem.Header) {
        binding.run {
            root.context.run {
                // Only the first character is capitalised, and an empty name stays empty.
                val babyName = section.babyName.replaceFirstChar { it.uppercase() }
                val title = getString(R.string.milestone_pending_main_title, babyName)

                tvMilestoneMainTitle.text = TextFormatter.from(this, title)
                    .setGender(section.gender)
                    .format()
            }
        }
    }
}
