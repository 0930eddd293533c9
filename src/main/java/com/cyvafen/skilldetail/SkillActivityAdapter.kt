/*
 * Shows a list of Activity items in a RecyclerView, handing each row holder its item, the shared
 * locked flag and the click relay, and replaces the whole list through setData.
 */
package com.cyvafen.skilldetail

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.jakewharton.rxrelay3.PublishRelay
import com.cyvafen.model.skill.Activity
import com.cyvafen.skilldetail.databinding.SkillDetailItemDetailActivityBinding
import com.cyvafen.skilldetail.holder.SkillActivityViewHolder

import io.reactivex.rxjava3.core.Observable

class SkillActivityAdapter(
    private val activities: MutableList<Activity> = mutableListOf(),
    private val activitiesLocked: Boolean = false,
    val activityClicks: Observable<Activity> = PublishRelay.create()
) : RecyclerView.Adapter<SkillActivityViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SkillActivityViewHolder {
        return SkillActivityViewHolder(SkillDetailItemDetailActivityBinding.inflate(
            LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int {
        return activities.size
    }

    override fun onBindViewHolder(holder: SkillActivityViewHolder, position: Int) {
        holder.bindData(activities[position], activitiesLocked, activityClicks as PublishRelay<Activity>)
    }

    /**
     * Clears and refills the adapter's own list, then redraws every row, since no per-item change
     * is reported.
     */
    fun setData(activities: List<Activity>) {
        this.activities.clear()
        this.activities.addAll(activities)
        notifyDataSetChanged()
    }
}
