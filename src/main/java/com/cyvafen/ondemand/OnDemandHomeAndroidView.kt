/*
 * Builds the on-demand home screen as a Groupie list. It inflates the layout binding and attaches
 * one adapter that holds a header section and an offer-card section. Both sections are filled from
 * fixed companion data during construction. Card clicks reach the owner as UiAction values through
 * userUiAction, which the owner replaces with setUserUiAction. Each card calls through a lambda
 * that reads the field at click time, so a listener set after construction still reaches every
 * card.
 */
package com.cyvafen.ondemand

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.cyvafen.model.kineduexperience.OfferCardModel
import com.cyvafen.model.kineduexperience.OfferCardType
import com.cyvafen.ondemand.databinding.FragmentOnDemandHomeBinding
import com.cyvafen.ondemand.items.HeaderItem
import com.cyvafen.ondemand.items.OfferCardItem
import com.cyvafen.ondemand.state.UiAction
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Section

import io.reactivex.rxjava3.disposables.CompositeDisposable

class OnDemandHomeAndroidView(
    private val layoutInflater: LayoutInflater,
    private val viewGroup: ViewGroup?,
    private val disposable: CompositeDisposable
) : OnDemandHomeView {

    /**
     * Inflated with attachToParent false, so the parent only supplies layout params and the owner
     * attaches the returned root.
     */
    private val binding: FragmentOnDemandHomeBinding =
        FragmentOnDemandHomeBinding.inflate(layoutInflater, viewGroup, false)
    private val groupieAdapter = GroupieAdapter()
    private val headerSection = Section()
    private val offerCardsSection = Section()

    /**
     * Starts as a no-op, so a click that arrives before setUserUiAction is dropped instead of
     * failing.
     */
    private var userUiAction: (UiAction) -> Unit = {}

    init {
        binding.listContent.adapter = groupieAdapter
        // The order of this list sets the display order: the header comes before the offer cards.
        groupieAdapter.addAll(listOf(headerSection, offerCardsSection))
        buildOfferCardsList()
    }

    override fun getViewRoot(): View = binding.root

    fun setUserUiAction(listener: (UiAction) -> Unit) {
        userUiAction = listener
    }

    private fun buildOfferCardsList() {
        headerSection.add(HeaderItem(HOME_HEADER_TITLE, HOME_SUBTITLE))

        // Every card gets the same disposable from the owner, and the fragment clears it in
        // onDestroyView.
        offerCardsSection.addAll(offerCards.map { offerCard ->
            OfferCardItem(
                offerCard,
                { action -> userUiAction(action) },
                disposable
            )
        })
    }

    companion object {

        private val HOME_HEADER_TITLE = R.string.home_title
        private val HOME_SUBTITLE = R.string.home_subtitle

        /**
         * There are two fixed offers: planId 2 goes with the Play card type and planId 3 with Play
         * and Learn.
         */
        private val offerCards: List<OfferCardModel> = listOf(
            OfferCardModel(
                planId = 2,
                logo = R.drawable.offer_card_play_logo,
                description = R.string.offer_card_play_description,
                actionButtonTitle = R.string.offer_card_play_button,
                avatar = R.drawable.offer_card_play_icon_avatar,
                offerCardType = OfferCardType.CyvafenPlay
            ),
            OfferCardModel(
                planId = 3,
                logo = R.drawable.offer_card_play_learn_logo,
                description = R.string.offer_card_play_learn_description,
                actionButtonTitle = R.string.offer_card_play_learn_button,
                avatar = R.drawable.offer_card_play_learn_avatar,
                offerCardType = OfferCardType.CyvafenPlayAndLearn
            )
        )
    }
}
