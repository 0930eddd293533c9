/*
 * Lets the user write and send a comment. The send button is enabled only while the field holds
 * text. A tap sends the text as OnSendComment, clears the field and hides the keyboard. Each bind
 * puts its subscriptions in its own CompositeDisposable inside the shared disposables, and removes
 * the one from the previous bind first. A fixed id makes every instance the same item to Groupie.
 */
package com.cyvafen.activitydetail.activitydetailplayer.item

import android.view.View
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.widget.textChanges
import com.cyvafen.activitydetail.R
import com.cyvafen.activitydetail.activitydetailplayer.state.UiAction
import com.cyvafen.activitydetail.databinding.ItemActivityAddCommentBinding
import com.cyvafen.utilitiesandroid.extensions.android.view.hideKeyboard
import com.xwray.groupie.viewbinding.BindableItem
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import java.util.concurrent.TimeUnit

class ActivityAddCommentItem(
    private val uiActionListener: (UiAction) -> Unit,
    private val disposables: CompositeDisposable
) : BindableItem<ItemActivityAddCommentBinding>() {

    /**
     * Holds the child container from the last bind so that the next bind can remove it.
     */
    private var bindDisposable: CompositeDisposable? = null

    override fun bind(viewBinding: ItemActivityAddCommentBinding, position: Int) {
        // CompositeDisposable.remove also disposes what it removes, so the text and click
        // subscriptions of the previous binding stop here.
        bindDisposable?.let { disposables.remove(it) }
        val bindDisposables = CompositeDisposable()
        disposables.add(bindDisposables)
        bindDisposable = bindDisposables

        // textChanges emits the current text as soon as it is subscribed, so the button state is
        // right from the first bind.
        viewBinding.playerNewComment.textChanges().subscribe { newComment ->
            viewBinding.playerSendComment.isEnabled = newComment.isNotEmpty()
        }.addTo(bindDisposables)

        // After a tap, further taps within 500 ms are ignored, so one comment is not sent twice by
        // a quick double tap.
        viewBinding.playerSendComment.clicks().throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe {
                uiActionListener.invoke(UiAction.OnSendComment(comment = viewBinding.playerNewComment.text.toString()))
                // Clearing the field also reaches the textChanges subscriber above, which disables
                // the send button again.
                viewBinding.playerNewComment.setText("")
                viewBinding.playerNewComment.hideKeyboard()
            }.addTo(bindDisposables)
    }

    override fun getLayout(): Int {
        return R.layout.item_activity_add_comment
    }

    /**
     * Groupie matches items by id by default, so any two instances count as the same item when
     * lists are diffed.
     */
    override fun getId(): Long {
        return 1001
    }

    override fun initializeViewBinding(view: View): ItemActivityAddCommentBinding {
        return ItemActivityAddCommentBinding.bind(view)
    }
}
