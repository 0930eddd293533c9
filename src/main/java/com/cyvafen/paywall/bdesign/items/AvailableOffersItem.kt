/*
 * Shows the paywall's plan offers as a Groupie item that holds a nested RecyclerView. Its adapter
 * carries an optional tabs section above an offers section. On bind it creates the adapter and
 * sections if needed, picks one subscription period and fills the offers section with plan cards
 * for it. The callback handed to SubscriptionPeriodsTabsItem receives a periodId and refills the
 * cards for that period. unbind drops the adapter and sections, so state lives only between a bind
 * and the next unbind.
 */
package com.cyvafen.paywall.bdesign.items

import android.view.View
import com.cyvafen.experience.models.paywall.v2.BDesign
import com.cyvafen.experience.models.paywall.v2.PlanX
import com.cyvafen.paywall.R
import com.cyvafen.paywall.bdesign.state.PaywallUiActions
import com.cyvafen.paywall.databinding.ItemAvailableOffersBinding
import com.cyvafen.utilitiesandroid.extensions.android.app.isNotNull
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Section
import com.xwray.groupie.viewbinding.BindableItem
import com.xwray.groupie.viewbinding.GroupieViewHolder
import io.reactivex.rxjava3.disposables.CompositeDisposable

class AvailableOffersItem(
    private val paywallData: BDesign,
    private val isToddler: Boolean,
    private val uiActionListener: (PaywallUiActions) -> Unit,
    private val disposables: CompositeDisposable
) : BindableItem<ItemAvailableOffersBinding>() {
    /**
     * These are null before the first bind and after unbind, and bind creates any that are
     * missing.
     */
    private var adapter: GroupieAdapter? = null
    private var tabsSubscriptionsPeriodsSections: Section? = null
    private var offersSections: Section? = null

    override fun bind(viewBinding: ItemAvailableOffersBinding, position: Int) {
        if (adapter == null) adapter = GroupieAdapter()
        if (tabsSubscriptionsPeriodsSections == null) tabsSubscriptionsPeriodsSections = Section()
        if (offersSections == null) offersSections = Section()

        // Adding the tabs section first places the tabs above the cards; without the segment
        // control the adapter holds only the offers section.
        if (paywallData.showSegmentControl) adapter?.add(tabsSubscriptionsPeriodsSections!!)
        adapter?.add(offersSections!!)
        viewBinding.rvOfferList.adapter = adapter

        if (!paywallData.showSegmentControl) {
            // With tabs hidden, the period is the one whose periodId equals showPeriodId. If none
            // matches or its plans are null, no cards are shown.
            paywallData.subscriptionPeriods.firstOrNull { it.periodId == paywallData.showPeriodId }
                ?.let { subscriptionPeriod ->
                    subscriptionPeriod.plans?.let { plans -> displayPlanCards(plans) }
                }
        } else {
            tabsSubscriptionsPeriodsSections?.add(
                SubscriptionPeriodsTabsItem(
                    paywallData.segmentControlDefaultId,
                    paywallData.subscriptionPeriods,
                    disposables = disposables
                ) { periodId ->
                    paywallData.subscriptionPeriods.firstOrNull { it.periodId == periodId }
                        ?.let { subscriptionPeriod ->
                            subscriptionPeriod.plans?.let { plans -> displayPlanCards(plans) }
                        }
                }
            )
            // A positive default id selects that period; zero or below falls back to the first
            // period. For example, default 0 with periods [3, 6] shows period 3's plans, while
            // default 9 with the same periods shows no cards.
            if (paywallData.segmentControlDefaultId > 0) {
                paywallData.subscriptionPeriods.firstOrNull { it.periodId == paywallData.segmentControlDefaultId }
                    ?.let { subscriptionPeriod ->
                        subscriptionPeriod.plans?.let { plans -> displayPlanCards(plans) }
                    }
            } else {
                paywallData.subscriptionPeriods.firstOrNull()?.let { subscriptionPeriod ->
                    subscriptionPeriod.plans?.let { plans -> displayPlanCards(plans) }
                }
            }
        }
    }

    /**
     * Drops the adapter and both sections so the next bind builds new ones.
     */
    override fun unbind(viewHolder: GroupieViewHolder<ItemAvailableOffersBinding>) {
        super.unbind(viewHolder)
        viewHolder.binding.rvOfferList.removeAllViews()
        adapter = null
        tabsSubscriptionsPeriodsSections = null
        offersSections = null
    }

    /**
     * Clearing first makes a period switch replace the cards instead of appending to them. Only
     * plans with showPlanActive set and a skuDetail passing isNotNull() become cards; three plans,
     * one inactive and one with a null skuDetail, give one card.
     */
    private fun displayPlanCards(list: List<PlanX>) {
        offersSections?.clear()
        offersSections?.addAll(
            list.filter { it.showPlanActive && it.skuDetail.isNotNull() }
                .map {
                    PlanCardItem(
                        plan = it,
                        isToddler = isToddler,
                        uiActionListener = uiActionListener,
                        disposables = disposables
                    )
                }
                .toList()
        )
    }

    override fun getLayout(): Int = R.layout.item_available_offers

    override fun initializeViewBinding(view: View): ItemAvailableOffersBinding =
        ItemAvailableOffersBinding.bind(view)
}
