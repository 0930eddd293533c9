/*
 * Renders one milestone row with its title, an optional age-range subtitle and a completion
 * button. bindData fills the views and installs a click handler that flips the answer directly on
 * the shared MilestoneAnswer object, so the adapter's list sees the change without a rebind.
 * updateAnswer then restyles the button to match.
 */
package com.cyvafen.skillassessmentlist

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.cyvafen.answerskillmilestones.R as AnswerSkillMilestonesR
import com.cyvafen.model.milestones.MilestoneAnswer
import com.cyvafen.model.skill.Milestone
import com.cyvafen.skillassessmentlist.databinding.SkillAssListSkillMilestoneBinding
import com.cyvafen.utilitiesandroid.R

class MilestoneViewHolder(private val binding: SkillAssListSkillMilestoneBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bindData(milestone: Pair<Milestone, MilestoneAnswer>, isToddler: Boolean) {
        binding.title.text = milestone.first.title
        // The age range is only shown for non-toddlers and when the milestone has an age
        binding.subtitle.visibility =
            if (milestone.first.age == null || isToddler) View.GONE else View.VISIBLE
        // The text is filled whenever an age exists, even when the subtitle is hidden for
        // toddlers.
        if (milestone.first.age != null) {
            binding.subtitle.text =
                binding.root.context.getString(AnswerSkillMilestonesR.string.answer_skill_milestones_achieved_range, getAgeRange(milestone.first.age!!))
        }
        updateAnswer(milestone.second.answer)
        // The listener is replaced on every bind, so a recycled holder always toggles the pair it
        // currently shows.
        binding.btnLayout.setOnClickListener {
            milestone.second.answer = !milestone.second.answer
            updateAnswer(milestone.second.answer)
        }
    }

    /**
     * This runs both on bind and after each toggle, so a recycled view never keeps the previous
     * row's styling.
     */
    private fun updateAnswer(answer: Boolean) {
        if (answer) {
            binding.btnLayout.setBackgroundColor(ContextCompat.getColor(binding.root.context, R.color.cyvafenGreen))
            binding.btnText.setTextColor(ContextCompat.getColor(binding.root.context, R.color.cyvafenWhite))
            binding.btnText.text =
                binding.root.context.getString(AnswerSkillMilestonesR.string.answer_skill_milestones_completed)
        } else {
            binding.btnLayout.setBackgroundColor(ContextCompat.getColor(binding.root.context, R.color.cyvafenWhite))
            binding.btnText.setTextColor(ContextCompat.getColor(binding.root.context, R.color.deprecatedTextSecondary))
            binding.btnText.text =
                binding.root.context.getString(AnswerSkillMilestonesR.string.answer_skill_milestones_mark_completed)
        }
    }

    /**
     * The result spans one below to one above the age, so an age of 3 gives "2-4". Zero or
     * negative ages give "0-1", which keeps the lower bound from going negative.
     */
    private fun getAgeRange(age: Int): String {
        if (age <= 0) {
            return "0-1"
        }
        return "${age - 1}-${age + 1}"
    }
}
