/*
 * Renders one answer as a checkable card in a Groupie list and reports taps as
 * UiEvent.OnAnswerClicked with the answer id. The checked state comes from the selectedAnswers set
 * given at construction, so a changed selection is shown only by building new items. Click
 * subscriptions live in a CompositeDisposable shared with the owner; bind adds one, and unbind or
 * the next bind removes it.
 */
package com.cyvafen.nps.npsfeedback.item

import android.view.View
import com.cyvafen.model.nps.Answer
import com.cyvafen.nps.R
import com.cyvafen.nps.databinding.ItemFeedbackChoiceBinding
import com.cyvafen.nps.npsfeedback.state.UiEvent
import com.cyvafen.utilitiesandroid.extensions.android.view.click
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import com.xwray.groupie.viewbinding.GroupieViewHolder
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo

class ItemFeedbackChoice(
    private var answer: Answer,
    private val disposables: CompositeDisposable,
    private val selectedAnswers: Set<Int>,
    private val onUiEventListener: (UiEvent) -> Unit
): BindableItem<ItemFeedbackChoiceBinding>() {

    /**
     * The answer id is also the stable adapter id, so two answers with the same id are treated as
     * the same row.
     */
    override fun getId(): Long = answer.id.toLong()

    private var clickDisposable: Disposable? = null

    override fun isSameAs(other: Item<*>): Boolean {
        return other is ItemFeedbackChoice && other.answer == answer
    }

    override fun bind(viewBinding: ItemFeedbackChoiceBinding, position: Int) {
        viewBinding.apply {
            tvText.text = answer.description
            // The card and the check icon share one state: checked only when this answer's id is
            // in the set.
            ivCheck.isChecked = selectedAnswers.contains(answer.id)
            cvCard.isChecked = selectedAnswers.contains(answer.id)
            // Each bind replaces this item's click subscription in the shared disposables. Disposal is left
            // to the owner of that set.
            clickDisposable?.let { disposables.remove(it) }
            clickDisposable = cvCard.click()
                .subscribe {
                onUiEventListener.invoke(UiEvent.OnAnswerClicked(answer.id))
            }.addTo(disposables)
        }
    }

    /**
     * CompositeDisposable.remove also disposes the subscription, so a recycled view stops
     * reporting clicks for this answer.
     */
    override fun unbind(viewHolder: GroupieViewHolder<ItemFeedbackChoiceBinding>) {
        clickDisposable?.let { disposables.remove(it) }
        clickDisposable = null
        super.unbind(viewHolder)
    }

    override fun getLayout() = R.layout.item_feedback_choice

    override fun initializeViewBinding(view: View): ItemFeedbackChoiceBinding {
        return ItemFeedbackChoiceBinding.bind(view)
    }
}
