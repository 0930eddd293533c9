/*
 * Groupie row for an offer card: bind fills the description, button text, logo and avatar from the
 * OfferCardModel. It then reports taps anywhere on the card to the caller's userUiAction callback
 * as OnOfferCardClick with the card's type. The click subscription goes into the
 * CompositeDisposable passed in by the caller, and the caller's clearing of that container ends
 * it.
 */
package com.cyvafen.premiumprocess.adesign.chooseplan.items

import android.view.View
import com.jakewharton.rxbinding4.view.clicks
import com.cyvafen.model.kineduexperience.OfferCardModel
import com.cyvafen.premiumprocess.adesign.state.UiAction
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
        with(viewBinding) {
            description.setText(offerCardModel.description)
            explore.setText(offerCardModel.actionButtonTitle)
            logo.setImageResource(offerCardModel.logo)
            avatar.setImageResource(offerCardModel.avatar)

            // throttleFirst passes the first click and drops any further ones within the next 1000
            // ms, so a quick double tap sends one action. Each bind adds another subscription to
            // disposables.
            root.clicks().throttleFirst(
                1000L,
                TimeUnit.MILLISECONDS
            )
                .subscribe {
                    userUiAction(UiAction.OnOfferCardClick(offerCardModel.offerCardType))
                }.addTo(disposables)
        }
    }

    override fun getLayout() =
        R.layout.item_ke_offer_card

    override fun initializeViewBinding(view: View) =
        ItemKeOfferCardBinding.bind(view)
}
