/*
 * A Groupie row that shows one activity's purpose beside a circle tinted with the colour of its
 * area.
 */
package com.cyvafen.dap.firstcard.holder

import android.graphics.PorterDuff
import com.cyvafen.dap.R
import com.cyvafen.dap.databinding.DapFragmentDapFirstCardActivityBinding
import com.cyvafen.model.common.CyvafenArea
import com.cyvafen.utilitiesandroid.resources
import com.cyvafen.utilitiesandroid.setColorFilter
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

class ActivityItem(
    private val contentPurpose: String,
    private val areaId: Int
) : Item() {
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        // The binding is built from the holder's root view on every bind rather than stored.
        val binding: DapFragmentDapFirstCardActivityBinding =
            DapFragmentDapFirstCardActivityBinding.bind(viewHolder.root)

        val context = viewHolder.itemView.context
        val drawable = binding.circle.drawable

        // The area id is mapped to its area and then to that area's resource colour. SRC_ATOP
        // tints only the drawable's painted pixels, so its shape is kept.
        setColorFilter(
            context,
            drawable,
            CyvafenArea.fromId(areaId).resources().color,
            PorterDuff.Mode.SRC_ATOP
        )
        binding.purpose.text = contentPurpose
    }

    override fun getLayout() = R.layout.dap_fragment_dap_first_card_activity
}
