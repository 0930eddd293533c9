/*
 * Holds milestone/answer pairs and a toddler flag for MilestoneViewHolder rows. setMilestones
 * replaces the whole list and redraws it. The getters read back the same answer objects that row
 * clicks mutate.
 */
package com.cyvafen.skillassessmentlist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cyvafen.model.milestones.MilestoneAnswer
import com.cyvafen.model.skill.Milestone
import com.cyvafen.skillassessmentlist.databinding.SkillAssListSkillMilestoneBinding

class MilestonesAdapter(
    private val milestones: MutableList<Pair<Milestone, MilestoneAnswer>> = mutableListOf()
) : RecyclerView.Adapter<MilestoneViewHolder>() {
    private var isToddler = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MilestoneViewHolder {
        val binding = SkillAssListSkillMilestoneBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MilestoneViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MilestoneViewHolder, position: Int) {
        holder.bindData(milestones[position], isToddler)
    }

    override fun getItemCount(): Int {
        return milestones.size
    }

    /**
     * The caller's list is copied into the adapter's own list, but the pair and answer objects
     * inside it are shared.
     */
    fun setMilestones(isToddler: Boolean, milestones: List<Pair<Milestone, MilestoneAnswer>>) {
        this.isToddler = isToddler
        this.milestones.clear()
        this.milestones.addAll(milestones)
        notifyDataSetChanged()
    }

    fun getAnswers(): List<MilestoneAnswer> {
        return milestones.map { it.second }
    }

    /**
     * For answers true, false, true this returns 2.
     */
    fun getCompletedMilestoneCount(): Int {
        return getAnswers().count { it.answer }
    }

    fun markAllAsCompleted() {
        // New answer copies replace the originals, so answer objects obtained earlier through
        // getAnswers keep their old values.
        setMilestones(isToddler, milestones.map { it.copy(second = it.second.copy(answer = true)) })
    }
}
