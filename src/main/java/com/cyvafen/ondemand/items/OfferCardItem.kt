/*
 * Shows an offer card's description, button title, logo and avatar in a Groupie row, and reports
 * taps on the whole card to the userUiAction callback as UiAction.OnOfferCardClick with the card's
 * type. The click subscription is added to a CompositeDisposable that the owner passes in, so
 * clearing that container also stops clicks. The item keeps a reference to its own subscription so
 * that bind and unbind can remove just that one.
 */
package com.cyvafen.ondemand.items

import android.view.View

import com.jakewharton.rxbinding4.view.clicks
import com.cyvafen.model.kineduexperience.OfferCardModel
import com.cyvafen.ondemand.R
import com.cyvafen.ondemand.databinding.ItemOfferCardBinding
import com.cyvafen.ondemand.state.UiAction
import com.xwray.groupie.viewbinding.BindableItem

import com.xwray.groupie.viewbinding.GroupieViewHolder
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo

import java.util.concurrent.TimeUnit

class OfferCardItem(
    private val offerCardModel: OfferCardModel,
    private val userUiAction: (UiAction) -> Unit,
    private val disposables: CompositeDisposable,
) : BindableItem<ItemOfferCardBinding>() {

    companion object {
        /**
         * Applies to every offer card, so changing it changes the throttle window for all of them.
         */
        const val THROTTLE_TIME = 1000L
    }

    /**
     * Holds the subscription from the latest bind. It is null before the first bind and after
     * unbind.
     */
    private var clickDisposable: Disposable? = null

    override fun bind(viewBinding: ItemOfferCardBinding, position: Int) {
        viewBinding.run {
            description.setText(offerCardModel.description)
            explore.setText(offerCardModel.actionButtonTitle)
            logo.setImageResource(offerCardModel.logo)
            avatar.setImageResource(offerCardModel.avatar)
            // Each bind replaces the previous click subscription; unbind removes it.
            clickDisposable?.let { disposables.remove(it) }
            // throttleFirst passes the first click and drops the rest for 1000 ms.
            clickDisposable = root.clicks()
                .throttleFirst(THROTTLE_TIME, TimeUnit.MILLISECONDS)
                .subscribe { userUiAction(UiAction.OnOfferCardClick(offerCardModel.offerCardType)) }
                .addTo(disposables)
        }
    }

    override fun unbind(viewHolder: GroupieViewHolder<ItemOfferCardBinding>) {
        // Removing the subscription from a CompositeDisposable also disposes it, so a recycled
        // view stops sending taps for this card.
        clickDisposable?.let { disposables.remove(it) }
        clickDisposable = null
        super.unbind(viewHolder)
    }

    override fun getLayout(): Int = R.layout.item_ke_offer_card

    override fun initializeViewBinding(view: View): ItemOfferCardBinding =
        ItemOfferCardBinding.bind(view)
}
