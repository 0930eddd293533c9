/*
 * Binds one Sense to a list row and forwards clicks on that row into a shared subject. The
 * constructor wires the click stream once. bindData then fills the icon, name and milestone
 * progress text, and picks the progress colour from the skill type and the completed count.
 */
package com.cyvafen.skilldetail.senses

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.jakewharton.rxbinding4.view.clicks
import com.cyvafen.model.skill.SkillType
import com.cyvafen.skilldetail.R
import com.cyvafen.skilldetail.databinding.SkillDetailItemSkillSenseBinding
import com.cyvafen.skilldetail.model.Sense

import io.reactivex.rxjava3.subjects.PublishSubject

class SenseViewHolder(
    private val binding: SkillDetailItemSkillSenseBinding,
    clicks: PublishSubject<Unit>
) : RecyclerView.ViewHolder(binding.root) {

    init {
        // Each click on the row emits Unit into the shared subject, carrying no position or Sense.
        itemView.clicks().subscribe(clicks)
    }

    fun bindData(sense: Sense) {
        binding.image.setBackgroundResource(sense.senseType.image)
        binding.senseName.text = sense.name
        // Fills the progress format string with completed milestones first and active milestones
        // second.
        val amProgressText = itemView.context.getString(
            R.string.skill_detail_am_progress,
            sense.completedMilestones,
            sense.activeMilestones
        )
        binding.senseAmProgress.text = amProgressText

        // Every branch sets a text colour, so a recycled row never keeps the previous item's
        // colour. For CURRENT or PAST, zero completed milestones gives red, while for example 2
        // completed gives the area colour. FUTURE always uses the area colour, even at zero.
        when (sense.skillType) {
            SkillType.CURRENT, SkillType.PAST -> {
                if (sense.completedMilestones == 0)
                    binding.senseAmProgress.setTextColor(
                        ContextCompat.getColor(
                            itemView.context, com.cyvafen.utilitiesandroid.R.color.cyvafenRed
                        )
                    )
                else
                    binding.senseAmProgress.setTextColor(
                        ContextCompat.getColor(
                            itemView.context, sense.area.color
                        )
                    )
            }
            SkillType.FUTURE ->
                binding.senseAmProgress.setTextColor(
                    ContextCompat.getColor(
                        itemView.context, sense.area.color
                    )
                )
        }
    }
}
