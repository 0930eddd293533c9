/*
 * Groupie list row that reuses the chat-list header layout to show the fixed title of the member
 * section; it holds no data, and it reads the title from resources at bind time.
 */
package com.cyvafen.classrooms.chat.groupdetail.items

import com.cyvafen.classrooms.R
import com.cyvafen.classrooms.databinding.ClassroomsChatListChatHeaderItemBinding
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

internal class GroupDetailMemberHeader :
    Item() {

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val view = ClassroomsChatListChatHeaderItemBinding.bind(viewHolder.root)
        view.tvChatHeader.text = viewHolder.root.context.getString(
            R.string.classrooms_group_detail_member_header
        )
    }

    override fun getLayout(): Int = R.layout.classrooms_chat_list_chat_header_item
}
