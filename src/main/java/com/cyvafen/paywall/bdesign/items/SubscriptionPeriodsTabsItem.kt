/*
 * Shows a row of subscription period tabs in a nested RecyclerView, with one grid column per
 * period. The selected-id set is shared by reference with every PeriodTabItem. A tab click updates
 * that set, reports the id to the caller and refreshes the section so the tabs redraw from the
 * set. The adapter and section are created on first bind and reused while they exist.
 */
package com.cyvafen.paywall.bdesign.items

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.cyvafen.experience.models.paywall.v2.SubscriptionPeriod
import com.cyvafen.paywall.R
import com.cyvafen.paywall.databinding.ItemSubscriptionPeriodsTabsBinding
import com.cyvafen.utilitiesandroid.extensions.android.app.dropAndAdd
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Section
import com.xwray.groupie.viewbinding.BindableItem
import com.xwray.groupie.viewbinding.GroupieViewHolder
import io.reactivex.rxjava3.disposables.CompositeDisposable

class SubscriptionPeriodsTabsItem(
    private val segmentControlDefaultId: Int,
    private val subscriptionPeriods: List<SubscriptionPeriod>,
    private val disposables: CompositeDisposable,
    private val onSubscriptionTabClickListener: (Int) -> Unit
) : BindableItem<ItemSubscriptionPeriodsTabsBinding>() {

    private var tabAdapter: GroupieAdapter? = null
    private var tabsSection: Section? = null
    /**
     * Starts with segmentControlDefaultId, or with the first period's id when that is zero or
     * negative; first() throws if subscriptionPeriods is empty.
     */
    private var selectedSubscriptionId: MutableSet<Int> = mutableSetOf<Int>().apply {
        dropAndAdd(
            if (segmentControlDefaultId <= 0) {
                subscriptionPeriods.first().periodId
            } else {
                segmentControlDefaultId
            }
        )
    }

    override fun bind(viewBinding: ItemSubscriptionPeriodsTabsBinding, position: Int) {
        val context = viewBinding.root.context

        if (tabAdapter == null) {
            tabAdapter = GroupieAdapter()
        }

        if (tabsSection == null) {
            tabsSection = Section()
        }

        tabAdapter?.add(tabsSection!!)

        viewBinding.rvTabs.run {
            adapter = tabAdapter
            // Span count equals the number of periods, so all tabs share one row.
            layoutManager = GridLayoutManager(context, subscriptionPeriods.size)
        }

        tabsSection?.addAll(subscriptionPeriods.map {
            // The shared selection is updated before the caller is notified, then notifyChanged
            // redraws the tabs so they read the new selection.
            PeriodTabItem(it, selectedSubscriptionId, disposables) { selectionId ->
                selectedSubscriptionId.dropAndAdd(selectionId)
                onSubscriptionTabClickListener(selectionId)
                tabsSection?.notifyChanged()
            }
        })
    }

    override fun unbind(viewHolder: GroupieViewHolder<ItemSubscriptionPeriodsTabsBinding>) {
        super.unbind(viewHolder)
        // Drops the nested adapter so the next bind builds a new one, while tabsSection and the
        // selection are kept.
        viewHolder.binding.rvTabs.removeAllViews()
        tabAdapter = null
    }

    override fun getLayout(): Int = R.layout.item_subscription_periods_tabs

    override fun initializeViewBinding(view: View) = ItemSubscriptionPeriodsTabsBinding.bind(view)

    companion object
}
