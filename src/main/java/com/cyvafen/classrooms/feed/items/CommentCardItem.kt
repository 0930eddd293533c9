/*
 * Binds a comment card that is never sticky. The title is a formatted string built with
 * teacherName, the body is the message as given, and no click listeners are attached.
 */
package com.cyvafen.classrooms.feed.items

import android.view.View
import com.cyvafen.baseandroid.groupie.stickyadapter.StickyItem
import com.cyvafen.classrooms.dap.R
import com.cyvafen.classrooms.dap.databinding.ClassroomsFeedCardCommentBinding
import com.cyvafen.classrooms.feed.model.FeedViewItem
import com.xwray.groupie.viewbinding.BindableItem

class CommentCardItem(
    private val item: FeedViewItem.Card.CommentCard
) : BindableItem<ClassroomsFeedCardCommentBinding>(), StickyItem {

    override fun bind(viewBinding: ClassroomsFeedCardCommentBinding, position: Int) {
        val context = viewBinding.root.context
        // teacherName fills the format argument of the classrooms_feed_comment string.
        viewBinding.titleText.text = context.getString(R.string.classrooms_feed_comment, item.teacherName)
        viewBinding.contentText.text = item.message
    }

    override fun initializeViewBinding(view: View): ClassroomsFeedCardCommentBinding {
        return ClassroomsFeedCardCommentBinding.bind(view)
    }

    override fun getLayout(): Int {
        return R.layout.classrooms_feed_card_comment
    }

    override fun isSticky(): Boolean = false
}
