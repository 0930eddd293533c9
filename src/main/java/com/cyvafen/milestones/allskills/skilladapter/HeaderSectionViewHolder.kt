/*
 * Sets a section header's title. The header type picks one of three string templates, and
 * TextFormatter fills each template with the baby's details before the text goes into headerTitle.
 * The adapter supplies the name and gender on every bind, so a recycled holder always gets fresh
 * values.
 */
package com.cyvafen.milestones.allskills.skilladapter

import androidx.recyclerview.widget.RecyclerView
import com.cyvafen.milestones.R
import com.cyvafen.milestones.databinding.ItemAreaSkillsHeaderBinding
import com.cyvafen.model.common.Gender
import com.cyvafen.utilitiesandroid.TextFormatter

class HeaderSectionViewHolder(private val binding: ItemAreaSkillsHeaderBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bindData(headerType: AreaSkillAdapter.HeaderType, babyName: String, gender: Gender) {
        // Uses the root view's context, so the templates resolve against that view's current
        // resources and locale.
        val context = binding.root.context
        // Each branch builds a new formatter from its template. Nothing is kept between binds, so
        // a recycled header is fully rewritten.
        when (headerType) {
            AreaSkillAdapter.HeaderType.PAST -> {
                binding.headerTitle.text = TextFormatter.from(
                    context,
                    context.getString(R.string.milestones_all_skills_baby_past_skills)
                )
                    .setBabyName(babyName)
                    .setGender(gender)
                    .format()
            }
            AreaSkillAdapter.HeaderType.CURRENT -> {
                binding.headerTitle.text = TextFormatter.from(
                    context,
                    context.getString(R.string.milestones_all_skills_baby_current_skills)
                )
                    .setBabyName(babyName)
                    .setGender(gender)
                    .format()
            }
            AreaSkillAdapter.HeaderType.FUTURE -> {
                binding.headerTitle.text = TextFormatter.from(
                    context,
                    context.getString(R.string.milestones_all_skills_baby_future_skills)
                )
                    .setBabyName(babyName)
                    .format()
            }
        }
    }
}
