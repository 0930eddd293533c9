/*
 * Binds one milestone to a Groupie list row with its title, an optional age-range subtitle and a
 * single completed toggle. Tapping the toggle flips the milestone's answer between "yes" and "no",
 * then updateAnswer repaints the button from the answer held in the Milestone.
 */
package com.cyvafen.initialassessment.milestones.holder

import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import com.cyvafen.initialassessment.R
import com.cyvafen.initialassessment.databinding.IaSkillMilestoneBinding
import com.cyvafen.model.skill.Milestone
import com.cyvafen.utilitiesandroid.R as UtilitiesAndroidR
import com.xwray.groupie.viewbinding.BindableItem

class MilestoneItem(private val milestone: Milestone, private val isToddler: Boolean) :
    BindableItem<IaSkillMilestoneBinding>() {

    override fun bind(viewBinding: IaSkillMilestoneBinding, position: Int) {
        val context = viewBinding.root.context
        viewBinding.title.setText(milestone.title)

        viewBinding.apply {
            // Visible only when the age is known and the child is not a toddler.
            subtitle.isVisible = milestone.age != null && !isToddler
            milestone.age?.let {
                subtitle.text =
                    context.getString(R.string.milestone_achieved_range, getAgeRange(it))
            }

            // Painting from the current answer on each bind keeps a reused row from showing
            // another milestone's state.
            updateAnswer(this, milestone)
            btnLayout.setOnClickListener {
                // Any answer other than "yes", null included, becomes "yes"; the write goes into
                // the Milestone instance itself, so whoever holds it sees the choice.
                milestone.answer = if (milestone.answer == "yes") "no" else "yes"
                updateAnswer(viewBinding, milestone)
            }
        }
    }

    private fun updateAnswer(binding: IaSkillMilestoneBinding, milestone: Milestone) {
        val context = binding.root.context
        // Only the exact string "yes" counts as completed; "no", null or anything else gets the
        // unselected style.
        if ("yes" == milestone.answer) {
            binding.btnLayout.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.lime_green
                )
            )
            binding.btnText.setTextColor(ContextCompat.getColor(context, R.color.white))
            binding.btnText.text = context.getString(R.string.completed)
        } else {
            binding.btnLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
            binding.btnText.setTextColor(
                ContextCompat.getColor(
                    context,
                    UtilitiesAndroidR.color.deprecatedTextSecondary
                )
            )
            binding.btnText.text = context.getString(R.string.mark_as_completed)
        }
    }

    private fun getAgeRange(age: Int): String {
        // Gives one year either side of a positive age, e.g. 3 gives "2-4" and 1 gives "0-2"; 0 or
        // any negative age gives "0-1".
        return if (age <= 0) "0-1" else "${age - 1}-${age + 1}"
    }

    override fun initializeViewBinding(view: View): IaSkillMilestoneBinding {
        return IaSkillMilestoneBinding.bind(view)
    }

    override fun getLayout() = R.layout.ia_skill_milestone

    companion object
}
