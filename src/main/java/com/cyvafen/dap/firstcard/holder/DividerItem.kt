/*
 * A Groupie row showing only the divider layout; binding is empty, so the row is just the inflated
 * layout.
 */
package com.cyvafen.dap.firstcard.holder

import com.cyvafen.dap.R
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

class DividerItem : Item() {
    override fun getLayout() = R.layout.dap_fragment_dap_first_card_activity_divider
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
    }
}
