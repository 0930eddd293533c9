/*
 * A fixed separator row: bind is empty because the layout shows no data.
 */
package com.cyvafen.milestones.update.holder

import com.cyvafen.milestones.R
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

class DividerItem : Item() {
    override fun getLayout(): Int {
        return R.layout.update_milestones_item_divider
    }

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {}
}
