package com.cyvafen.classrooms.chat.message

import androidx.recyclerview.widget.RecyclerView

import com.cyvafen.classrooms.databinding.ClassroomsChatFragmentBinding

class ChatAndroidViewScrollListener(private val binding: ClassroomsChatFragmentBinding) : RecyclerView.OnScrollListener() {
    // Shows the chat button only while the list can still scroll down.
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // Called only when the scroll state changes, not on every scrolled pixel, so visibility
        // updates when scrolling starts or settles.
        super.onScrollStateChanged(recyclerView, newState)
        // Direction 1 means downward; this is false at the bottom or when the whole list fits on
        // screen.
        if (recyclerView.canScrollVertically(1)) {
            binding.fabChat.show()
        } else {
            binding.fabChat.hide()
        }
    }
}
