/*
 * Shows milestone and answer pairs as cards. Each holder receives its pair, the shared relay for
 * detail-button clicks and the toddler flag. setMilestones stores the flag, replaces the list and
 * redraws all rows. getAnswers and getCompletedMilestoneCount read whatever pairs are currently
 * held.
 */
package com.cyvafen.answerskillmilestones

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxrelay3.PublishRelay
import com.cyvafen.answerskillmilestones.databinding.SkillMilestoneAnswerCardBinding
import com.cyvafen.model.milestones.MilestoneAnswer
import com.cyvafen.model.skill.Milestone

class MilestoneAdapter(
    val milestones: MutableList<Pair<Milestone, MilestoneAnswer>> = mutableListOf(),
    private val openDetailButtonClickRelay: PublishRelay<Milestone>
) : RecyclerView.Adapter<MilestoneViewHolder>() {

    /**
     * One flag applies to every row. It stays false until setMilestones is first called and only
     * changes through that method.
     */
    private var isToddler = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int)
            : MilestoneViewHolder = MilestoneViewHolder(
        SkillMilestoneAnswerCardBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun getItemCount(): Int = milestones.size

    override fun onBindViewHolder(holder: MilestoneViewHolder, position: Int) {
        holder.bindData(milestones[position], openDetailButtonClickRelay, isToddler)
    }

    fun setMilestones(
        isToddler: Boolean,
        milestones: List<Pair<Milestone, MilestoneAnswer>>
    ) {
        this.isToddler = isToddler
        this.milestones.clear()
        this.milestones.addAll(milestones)
        notifyDataSetChanged()
    }

    fun getAnswers(): List<MilestoneAnswer> {
        return milestones.map { it.second }
    }

    /**
     * Counts the answers whose answer is true. For example, answers true, false, true give 2, and
     * an empty list gives 0.
     */
    fun getCompletedMilestoneCount(): Int {
        return getAnswers().count { it.answer }
    }
}
