/*
 * Binds the row that invites the user to update pending skills. The total count picks one of three
 * title strings and one of three description strings. The title is gender-formatted through
 * TextFormatter, and for counts up to ten the number inside it is enlarged with a span. Tapping
 * the container pushes OpenUpdateIA into the caller's relay.
 */
package com.cyvafen.milestones.home.holder

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxrelay3.PublishRelay
import com.cyvafen.milestones.R
import com.cyvafen.milestones.databinding.ItemMilestoneUpdatePendingSkillsBinding
import com.cyvafen.milestones.home.MilestoneAction
import com.cyvafen.milestones.home.model.MilestoneHomeItem
import com.cyvafen.utilitiesandroid.TextFormatter

class PendingIAHolder(
    private val binding: ItemMilestoneUpdatePendingSkillsBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bindData(
        section: MilestoneHomeItem.PendingIA,
        action: PublishRelay<MilestoneAction>,
    ) {
        binding.run {
            root.context.run {
                // Exactly one skill takes the singular title. Any count up to ten, including zero
                // or below, takes the counted title with the number as argument. Above ten the
                // title carries no count, so 12 gives the generic title.
                val title = when {
                    section.totalSkills == 1 -> {
                        getString(
                            R.string.milestone_pending_skill_title_by_count_one,
                            section.babyName.replaceFirstChar { it.uppercase() },
                            section.totalSkills
                        )
                    }
                    section.totalSkills <= 10 -> {
                        getString(
                            R.string.milestone_pending_skill_title_by_count,
                            section.babyName.replaceFirstChar { it.uppercase() },
                            section.totalSkills
                        )
                    }
                    else -> {
                        getString(
                            R.string.milestone_pending_skill_title,
                            section.babyName.replaceFirstChar { it.uppercase() }
                        )
                    }
                }

                // These ranges differ from the title's, since only 2..10 takes the counted text. A
                // count of 0 therefore gets the generic description, while its title is the
                // counted one.
                val descriptionString = when {
                    section.totalSkills == 1 -> {
                        getString(R.string.milestone_pending_skill_description_by_count_one)
                    }
                    section.totalSkills in 2..10 -> {
                        getString(R.string.milestone_pending_skill_description_by_count)
                    }
                    else -> {
                        getString(R.string.milestone_pending_skill_description)
                    }
                }

                val titleFormatter = TextFormatter.from(this, title)
                    .setGender(section.gender)
                    .format()

                // This mirrors the title choice: only titles built with a count can contain the
                // number, so counts above ten skip the span.
                if (section.totalSkills <= 10) {
                    // Only the first occurrence of the number is found. An index of 0 (number at
                    // the very start) or -1 (absent) leaves the title unstyled. For example, with
                    // count 3 found at index 9, the span covers 9 to 10.
                    if (titleFormatter.indexOf(section.totalSkills.toString()) > 0) {
                        // Enlarge the skill count inside the title
                        val sizeRelative = 1.3F
                        val sizeSpan = RelativeSizeSpan(sizeRelative)

                        val spannableString = SpannableStringBuilder(titleFormatter)
                        spannableString.setSpan(
                            sizeSpan,
                            titleFormatter.indexOf(section.totalSkills.toString()),
                            titleFormatter.indexOf(section.totalSkills.toString()) + section.totalSkills.toString().length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        tvMilestoneBabyTitle.text = spannableString
                    } else {
                        tvMilestoneBabyTitle.text = titleFormatter
                    }
                } else {
                    tvMilestoneBabyTitle.text = titleFormatter
                }

                tvMilestoneUpdateDescription.text = descriptionString

                // setOnClickListener replaces any earlier listener, so a recycled holder only
                // emits for its latest bind.
                containerMilestoneUpdateIA.setOnClickListener {
                    action.accept(MilestoneAction.OpenUpdateIA)
                }
            }
        }
    }
}
