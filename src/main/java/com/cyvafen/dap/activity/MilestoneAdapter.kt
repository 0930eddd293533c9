/*
 * Backs a RecyclerView of milestone cards with a mutable list it owns and edits in place. Every
 * holder is bound to the same relay, so a card tap emits one Unit on getActionMilestone without
 * saying which card; callers read the answers back from getListMilestone, whose elements the
 * holders update.
 */
package com.cyvafen.dap.activity

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.jakewharton.rxrelay3.PublishRelay
import com.cyvafen.dap.R
import com.cyvafen.model.activity.player.ActivityPlayerMilestones

import io.reactivex.rxjava3.core.Observable

class MilestoneAdapter(private val milestoneList: MutableList<ActivityPlayerMilestones>):
    RecyclerView.Adapter<MilestoneHolder>() {

    private val actionCheckMilestone: PublishRelay<Unit> = PublishRelay.create()

    fun ViewGroup.inflate(layoutRes: Int): View {
        return LayoutInflater.from(context).inflate(layoutRes, this, false)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MilestoneHolder {
        return MilestoneHolder(parent.inflate(R.layout.dap_item_card_milestone))
    }

    override fun onBindViewHolder(holder: MilestoneHolder, position: Int) {
        val unit = milestoneList[position]
        holder.binData(unit, actionCheckMilestone)
    }

    override fun getItemCount(): Int {
        return milestoneList.size
    }

    /**
     * Replaces the contents rather than the list object, then redraws every row, since no finer
     * change is reported.
     */
    fun setListMilestone(list: List<ActivityPlayerMilestones>) {
        milestoneList.clear()
        milestoneList.addAll(list)
        notifyDataSetChanged()
    }

    fun getListMilestone(): List<ActivityPlayerMilestones> {
        return milestoneList
    }

    fun getActionMilestone(): Observable<Unit> {
        return actionCheckMilestone
    }


}
