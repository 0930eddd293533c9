/*
 * Shows the comments empty state. bind sets nothing, so everything shown comes from
 * item_activity_comment_empty_state.
 */
package com.cyvafen.activitydetail.activitydetailplayer.item

import android.view.View
import com.cyvafen.activitydetail.R
import com.cyvafen.activitydetail.databinding.ItemActivityCommentEmptyStateBinding
import com.xwray.groupie.viewbinding.BindableItem

class ActivityCommentEmptyStateItem : BindableItem<ItemActivityCommentEmptyStateBinding>() {

    /**
     * No data to bind; the layout is static.
     */
    override fun bind(viewBinding: ItemActivityCommentEmptyStateBinding, position: Int) {
    }

    override fun getLayout(): Int {
        return R.layout.item_activity_comment_empty_state
    }

    override fun initializeViewBinding(view: View): ItemActivityCommentEmptyStateBinding {
        return ItemActivityCommentEmptyStateBinding.bind(view)
    }
}
