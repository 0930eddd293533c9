/*
 * Builds the choose-plan screen. It inflates the layout, attaches a Groupie adapter to the
 * recycler view and fills two sections: a header and one card for each entry of a fixed offer
 * list. Card clicks travel from each OfferCardItem through the userUiAction field to whatever
 * listener the host sets. The shared CompositeDisposable is handed to every card item.
 */
package com.cyvafen.premiumprocess.adesign.chooseplan

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import com.cyvafen.model.kineduexperience.OfferCardModel
import com.cyvafen.model.kineduexperience.OfferCardType
import com.cyvafen.premiumprocess.adesign.chooseplan.items.HeaderItem
import com.cyvafen.premiumprocess.adesign.chooseplan.items.OfferCardItem
import com.cyvafen.premiumprocess.adesign.state.UiAction
import com.cyvafen.premiumprocess.databinding.FragmentChoosePlanBinding
import com.cyvafen.utilitiesandroid.R
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Section
import io.reactivex.rxjava3.disposables.CompositeDisposable

class ChoosePlanAndroidView(
    private val layoutInflater: LayoutInflater,
    private val viewGroup: ViewGroup?,
    private val disposable: CompositeDisposable,
) : ChoosePlanView {

    /**
     * Inflated without attaching to viewGroup; the caller returns getViewRoot() and the framework
     * attaches it.
     */
    private val binding = FragmentChoosePlanBinding.inflate(layoutInflater, viewGroup, false)

    private val groupieAdapter = GroupieAdapter()
    private val headerSection = Section()
    private val offerCardsSection = Section()

    /**
     * Starts as a no-op, so clicks arriving before setUserUiAction are dropped. Card items read
     * this field at click time, so a listener set after init still receives them.
     */
    private var userUiAction: (UiAction) -> Unit = {}

    init {
        binding.rvPlans.adapter = groupieAdapter
        // The header section is added first, so it renders above the offer cards.
        groupieAdapter.addAll(listOf(headerSection, offerCardsSection))
        buildOfferCardsList()
    }

    override fun getViewRoot(): View = binding.root

    private fun buildOfferCardsList() {
        headerSection.add(HeaderItem(title = HOME_HEADER_TITLE, subtitle = HOME_SUBTITLE))
        offerCardsSection.addAll(
            offerCards.map { offerCard ->
                OfferCardItem(
                    offerCardModel = offerCard,
                    userUiAction = { uiAction ->
                        userUiAction (uiAction)
                    },
                    disposables = disposable
                )
            }
        )
    }

    fun setUserUiAction(listener: (UiAction) -> Unit) {
        this.userUiAction = listener
    }

    companion object {
        @StringRes
        private val HOME_HEADER_TITLE = R.string.home_title

        @StringRes
        private val HOME_SUBTITLE = R.string.home_subtitle

        /**
         * Fixed card list: one CyvafenPlay card followed by one CyvafenPlayAndLearn card, shown in
         * that order.
         */
        private val offerCards = listOf(
            OfferCardModel(
                2,
                R.drawable.cyvafen_basic,
                R.string.offer_card_play_description,
                R.string.offer_card_play_button,
                R.drawable.offer_card_play_icon_avatar,
                OfferCardType.CyvafenPlay
            ),
            OfferCardModel(
                3,
                R.drawable.cyvafen_premium,
                R.string.offer_card_play_learn_description,
                R.string.offer_card_play_learn_button,
                R.drawable.offer_card_play_learn_avatar,
                OfferCardType.CyvafenPlayAndLearn
            )
        )
    }
}
