/*
 * Renders one expert card in a Groupie list: it loads the image with Glide, fills in the name,
 * expertise and age-range label, and turns taps on the card into a BrowseByExpertClick event
 * carrying the expert id. The tap subscription goes into a CompositeDisposable owned by the
 * caller, and bind and unbind keep at most one such subscription per item.
 */
package com.cyvafen.catalog.v2.classes.browsebyexpert.item

import android.content.Context
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.cyvafen.catalog.R
import com.cyvafen.catalog.databinding.CatalogItemBrowseByExpertBinding
import com.cyvafen.catalog.v2.UiEvent
import com.cyvafen.model.catalog.v2.CollectionByExpert
import com.cyvafen.utilitiesandroid.R.dimen
import com.cyvafen.utilitiesandroid.extensions.android.view.click
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import com.xwray.groupie.viewbinding.GroupieViewHolder
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo

/**
 * ItemBrowseByExpert
 * Represents an item in the list of browse by expert items.
 * @param data the expert data: [CollectionByExpert]
 * @param disposables reference to [CompositeDisposable] item will be in charge of adding its disposables to the composite.
 * @param onUiEventListener [UiEvent]
 */
class ItemBrowseByExpert(
    private val data: CollectionByExpert,
    private val disposables: CompositeDisposable,
    private val onUiEventListener: ((UiEvent) -> Unit)
) : BindableItem<CatalogItemBrowseByExpertBinding>() {

    /**
     * Subscription from the latest bind; null before the first bind and after unbind.
     */
    private var clickDisposable: Disposable? = null

    override fun getLayout(): Int {
        return R.layout.catalog_item_browse_by_expert
    }

    override fun initializeViewBinding(view: View): CatalogItemBrowseByExpertBinding {
        return CatalogItemBrowseByExpertBinding.bind(view)
    }

    /**
     * Uses the expert id as the stable Groupie id, so two cards for the same expert share an id.
     */
    override fun getId(): Long {
        return data.id.toLong()
    }

    /**
     * Same item only when the other is also an expert card whose data is equal by equals.
     */
    override fun isSameAs(other: Item<*>): Boolean {
        return other is ItemBrowseByExpert && other.data == data
    }

    override fun bind(viewBinding: CatalogItemBrowseByExpertBinding, position: Int) {
        // GranularRoundedCorners takes top-left, top-right, bottom-right and bottom-left in that
        // order, so the left corners use the large corner radius and the right corners use the
        // horizontal margin size.
        Glide.with(viewBinding.root.context)
            .load(data.image)
            .transform(
                GranularRoundedCorners(
                    viewBinding.root.context.resources.getDimension(dimen.corner_radius_large),
                    viewBinding.root.context.resources.getDimension(dimen.horizontal_margin),
                    viewBinding.root.context.resources.getDimension(dimen.horizontal_margin),
                    viewBinding.root.context.resources.getDimension(dimen.corner_radius_large)
                )
            )
            .into(viewBinding.ivImage)
        viewBinding.tvTitle.text = data.name
        viewBinding.tvExpertise.text = data.expertTitle
        viewBinding.tvAgeRange.text =
            getLiteralAge(viewBinding.root.context, data.minAge, data.maxAge)
        // The click subscription is held in the shared composite and is removed from it when the
        // item is unbound.
        clickDisposable?.let { disposables.remove(it) }
        clickDisposable = viewBinding.root.click()
            .subscribe {
                onUiEventListener.invoke(UiEvent.BrowseByExpertClick(data.id))
            }.addTo(disposables)
    }

    override fun unbind(viewHolder: GroupieViewHolder<CatalogItemBrowseByExpertBinding>) {
        clickDisposable?.let { disposables.remove(it) }
        // Reset so that a later bind has nothing stale to remove.
        clickDisposable = null
        super.unbind(viewHolder)
    }

    /**
     * Only the upper bound picks the unit. Up to 24 months, both values go to the months string
     * unchanged. Above that, the years string gets fromMonth as is and toMonth divided by 12 with
     * integer division, so 6 and 30 give 6 and 2.
     */
    private fun getLiteralAge(context: Context, fromMonth: Int, toMonth: Int): String {
        return if (toMonth <= 24) {
            context.resources.getString(
                R.string.catalog_range_age_months_value,
                fromMonth,
                toMonth
            )
        } else {
            context.resources.getString(
                R.string.catalog_range_age_years_value,
                fromMonth,
                toMonth / 12
            )
        }
    }

    companion object {

    }
}
