/*
 * Shows the comment count and an add-comment button for premium users in the comments header. bind
 * formats the count into a string resource and shows or hides the button from isPremiumUser.
 * Button taps are throttled to one per 500 ms and sent as OnAddComment. The subscription goes
 * straight into the shared disposables and lasts until that container is cleared or disposed.
 */
package com.cyvafen.activitydetail.activitydetailplayer.item

import android.view.View
import androidx.core.view.isVisible
import com.jakewharton.rxbinding4.view.clicks
import com.cyvafen.activitydetail.R
import com.cyvafen.activitydetail.activitydetailplayer.state.UiAction
import com.cyvafen.activitydetail.databinding.ItemActivityCommentHeaderBinding
import com.xwray.groupie.viewbinding.BindableItem
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import java.util.concurrent.TimeUnit

class ActivityCommentHeaderItem(
    private val commentCount: Int,
    private val isPremiumUser: Boolean,
    private val uiActionListener: (UiAction) -> Unit,
    private val disposables: CompositeDisposable
) : BindableItem<ItemActivityCommentHeaderBinding>() {

    override fun bind(viewBinding: ItemActivityCommentHeaderBinding, position: Int) {
        // The count is turned into text before formatting; for example, 3 becomes "3" and fills
        // the placeholder of comment_count.
        viewBinding.tvHeaderCommentCount.text = String.format(
            viewBinding.root.context.resources.getString(R.string.comment_count),
            commentCount.toString()
        )

        // With isPremiumUser false the button is set to GONE, so it takes up no space and cannot
        // be tapped.
        viewBinding.addComment.isVisible = isPremiumUser

        // Subscribed even when the button is hidden; it emits only when the button is clicked.
        viewBinding.addComment.clicks().throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe {
                uiActionListener.invoke(UiAction.OnAddComment)
            }.addTo(disposables)
    }

    override fun getLayout(): Int {
        return R.layout.item_activity_comment_header
    }

    override fun initializeViewBinding(view: View): ItemActivityCommentHeaderBinding {
        return ItemActivityCommentHeaderBinding.bind(view)
    }
}
