/*
 * Shows milestone cards in a RecyclerView, binding each item to a MilestoneHolder, and all holders
 * share one click relay. The adapter works directly on the list passed in, so the answers the
 * holders toggle live in the same objects that getListMilestone returns.
 */
package com.cyvafen.activitydetail.milestones

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxrelay3.PublishRelay
import com.cyvafen.activitydetail.R
import com.cyvafen.model.activity.player.ActivityPlayerMilestones

class MilestoneAdapter(private val milestoneList: MutableList<ActivityPlayerMilestones>) :
    RecyclerView.Adapter<MilestoneHolder>() {

            private val actionCheckMilestone = PublishRelay.create<Unit>()

        /**
         * attachToRoot is false because RecyclerView attaches the row view itself.
         */
        fun ViewGroup.inflate(@LayoutRes layout: Int): View =
            LayoutInflater.from(context).inflate(layout, this, false)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MilestoneHolder {
            return MilestoneHolder(parent.inflate(R.layout.item_card_milestone))
        }

        override fun onBindViewHolder(holder: MilestoneHolder, position: Int) {
            holder.binData(milestoneList[position], actionCheckMilestone)
        }

        override fun getItemCount() = milestoneList.size

        fun setListMilestone(list: List<ActivityPlayerMilestones>) {
            // Refills the list object given to the constructor rather than replacing it, then
            // redraws every row.
            milestoneList.clear()
            milestoneList.addAll(list)
            notifyDataSetChanged()
        }

        fun getListMilestone(): MutableList<ActivityPlayerMilestones> {
            return milestoneList
        }

    }
