/*
 * Holds one activity stat row. Each time the adapter binds it, the description text view gets the
 * stats_activity string resource, formatted with the stat's name.
 */
package com.cyvafen.appkinedu.ui.menuV2.memberstats

import androidx.recyclerview.widget.RecyclerView
import com.cyvafen.appkinedu.R
import com.cyvafen.appkinedu.databinding.ItemMenuV2MemberStatsProgressDescBinding

class ActivityStatsHolder(private val binding: ItemMenuV2MemberStatsProgressDescBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun binData(stat: MemberStatsItems.ActivityStats) = with(binding) {
        tvItemStatsDescription.text =
            itemView.context.getString(R.string.stats_activity, stat.name)

    }
}
