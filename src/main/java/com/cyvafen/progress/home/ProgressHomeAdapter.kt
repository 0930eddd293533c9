/*
 * Shows the progress home list, mapping each ProgressHomeItem subtype to a view type, a layout
 * binding and a holder. Holders for skill rows and the premium call to action receive a shared
 * relay when bound, and their clicks reach subscribers of getCardActionClicks as
 * ProgressHomeAction values. The backing list is passed in and mutated in place by setItems,
 * updateItems and updateProgressItems, each of which sends the matching RecyclerView notification.
 * getSkillDetailItem and getPendingIdsByArea read the current list.
 */
package com.cyvafen.progress.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxrelay3.PublishRelay
import com.cyvafen.progress.databinding.ItemProgressBabyRoadmapBinding
import com.cyvafen.progress.databinding.ItemProgressCtaGoPremiumBinding
import com.cyvafen.progress.databinding.ItemProgressMonthDividerBinding
import com.cyvafen.progress.databinding.ItemProgressSkillDetaillBinding
import com.cyvafen.progress.home.holder.BabyRoadMapHolder
import com.cyvafen.progress.home.holder.CtaPremiumPHolder
import com.cyvafen.progress.home.holder.MonthDividerHolder
import com.cyvafen.progress.home.holder.SkillDetailHolder
import com.cyvafen.progress.home.holder.VidasExperienceRoadMapHolder
import com.cyvafen.progress.home.model.ProgressHomeItem
import com.cyvafen.utilitiesandroid.eventbus.SkillStatus
import io.reactivex.rxjava3.core.Observable

/**
 * The constructor list is kept by reference, so every change made here is also visible to whoever
 * passed it in.
 */
class ProgressHomeAdapter(
    private val itemList: MutableList<ProgressHomeItem>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {}

    /**
     * A PublishRelay does not replay, so a subscriber only receives clicks made after it
     * subscribes.
     */
    private val actionProgress: PublishRelay<ProgressHomeAction> = PublishRelay.create()

    // View types: 0 baby roadmap, 1 month divider, 2 skill detail, 3 premium CTA, 4 experience roadmap
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            0 -> {
                val binding = ItemProgressBabyRoadmapBinding.inflate(inflater, parent, false)
                BabyRoadMapHolder(binding)
            }

            1 -> {
                val binding = ItemProgressMonthDividerBinding.inflate(inflater, parent, false)
                MonthDividerHolder(binding)
            }

            2 -> {
                val binding = ItemProgressSkillDetaillBinding.inflate(inflater, parent, false)
                SkillDetailHolder(binding)
            }

            3 -> {
                val binding = ItemProgressCtaGoPremiumBinding.inflate(inflater, parent, false)
                CtaPremiumPHolder(binding)
            }

            // Type 4 inflates the same layout as type 0 but binds it with a different holder.
            4 -> {
                val binding = ItemProgressBabyRoadmapBinding.inflate(inflater, parent, false)
                VidasExperienceRoadMapHolder(binding)
            }

            else -> throw IllegalStateException("Invalid holder type: $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each cast relies on getItemViewType having picked the holder from the same item; if the
        // list changes without a notification, a cast can throw ClassCastException.
        when (holder) {
            is VidasExperienceRoadMapHolder -> holder.bindData(itemList[position] as ProgressHomeItem.VidasExperienceRoadMap)
            is BabyRoadMapHolder -> holder.bindData(itemList[position] as ProgressHomeItem.BabyRoadMap)
            is MonthDividerHolder -> holder.bindData(itemList[position] as ProgressHomeItem.MonthDivider)
            is SkillDetailHolder -> holder.bindData(itemList[position] as ProgressHomeItem.SkillDetail, actionProgress)
            is CtaPremiumPHolder -> holder.bindData(itemList[position] as ProgressHomeItem.CtaPremiumProcess, actionProgress)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The when has no else branch, so a new ProgressHomeItem subtype will not compile until it
        // is given a view type here.
        return when (itemList[position]) {
            is ProgressHomeItem.VidasExperienceRoadMap -> 4
            is ProgressHomeItem.BabyRoadMap -> 0
            is ProgressHomeItem.MonthDivider -> 1
            is ProgressHomeItem.SkillDetail -> 2
            is ProgressHomeItem.CtaPremiumProcess -> 3
        }
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    /**
     * The list is cleared and refilled instead of replaced, so the caller's shared list reference
     * stays valid.
     */
    fun setItems(progress: List<ProgressHomeItem>) {
        itemList.clear()
        itemList.addAll(progress)
        notifyDataSetChanged()
    }

    fun updateItems(progress: List<ProgressHomeItem>, isReversed: Boolean) {
        // Reversing before inserting each item at 0 keeps the batch order. For [A, B], B goes in
        // first, then A, giving [A, B, old items].
        if (isReversed) {
            for (item in progress.reversed()) {
                this.itemList.add(0, item)
                notifyItemInserted(0)
            }
        } else {
            for (item in progress) {
                this.itemList.add(item)
                notifyItemInserted(this.itemList.size - 1)
            }
        }
    }

    /**
     * Replaces the matching skill row in place with updated progress and marks it as no longer
     * pending.
     */
    fun updateProgressItems(skillStatus: SkillStatus) {
        itemList.asSequence()
            .filterIsInstance<ProgressHomeItem.SkillDetail>()
            .filter { it.areaId == skillStatus.areaId }
            .toList()
            .filter { it.progress.id == skillStatus.skillId }
            .forEach {
                // Example: with activeMilestones 5, a status of 5 completed, or of 3 completed
                // with isMastered set, counts as complete. In both cases the row then shows 5.
                val isCompleted = skillStatus.completedMilestones == it.progress.activeMilestones || skillStatus.isMastered
                val completedMilestones = if (isCompleted) it.progress.activeMilestones else skillStatus.completedMilestones

                val progress = it.progress.copy(
                    completedMilestones = completedMilestones ?: 0,
                    percentile = skillStatus.percentile,
                    isPending = false
                )

                // indexOf uses data class equality and returns the first equal item. That item is
                // replaced at the same position, so only that row is redrawn.
                val position = itemList.indexOf(it)
                itemList.removeAt(position)
                itemList.add(position, it.copy(progress = progress))
                notifyItemChanged(position)
            }
    }

    /**
     * Throws ClassCastException if the row at position is not a skill detail.
     */
    fun getSkillDetailItem(position: Int): ProgressHomeItem.SkillDetail {
        return itemList[position] as ProgressHomeItem.SkillDetail
    }

    fun getPendingIdsByArea(areaId: Int, firstId: Int, babyAge: Int): List<Int> {
        val pending = itemList.asSequence()
            .filterIsInstance<ProgressHomeItem.SkillDetail>()
            .filter { it.babyAge == babyAge && it.areaId == areaId && it.progress.isPending }
            .map { it.progress.id }
            .toMutableList()

        // Moves firstId to the front even when it is not pending. Example: pending [7, 3, 9] with
        // firstId 3 gives [3, 7, 9]; pending [7, 9] with firstId 3 gives [3, 7, 9].
        pending.remove(firstId)
        pending.add(0, firstId)

        return pending
    }

    fun getCardActionClicks(): Observable<ProgressHomeAction> = actionProgress
}
