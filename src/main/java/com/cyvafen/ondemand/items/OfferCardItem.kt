package com.cyvafen.ondemand.items

import android.view.View

import com.jakewharton.rxbinding4.view.clicks
import com.cyvafen.model.kineduexperience.OfferCardModel
import com.cyvafen.ondemand.R
import com.cyvafen.ondemand.databinding.ItemOfferCardBinding
import com.cyvafen.ondemand.state.UiAction
import com.xwray.groupie.viewbinding.BindableItem

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo

import java.util.concurrent.TimeUnit

class OfferCardItem(
    private val offerCardModel: OfferCardModel,
    private val userUiAction: (UiAction) -> Unit,
    private val disposables: CompositeDisposable,
) : BindableItem<ItemOfferCardBinding>() {

    companion object {
        /**
         * Milliseconds during which further card clicks are dropped after one gets through.
         */
        const val THROTTLE_TIME = 1000L
    }

    override fun bind(viewBinding: ItemOfferCardBinding, position: Int) {
        viewBinding.run {
            description.setText(offerCardModel.description)
            explore.setText(offerCardModel.actionButtonTitle)
            logo.setImageResource(offerCardModel.logo)
            avatar.setImageResource(offerCardModel.avatar)
            // Each bind adds a new subscription that lasts until its owner clears disposables.
            // throttleFirst passes the first click and drops the rest for 1000 ms.
            root.clicks()
                .throttleFirst(THROTTLE_TIME, TimeUnit.MILLISECONDS)
                .subscribe { userUiAction(UiAction.OnOfferCardClick(offerCardModel.offerCardType)) }
                .addTo(disposables)
        }
    }

    override fun getLayout(): Int = R.layout.item_ke_offer_card

    override fun initializeViewBinding(view: View): ItemOfferCardBinding =
        ItemOfferCardBinding.bind(view)
}
