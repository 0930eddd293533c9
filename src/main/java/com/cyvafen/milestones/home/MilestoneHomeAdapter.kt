/*
 * Shows the milestone home screen as one RecyclerView list of mixed rows, with each
 * MilestoneHomeItem subtype mapped to its own integer view type, holder and inflated binding.
 * getItemViewType picks the type from the item's class, onCreateViewHolder builds the matching
 * holder, and onBindViewHolder casts the item at that position back to its subtype and binds it.
 * The pending IA, skill detail and skill pending holders also get one shared relay, and callers
 * subscribe to it through getMilestoneActionClicks. setItems refills the backing list in place and
 * redraws every row.
 */
package com.cyvafen.milestones.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxrelay3.PublishRelay
import com.cyvafen.milestones.databinding.ItemMilestoneAreaDividerBinding
import com.cyvafen.milestones.databinding.ItemMilestoneMainHeaderBinding
import com.cyvafen.milestones.databinding.ItemMilestoneSkillDetailBinding
import com.cyvafen.milestones.databinding.ItemMilestoneUpdatePendingSkillsBinding
import com.cyvafen.milestones.home.holder.AreaDividerHolder
import com.cyvafen.milestones.home.holder.HeaderHolder
import com.cyvafen.milestones.home.holder.HeaderVidasExperienceHolder
import com.cyvafen.milestones.home.holder.PendingIAHolder
import com.cyvafen.milestones.home.holder.SkillDetailHolder
import com.cyvafen.milestones.home.holder.SkillPendingHolder
import com.cyvafen.milestones.home.model.MilestoneHomeItem
import io.reactivex.rxjava3.core.Observable

/**
 * itemList is the very MutableList the caller passes in, not a copy, so setItems clears and
 * refills that same instance, and any other code that holds the reference sees the change.
 */
class MilestoneHomeAdapter(private val itemList: MutableList<MilestoneHomeItem>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * A single relay is shared by every action-emitting holder. PublishRelay passes on only values
     * emitted after a subscriber joins, and it never sends a terminal event, so one holder cannot
     * end the stream for the others.
     */
    private val actionMilestone: PublishRelay<MilestoneAction> = PublishRelay.create()

    /**
     * viewType comes from getItemViewType, so every value it can return needs a branch here. Any
     * other value throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return when (viewType) {
            HEADER -> HeaderHolder(
                ItemMilestoneMainHeaderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            PENDING_IA -> PendingIAHolder(
                ItemMilestoneUpdatePendingSkillsBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            AREA_DIVIDER -> AreaDividerHolder(
                ItemMilestoneAreaDividerBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            SKILL_DETAIL -> SkillDetailHolder(
                ItemMilestoneSkillDetailBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            // Skill pending rows reuse the skill detail layout binding and differ only in the
            // holder class.
            SKILL_PENDING -> SkillPendingHolder(
                ItemMilestoneSkillDetailBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            // This row type reuses the main header binding with its own holder.
            HEADER_VIDAS_EXPERIENCE -> {
                HeaderVidasExperienceHolder(
                    ItemMilestoneMainHeaderBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            else -> throw IllegalStateException("Invalid holder type: $viewType")
        }
    }

    /**
     * The casts rely on getItemViewType and onCreateViewHolder pairing each holder class with one
     * item subtype. If itemList changes without a notify call, the item at a position can stop
     * matching its holder, and the cast throws ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HeaderHolder -> {
                holder.bindData(itemList[position] as MilestoneHomeItem.Header)
            }
            is HeaderVidasExperienceHolder -> {
                holder.bindData(itemList[position] as MilestoneHomeItem.HeaderVidasExperience)
            }
            is PendingIAHolder -> {
                holder.bindData(itemList[position] as MilestoneHomeItem.PendingIA, actionMilestone)
            }
            is AreaDividerHolder -> {
                holder.bindData(itemList[position] as MilestoneHomeItem.AreaDivider)
            }
            is SkillDetailHolder -> {
                holder.bindData(itemList[position] as MilestoneHomeItem.SkillDetail, actionMilestone)
            }
            is SkillPendingHolder -> {
                holder.bindData(itemList[position] as MilestoneHomeItem.SkillPending, actionMilestone)
            }
        }
    }

    /**
     * This when is used as a value and has no else branch, so it must cover every
     * MilestoneHomeItem subtype. A new subtype needs a constant, a branch here, one in
     * onCreateViewHolder and one in onBindViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (itemList[position]) {
            is MilestoneHomeItem.Header -> HEADER
            is MilestoneHomeItem.HeaderVidasExperience -> HEADER_VIDAS_EXPERIENCE
            is MilestoneHomeItem.PendingIA -> PENDING_IA
            is MilestoneHomeItem.AreaDivider -> AREA_DIVIDER
            is MilestoneHomeItem.SkillDetail -> SKILL_DETAIL
            is MilestoneHomeItem.SkillPending -> SKILL_PENDING
        }
    }

    override fun getItemCount() = itemList.size

    /**
     * Clearing first makes this a full replace rather than an append, and an empty input leaves an
     * empty list. notifyDataSetChanged rebinds every row without per-item animations.
     */
    fun setItems(milestones: List<MilestoneHomeItem>) {
        itemList.clear()
        itemList.addAll(milestones)
        notifyDataSetChanged()
    }

    /**
     * The relay is returned typed as Observable, so subscribers can read actions but cannot push
     * their own.
     */
    fun getMilestoneActionClicks(): Observable<MilestoneAction> {
        return actionMilestone
    }

    /**
     * The values only need to be distinct from one another.
     */
    companion object {
        private const val HEADER = 0
        private const val PENDING_IA = 1
        private const val AREA_DIVIDER = 2
        private const val SKILL_DETAIL = 3
        private const val SKILL_PENDING = 4
        private const val HEADER_VIDAS_EXPERIENCE = 5
    }
}
