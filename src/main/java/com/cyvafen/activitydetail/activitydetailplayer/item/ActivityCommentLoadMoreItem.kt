/*
 * Shows a load-more row whose taps reach the given listener as LoadMoreComments. Each bind
 * subscribes to the row's clicks and adds that subscription to the CompositeDisposable the caller
 * passes in, so clearing or disposing it is what stops the listener.
 */
package com.cyvafen.activitydetail.activitydetailplayer.item

import android.view.View
import com.jakewharton.rxbinding4.view.clicks
import com.cyvafen.activitydetail.R
import com.cyvafen.activitydetail.activitydetailplayer.state.UiAction
import com.cyvafen.activitydetail.databinding.ItemActivityCommentLoadMoreBinding
import com.xwray.groupie.viewbinding.BindableItem
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import java.util.concurrent.TimeUnit

class ActivityCommentLoadMoreItem(
    private val uiActionListener: (action: UiAction) -> Unit,
    private val disposables: CompositeDisposable
) : BindableItem<ItemActivityCommentLoadMoreBinding>() {
    override fun bind(viewBinding: ItemActivityCommentLoadMoreBinding, position: Int) {
        // throttleFirst passes the first tap and drops any further taps in the next 800 ms, so a
        // quick double tap sends one request.
        viewBinding.root.clicks().throttleFirst(800, TimeUnit.MILLISECONDS).subscribe {
            uiActionListener(UiAction.LoadMoreComments)
        }.addTo(disposables)
    }

    override fun getLayout(): Int = R.layout.item_activity_comment_load_more

    override fun initializeViewBinding(view: View): ItemActivityCommentLoadMoreBinding {
        return ItemActivityCommentLoadMoreBinding.bind(view)
    }
}
