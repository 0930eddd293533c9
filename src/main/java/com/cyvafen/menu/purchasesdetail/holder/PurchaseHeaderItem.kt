package com.cyvafen.menu.purchasesdetail.holder

import com.cyvafen.menu.R
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

/**
 * Static header row with no data; everything shown comes from the layout, so bind sets nothing.
 */
class PurchaseHeaderItem: Item() {
    override fun getLayout() = R.layout.item_purchase_header

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        //Don't need to do anything on this holder
    }
}
