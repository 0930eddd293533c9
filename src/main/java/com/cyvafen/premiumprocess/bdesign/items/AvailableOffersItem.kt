/*
 * Builds the offers list from a BDesign by putting a GroupieAdapter on the list view, with an
 * optional tabs section above a section of plan cards. Bind creates the adapter and both sections,
 * fills the tabs when the segment control is shown, and then fills the plan cards for the starting
 * period. A tab click later refills only the plan section. Unbind drops the adapter and both
 * sections, so the next bind builds them again from scratch.
 */
package com.cyvafen.premiumprocess.bdesign.items

import android.view.View
import com.cyvafen.experience.models.pp.v2.BDesign
import com.cyvafen.experience.models.pp.v2.PlanX
import com.cyvafen.premiumprocess.R
import com.cyvafen.premiumprocess.bdesign.state.PremiumProcessUiActions
import com.cyvafen.premiumprocess.databinding.ItemAvailableOffersBinding
import com.cyvafen.utilitiesandroid.extensions.android.app.isNotNull
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Section
import com.xwray.groupie.viewbinding.BindableItem
import com.xwray.groupie.viewbinding.GroupieViewHolder
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * Displays the entire Available offers section.
 */
class AvailableOffersItem(
    private val ppData: BDesign,
    private val isToddler: Boolean,
    private val uiActionListener: (PremiumProcessUiActions) -> Unit,
    private val disposables: CompositeDisposable
) : BindableItem<ItemAvailableOffersBinding>() {

    /**
     * Created on the first bind after construction or after unbind. It holds the tabs section
     * first, when that section is shown, and then the offers section, so tabs render above the
     * plans.
     */
    private var adapter: GroupieAdapter? = null

    /**
     * Holds the single SubscriptionPeriodsTabsItem, and stays empty when the segment control is
     * hidden.
     */
    private var tabsSubscriptionsPeriodsSections: Section? = null

    /**
     * Holds the plan cards. displayPlanCards replaces its contents and does nothing while this is
     * null, so bind creates it before any plans are shown.
     */
    private var offersSections: Section? = null

    override fun bind(viewBinding: ItemAvailableOffersBinding, position: Int) {
        if (adapter == null) {
            adapter = GroupieAdapter()
        }
        if (tabsSubscriptionsPeriodsSections == null) {
            tabsSubscriptionsPeriodsSections = Section()
        }
        if (offersSections == null) {
            offersSections = Section()
        }

        // If the design shows the segment control includes its section in the adapter.
        if (ppData.showSegmentControl) {
            adapter?.add(tabsSubscriptionsPeriodsSections!!)
        }
        adapter?.add(offersSections!!)

        viewBinding.rvOfferList.adapter = adapter

        // Without the segment control, only the period whose id equals showPeriodId is shown. If
        // no period matches, the offers section stays empty.
        if (!ppData.showSegmentControl) {
            ppData.subscriptionPeriods
                .find { it.periodId == ppData.showPeriodId }
                ?.plans?.also { displayPlanCards(it) }
        } else {
            /* Will display one section of subscriptions periods (tabs) and one section of
            subscriptions plans.
             */
            tabsSubscriptionsPeriodsSections?.add(
                SubscriptionPeriodsTabsItem(
                    segmentControlDefaultId = ppData.segmentControlDefaultId,
                    subscriptionPeriods = ppData.subscriptionPeriods,
                    onSubscriptionTabClickListener = { selectedPeriodId ->
                        ppData.subscriptionPeriods.firstOrNull { it.periodId == selectedPeriodId }
                            ?.plans?.also { planList -> displayPlanCards(planList) }
                    },
                    disposables = disposables
                )
            )

            // Show plans based on default period.
            val selectedPeriod = if (ppData.segmentControlDefaultId > 0) {
                // A positive default id picks the matching period, so a default of 3 shows period
                // 3's plans. An id of 0 or below falls back to the first period. If nothing
                // matches, selectedPeriod is null and no plans appear.
                ppData.subscriptionPeriods.
                    firstOrNull { it.periodId == ppData.segmentControlDefaultId }
            } else {
                ppData.subscriptionPeriods.firstOrNull()
            }
            selectedPeriod?.plans?.also { planList -> displayPlanCards(planList) }
        }
    }

    override fun unbind(viewHolder: GroupieViewHolder<ItemAvailableOffersBinding>) {
        super.unbind(viewHolder)
        // Clears the recycled list's views and drops the adapter and both sections, so the next
        // bind starts from new ones.
        viewHolder.binding.rvOfferList.removeAllViews()
        adapter = null
        tabsSubscriptionsPeriodsSections = null
        offersSections = null
    }

    /**
     * Clears the section first, so each call, including each tab click, fully replaces the shown
     * plans. A plan is kept only when showPlanActive is true and skuDetail is not null. For
     * example, three plans where one lacks skuDetail give two cards. Every card shares this item's
     * listener and disposables.
     */
    private fun displayPlanCards(planList: List<PlanX>) {
        offersSections?.clear()
        offersSections?.addAll(planList.filter { plan ->
            // Shows plans only with valid skuDetail and marked to display.
            plan.showPlanActive && plan.skuDetail.isNotNull()
        }.map { plan ->
            PlanCardItem(
                plan = plan,
                isToddler = isToddler,
                uiActionListener = uiActionListener,
                disposables = disposables
            )
        })
    }

    override fun getLayout(): Int = R.layout.item_available_offers

    override fun initializeViewBinding(view: View): ItemAvailableOffersBinding =
        ItemAvailableOffersBinding.bind(view)

}
