/*
 * A Groupie list row that shows an icon and label and runs a callback on tap. Groupie inflates
 * getLayout, wraps the view through initializeViewBinding, then passes that binding to bind.
 */
package com.cyvafen.classrooms.evidences

import android.view.View
import com.cyvafen.classrooms.R
import com.cyvafen.classrooms.databinding.ClassroomsChatAttachmentFilePickerItemBinding
import com.xwray.groupie.viewbinding.BindableItem

/**
 * icon and label are resource ids: a drawable and a string.
 */
class AttachmentFilePickerItem(
    private val icon: Int,
    private val label: Int,
    private val onOptionClickListener: (() -> Unit)
) : BindableItem<ClassroomsChatAttachmentFilePickerItemBinding>() {

    override fun bind(binding: ClassroomsChatAttachmentFilePickerItemBinding, position: Int) {
        binding.listIcon.setImageResource(icon)
        binding.listLabel.setText(label)

        // The listener sits on the root view, so a tap anywhere on the row fires the callback.
        binding.root.setOnClickListener {
            onOptionClickListener()
        }
    }

    override fun initializeViewBinding(view: View): ClassroomsChatAttachmentFilePickerItemBinding = ClassroomsChatAttachmentFilePickerItemBinding.bind(view)

    override fun getLayout(): Int = R.layout.classrooms_chat_attachment_file_picker_item
}
