/*
 * Shows subscription periods as a row of tabs and reports the chosen period id through the
 * listener. The selection set is shared by reference with every PeriodTabItem. A tab click updates
 * the set, calls the listener, then refreshes the section so the tabs rebind against the new
 * selection. The adapter and section are created lazily and reused, and unbind drops only the
 * adapter.
 */
package com.cyvafen.premiumprocess.bdesign.items

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.cyvafen.experience.models.pp.v2.SubscriptionPeriod
import com.cyvafen.premiumprocess.R
import com.cyvafen.premiumprocess.databinding.ItemSubscriptionPeriodsTabsBinding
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
     * The initial selection is segmentControlDefaultId when positive, otherwise the first period's
     * id: a default of 0 with period ids [3, 7] selects 3. first() throws on an empty list.
     */
    private var selectedSubscriptionId: MutableSet<Int> =
        mutableSetOf<Int>().apply {
            dropAndAdd(
                if (segmentControlDefaultId <= 0) subscriptionPeriods.first().periodId else segmentControlDefaultId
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

        // After unbind the adapter is new, so the retained section is attached to it here.
        tabAdapter?.add(tabsSection!!)
        viewBinding.rvTabs.adapter = tabAdapter
        // One span per period puts all tabs in a single row. GridLayoutManager throws when the
        // span count is below 1.
        viewBinding.rvTabs.layoutManager = GridLayoutManager(
            context,
            subscriptionPeriods.size
        )
        // The items are appended to the retained section.
        tabsSection?.addAll(
            subscriptionPeriods.map {
                PeriodTabItem(
                    subscriptionPeriod = it,
                    selectedSubscriptionId = selectedSubscriptionId,
                    disposables = disposables
                ) { id ->
                    selectedSubscriptionId.dropAndAdd(id)

                    // The selection is updated before the listener and the refresh run, so both
                    // see the new id.
                    onSubscriptionTabClickListener.invoke(id)
                    tabsSection?.notifyChanged()
                }
            }
        )
    }

    override fun unbind(viewHolder: GroupieViewHolder<ItemSubscriptionPeriodsTabsBinding>) {
        super.unbind(viewHolder)
        // Clearing the child views and nulling the adapter makes the next bind build a fresh
        // adapter around the kept section.
        viewHolder.binding.rvTabs.removeAllViews()
        tabAdapter = null
    }

    override fun getLayout() = R.layout.item_subscription_periods_tabs

    override fun initializeViewBinding(view: View) = ItemSubscriptionPeriodsTabsBinding.bind(view)
}
