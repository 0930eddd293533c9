/*
 * Groupie list item for one offer card. bind fills the text and images from an OfferCardModel and
 * turns taps on the card into UiAction.OnOfferCardClick carrying the card's type, which it passes
 * to the callback given at construction. Each subscription goes into the shared
 * CompositeDisposable, so the owner can dispose them all together.
 */
package com.cyvafen.paywall.adesign.chooseplan.items

import android.view.View
import com.jakewharton.rxbinding4.view.clicks
import com.cyvafen.model.kineduexperience.OfferCardModel
import com.cyvafen.paywall.adesign.state.UiAction
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.databinding.ItemKeOfferCardBinding
import com.xwray.groupie.viewbinding.BindableItem
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import java.util.concurrent.TimeUnit

class OfferCardItem(
    private val offerCardModel: OfferCardModel,
    private val userUiAction: (UiAction) -> Unit,
    private val disposables: CompositeDisposable
) : BindableItem<ItemKeOfferCardBinding>() {
    override fun bind(viewBinding: ItemKeOfferCardBinding, position: Int) {
        with(viewBinding){
            description.setText(offerCardModel.description)
            explore.setText(offerCardModel.actionButtonTitle)
            logo.setImageResource(offerCardModel.logo)
            avatar.setImageResource(offerCardModel.avatar)

            // throttleFirst passes the first click and drops the rest for 1000 ms. Taps at 0 and
            // 300 ms therefore give one action, and a tap at 1200 ms gives a second one.
            root.clicks()
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe {
                    userUiAction(UiAction.OnOfferCardClick(offerCardModel.offerCardType))
                }.addTo(disposables)
        }
    }

    override fun getLayout(): Int = R.layout.item_ke_offer_card

    override fun initializeViewBinding(view: View): ItemKeOfferCardBinding =
        ItemKeOfferCardBinding.bind(view)

    companion object
}
