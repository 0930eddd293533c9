/*
 * Fills one skill row with its title and a formatted age range. Taps on the row are sent to the
 * adapter's relay as this skill.
 */
package com.cyvafen.milestones.allskills.skilladapter

import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxrelay3.PublishRelay
import com.cyvafen.milestones.R
import com.cyvafen.milestones.databinding.ItemAreaSkillsSkillBinding
import com.cyvafen.model.skill.Skill
import java.util.concurrent.TimeUnit

class AreaSkillViewHolder(private val binding: ItemAreaSkillsSkillBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bindData(skill: Skill, skillClicks: PublishRelay<Skill>) {
        binding.skillName.text = skill.title
        binding.skillMonthPeriod.text = itemView.context.getString(
            R.string.milestones_all_skills_range_months_old, skill.ageRange
        )

        // debounce passes a tap on only after 400 ms with no further taps, so a quick double tap
        // sends the skill once.
        itemView.clicks()
            .debounce(400, TimeUnit.MILLISECONDS)
            .subscribe {
                skillClicks.accept(skill)
            }
    }
}
