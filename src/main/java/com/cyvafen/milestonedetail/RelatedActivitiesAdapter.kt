/*
 * Shows a milestone's related activities as a RecyclerView list, inflating one item binding per
 * view holder. Every holder gets the same click relay, so taps on any row arrive on the single
 * stream the caller subscribed to.
 */
package com.cyvafen.milestonedetail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxrelay3.PublishRelay
import com.cyvafen.milestonedetail.databinding.MilestoneDetailRelatedActivityItemBinding
import com.cyvafen.model.milestones.MilestoneDetailActivity

internal class RelatedActivitiesAdapter(
    private val activityClickRelay: PublishRelay<ActivityMetaData>
) : RecyclerView.Adapter<RelatedActivityViewHolder>() {

    private val activities: MutableList<MilestoneDetailActivity> = arrayListOf()

    /**
     * Replaces the whole list and redraws every row. The items are copied into the adapter's own
     * list, so later changes to the caller's list are not seen.
     */
    fun setData(activities: List<MilestoneDetailActivity>) {
        this.activities.clear()
        this.activities.addAll(activities)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RelatedActivityViewHolder {
        val viewBinding = MilestoneDetailRelatedActivityItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return RelatedActivityViewHolder(viewBinding)
    }

    override fun onBindViewHolder(holder: RelatedActivityViewHolder, position: Int) {
        holder.bind(activities[position], activityClickRelay)
    }

    override fun getItemCount(): Int = activities.size
}
