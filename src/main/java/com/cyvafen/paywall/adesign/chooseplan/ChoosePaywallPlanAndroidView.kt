/*
 * Builds a plan-choice screen whose list shows a header followed by offer cards taken from fixed
 * companion data. The init block wires a GroupieAdapter with two sections to the binding's list
 * and fills them once. Offer card events reach the owner through a replaceable listener. The
 * CompositeDisposable is handed to every OfferCardItem, so whoever owns it decides when their
 * subscriptions are cleared.
 */
package com.cyvafen.paywall.adesign.chooseplan

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.cyvafen.model.kineduexperience.OfferCardModel
import com.cyvafen.model.kineduexperience.OfferCardType
import com.cyvafen.paywall.adesign.chooseplan.items.HeaderItem
import com.cyvafen.paywall.adesign.chooseplan.items.OfferCardItem
import com.cyvafen.paywall.adesign.state.UiAction
import com.cyvafen.paywall.databinding.PaywallChoosePlanBinding
import com.cyvafen.utilitiesandroid.R as UtilitiesAndroidR
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Section

import io.reactivex.rxjava3.disposables.CompositeDisposable

class ChoosePaywallPlanAndroidView(
    layoutInflater: LayoutInflater,
    viewGroup: ViewGroup?,
    private val disposable: CompositeDisposable
) : ChoosePaywallPlanView {

    /**
     * Inflated with the parent for layout params but not attached, so the caller adds viewRoot
     * itself.
     */
    private val binding = PaywallChoosePlanBinding.inflate(layoutInflater, viewGroup, false)
    private val groupieAdapter = GroupieAdapter()
    private val headerSection = Section()
    private val offerCardsSection = Section()

    /**
     * Starts as a no-op, so card events raised before setUserUiAction is called are dropped.
     */
    private var userUiAction: (UiAction) -> Unit = {}

    init {
        binding.listContent.adapter = groupieAdapter
        // The order of this list puts the header section above the offer cards.
        groupieAdapter.addAll(listOf(headerSection, offerCardsSection))
        // Sections are appended to, not replaced, so this must run only once or the cards would be
        // duplicated.
        buildOfferCardsList()
    }

    override val viewRoot: View
        get() = binding.root

    fun setUserUiAction(listener: (UiAction) -> Unit) {
        userUiAction = listener
    }

    private fun buildOfferCardsList() {
        headerSection.add(HeaderItem(HOME_HEADER_TITLE, HOME_SUBTITLE))

        // The wrapper lambda reads userUiAction at event time, so a listener set after
        // construction still receives events; passing the field directly would capture the initial
        // no-op.
        offerCardsSection.addAll(offerCards.map { offerCardModel ->
            OfferCardItem(offerCardModel, { offerCardEvent -> userUiAction(offerCardEvent) }, disposable)
        })
    }

    companion object {
        private val HOME_HEADER_TITLE = UtilitiesAndroidR.string.home_title
        private val HOME_SUBTITLE = UtilitiesAndroidR.string.home_subtitle
        /**
         * Two cards, with plan ids 2 and 3, are shared by every instance because they live in the
         * companion object.
         */
        private val offerCards =
            listOf(
                OfferCardModel(
                    planId = 2,
                    logo = UtilitiesAndroidR.drawable.offer_card_play_logo,
                    description = UtilitiesAndroidR.string.offer_card_play_description,
                    actionButtonTitle = UtilitiesAndroidR.string.offer_card_play_button,
                    avatar = UtilitiesAndroidR.drawable.offer_card_play_icon_avatar,
                    offerCardType = OfferCardType.CyvafenPlay
                ),
                OfferCardModel(
                    planId = 3,
                    logo = UtilitiesAndroidR.drawable.offer_card_play_learn_logo,
                    description = UtilitiesAndroidR.string.offer_card_play_learn_description,
                    actionButtonTitle = UtilitiesAndroidR.string.offer_card_play_learn_button,
                    avatar = UtilitiesAndroidR.drawable.offer_card_play_learn_avatar,
                    offerCardType = OfferCardType.CyvafenPlayAndLearn
                )
            )
    }
}
