/*
 * Binds one milestone and its answer to a card in a recycler list, showing the title, an optional
 * age-range subtitle and a toggle button for the answer. Tapping the learn-more button pushes the
 * milestone into the relay the caller supplies. Tapping the completed button flips the answer on
 * the passed MilestoneAnswer object, then restyles the button through updateAnswer.
 */
package com.cyvafen.answerskillmilestones

import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.jakewharton.rxrelay3.PublishRelay
import com.cyvafen.answerskillmilestones.databinding.SkillMilestoneAnswerCardBinding
import com.cyvafen.model.milestones.MilestoneAnswer
import com.cyvafen.model.skill.Milestone
import com.cyvafen.utilitiesandroid.R as UtilitiesR

class MilestoneViewHolder(private val binding: SkillMilestoneAnswerCardBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bindData(
        milestone: Pair<Milestone, MilestoneAnswer>,
        openDetailButtonClickRelay: PublishRelay<Milestone>,
        hideAgeRange: Boolean
    ) {
        binding.apply {
            title.text = milestone.first.title
            // The subtitle shows only when an age exists and the caller does not hide ranges; with
            // a null age its text is left untouched.
            subtitle.visibility =
                if (milestone.first.age != null && !hideAgeRange) View.VISIBLE else View.GONE
            milestone.first.age?.let {
                subtitle.text = itemView.context.getString(
                    R.string.answer_skill_milestones_achieved_range,
                    getAgeRange(it)
                )
            }
            updateAnswer(milestone.second.answer)
            learnMoreButton.setOnClickListener {
                openDetailButtonClickRelay.accept(milestone.first)
            }
            completedBtn.setOnClickListener {
                // The flipped value is written to the shared answer object rather than kept in the
                // holder, so it survives rebinding.
                milestone.second.answer = !milestone.second.answer
                updateAnswer(milestone.second.answer)
            }
        }
    }

    /**
     * Selection, text colour and label change together: white "completed" when true, green "mark
     * completed" when false.
     */
    private fun updateAnswer(answer: Boolean) {
        binding.apply {
            completedBtn.isSelected = answer
            if (answer) {
                completedBtn.setTextColor(ContextCompat.getColor(itemView.context, UtilitiesR.color.cyvafenWhite))
                completedBtn.text = itemView.context.getString(R.string.answer_skill_milestones_completed)
            } else {
                completedBtn.setTextColor(ContextCompat.getColor(itemView.context, UtilitiesR.color.cyvafenGreen))
                completedBtn.text = itemView.context.getString(R.string.answer_skill_milestones_mark_completed)
            }
        }
    }

    private fun getAgeRange(age: Int): String {
        // Age 3 gives "2-4"; zero or negative ages give "0-1", so the lower bound is never
        // negative.
        return if (age <= 0) "0-1" else "${age - 1}-${age + 1}"
    }
}
