/*
 * Shows one attachment-picker option as an icon and a label taken from resource ids, and calls
 * onOptionClickListener when the row is tapped.
 */
package com.cyvafen.classrooms.chat.message.holder

import com.cyvafen.classrooms.R
import com.cyvafen.classrooms.databinding.ClassroomsChatAttachmentFilePickerItemBinding
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

internal class AttachmentFilePickerItem(
    private val icon: Int,
    private val label: Int,
    private val onOptionClickListener: () -> Unit
) : Item() {

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val binding = ClassroomsChatAttachmentFilePickerItemBinding.bind(viewHolder.root)
        binding.listIcon.setImageResource(icon)
        binding.listLabel.setText(label)
        binding.root.setOnClickListener { onOptionClickListener.invoke() }
    }

    override fun getLayout(): Int {
        return R.layout.classrooms_chat_attachment_file_picker_item
    }
}
