/*
 * Shows a list of milestones where every row gets the same area-specific checkmark. Row binding is
 * handed to MilestoneHolder, with the area fixed when the adapter is built. setMilestones replaces
 * the backing list in place and redraws all rows.
 */
package com.cyvafen.answerskillmilestones

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cyvafen.answerskillmilestones.databinding.ItemSkillsMasteredBinding
import com.cyvafen.model.common.CyvafenArea
import com.cyvafen.model.skill.Milestone

internal class MasteredMilestoneAdapter(
    private val area: CyvafenArea,
    private val milestones: MutableList<Milestone> = mutableListOf()
) : RecyclerView.Adapter<MilestoneHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MilestoneHolder {
        return MilestoneHolder(
            ItemSkillsMasteredBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun getItemCount() = milestones.size

    override fun onBindViewHolder(holder: MilestoneHolder, position: Int) {
        holder.bindData(milestones[position], area)
    }

    /**
     * Clearing before adding leaves exactly the new items, copied into the adapter's own list.
     * notifyDataSetChanged rebinds every row instead of computing which rows changed.
     */
    fun setMilestones(milestones: List<Milestone>) {
        this.milestones.clear()
        this.milestones.addAll(milestones)
        notifyDataSetChanged()
    }
}
