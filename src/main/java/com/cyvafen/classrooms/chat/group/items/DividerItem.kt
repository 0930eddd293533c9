/*
 * Shows a fixed divider layout in the chat list; bind does nothing because the layout has no data.
 */
package com.cyvafen.classrooms.chat.group.items

import com.cyvafen.classrooms.R
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

class DividerItem : Item() {

    override fun getLayout(): Int {
        return R.layout.classrooms_chat_list_divider_item
    }

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
    }
}
