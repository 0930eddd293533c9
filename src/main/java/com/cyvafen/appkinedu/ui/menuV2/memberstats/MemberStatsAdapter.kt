/*
 * Feeds a mixed list of member stats into a RecyclerView. getItemViewType maps each item's subtype
 * to a number from 0 to 3, onCreateViewHolder builds the matching holder, and onBindViewHolder
 * casts the item back to that subtype. The constructor's list is mutated in place, and each change
 * redraws every row. Baby-row clicks go into one shared relay, which callers read through
 * getBabyActionClicks.
 */
package com.cyvafen.appkinedu.ui.menuV2.memberstats

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxrelay3.PublishRelay
import com.cyvafen.appkinedu.databinding.ItemMenuV2MemberStatsBabyNameBinding
import com.cyvafen.appkinedu.databinding.ItemMenuV2MemberStatsProgressDescBinding
import com.cyvafen.model.membership.BabyStat
import io.reactivex.rxjava3.core.Observable

class MemberStatsAdapter(private val stats: MutableList<MemberStatsItems>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * One relay is shared by all baby rows, and subscribers only receive clicks made after they
     * subscribe.
     */
    private val actionBabyStats = PublishRelay.create<BabyStat>()

    /**
     * These numbers must match getItemViewType, and any other value throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = when (viewType) {
        0 -> { // babies names
            val binding = ItemMenuV2MemberStatsBabyNameBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            BabyStatsHolder(binding)
        }
        1 -> { // activity stats
            val binding = ItemMenuV2MemberStatsProgressDescBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            ActivityStatsHolder(binding)
        }
        2 -> { //  article stats
            val binding = ItemMenuV2MemberStatsProgressDescBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            ArticleStatsHolder(binding)
        }
        3 -> { // milestone stats
            val binding = ItemMenuV2MemberStatsProgressDescBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            MilestoneStatsHolder(binding)
        }
        else -> throw IllegalArgumentException("Invalid card type $viewType")
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is BabyStatsHolder -> holder.binData(stats[position] as MemberStatsItems.BabyStats, actionBabyStats)
            is ActivityStatsHolder -> holder.binData(stats[position] as MemberStatsItems.ActivityStats)
            is ArticleStatsHolder -> holder.binData(stats[position] as MemberStatsItems.ArticleStats)
            is MilestoneStatsHolder -> holder.binData(stats[position] as MemberStatsItems.MilestoneStats)
        }
    }

    /**
     * With no else branch, these four cases must cover every MemberStatsItems subtype. For
     * example, an ArticleStats item yields 2 and is bound by an ArticleStatsHolder.
     */
    override fun getItemViewType(position: Int) = when (stats[position]) {
        is MemberStatsItems.BabyStats -> 0
        is MemberStatsItems.ActivityStats -> 1
        is MemberStatsItems.ArticleStats -> 2
        is MemberStatsItems.MilestoneStats -> 3
    }

    override fun getItemCount() = stats.size

    fun setStatsData(items: List<MemberStatsItems>) {
        // Clears first so the new items replace the old ones rather than being appended.
        stats.clear()
        stats.addAll(items)
        notifyDataSetChanged()
    }

    fun setItemBabySelected(babyStat: BabyStat) {
        // Marks the baby whose id matches and unmarks all others, so selecting an id that is not
        // in the list clears every selection.
        stats.filterIsInstance<MemberStatsItems.BabyStats>().forEach {
            it.selected = it.babyStats.id == babyStat.id
        }
        notifyDataSetChanged()
    }

// ===================================
//      Companion
// ===================================

    companion object

    fun getBabyActionClicks(): Observable<BabyStat> = actionBabyStats
}
