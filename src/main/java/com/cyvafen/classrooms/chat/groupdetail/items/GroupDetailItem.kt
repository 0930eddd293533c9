/*
 * Groupie list row that shows a group's name and description, plus either the group's avatar image
 * or, when there is no avatar, the avatar view tinted with a colour string.
 */
package com.cyvafen.classrooms.chat.groupdetail.items

import android.graphics.Color
import android.view.View
import com.cyvafen.classrooms.R
import com.cyvafen.classrooms.databinding.ClassroomsChatGroupDetailItemBinding
import com.cyvafen.utilitiesandroid.extensions.android.view.loadImage
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

internal class GroupDetailItem(
    private val color: String,
    private val avatar: String,
    private val name: String,
    private val description: String
) : Item() {

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val view = ClassroomsChatGroupDetailItemBinding.bind(viewHolder.root)

        view.tvGroupName.text = name
        view.tvGroupDescription.text = description

        // The avatar takes priority and the colour is then ignored; with both empty, the image
        // views keep the state they already had, including state left by an earlier bind.
        if (avatar.isNotEmpty()) {
            view.ivGroupIcon.visibility = View.INVISIBLE
            view.ivGroupAvatar.loadImage(avatar)
        } else if (color.isNotEmpty()) {
            // Color.parseColor throws IllegalArgumentException if the string cannot be parsed.
            view.ivGroupAvatar.setColorFilter(Color.parseColor(color))
        }
    }

    override fun getLayout(): Int = R.layout.classrooms_chat_group_detail_item
}
