/*
 * Holds one baby-name row: it shows the name, tints the background by selection state and sends
 * clicks to the adapter's relay.
 */
package com.cyvafen.appkinedu.ui.menuV2.memberstats

import android.graphics.PorterDuff
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxrelay3.PublishRelay
import com.cyvafen.appkinedu.databinding.ItemMenuV2MemberStatsBabyNameBinding
import com.cyvafen.model.membership.BabyStat
import com.cyvafen.utilitiesandroid.R as CommonRes

class BabyStatsHolder(private val binding: ItemMenuV2MemberStatsBabyNameBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun binData(baby: MemberStatsItems.BabyStats, action: PublishRelay<BabyStat>) = with(binding) {
        tvItemBabyName.text = baby.babyStats.name

        // The tint is reapplied on every bind, so a recycled row never keeps an old selection
        // color.
        val color = if (baby.selected) CommonRes.color.cyvafenNeutralIron else CommonRes.color.deprecatedNeutralAlabaster
        val colorSelected =
            ContextCompat.getColor(itemView.context, color)
        tvItemBabyName.background.setColorFilter(
            colorSelected,
            PorterDuff.Mode.MULTIPLY
        )

        // The listener is replaced on each bind, so a click emits the stat bound last.
        itemView.setOnClickListener { action.accept(baby.babyStats) }
    }
}
