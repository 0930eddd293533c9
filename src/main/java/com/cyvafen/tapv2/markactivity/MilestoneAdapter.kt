/*
 * Shows a mutable list of milestones in a RecyclerView and binds each row through MilestoneHolder.
 * Every row gets the same relay, which emits Unit whenever any row is tapped. The adapter keeps
 * the caller's list and getListMilestone returns that same instance, so answers toggled by rows
 * can be read through it.
 */
package com.cyvafen.tapv2.markactivity

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxrelay3.PublishRelay
import com.cyvafen.model.activity.v4.ActivityDetail
import com.cyvafen.todayplan.databinding.ItemCardMilestoneBinding
import io.reactivex.rxjava3.core.Observable

class MilestoneAdapter(private val milestoneList: MutableList<ActivityDetail.Activity.Milestone>) :
    RecyclerView.Adapter<MilestoneHolder>() {
    /**
     * Emissions carry no position or item, so a subscriber reads the list to see which answers
     * changed.
     */
    private val actionCheckMilestone: PublishRelay<Unit> = PublishRelay.create()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MilestoneHolder {
        val binding = ItemCardMilestoneBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return MilestoneHolder(binding)
    }

    override fun onBindViewHolder(holder: MilestoneHolder, position: Int) {
        holder.binData(milestoneList[position], actionCheckMilestone)
    }

    override fun getItemCount() = milestoneList.size

    fun getListMilestone(): MutableList<ActivityDetail.Activity.Milestone> = milestoneList

    fun setListMilestone(list: List<ActivityDetail.Activity.Milestone>) {
        // Contents are replaced in place, so the instance handed out by getListMilestone stays
        // current.
        milestoneList.clear()
        milestoneList.addAll(list)
        notifyDataSetChanged()
    }

    fun getActionMilestone(): Observable<Unit> = actionCheckMilestone
}
