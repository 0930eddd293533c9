/*
 * Places a banner ad inside a list row. Each bind asks the ad provider to load the banner with the
 * given id into the row's container. Rows with the same banner id count as the same item.
 */
package com.cyvafen.catalog.v2.item

import android.view.View

import com.cyvafen.ads.banner.IBannerAdProvider
import com.cyvafen.catalog.R
import com.cyvafen.catalog.databinding.CatalogItemAdBannerBinding
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem

class ItemAdBanner(
        private val bannerId: String,
        private val bannerAdProvider: IBannerAdProvider
) : BindableItem<CatalogItemAdBannerBinding>() {

    override fun isSameAs(other: Item<*>): Boolean {
        return other is ItemAdBanner && other.bannerId == bannerId
    }

    override fun getId(): Long {
        return bannerId.hashCode().toLong()
    }

    override fun bind(viewBinding: CatalogItemAdBannerBinding, position: Int) {
        // The ad loads on every bind, including when a recycled view is rebound, using that row's
        // context and container.
        bannerAdProvider.loadBannerContainerAd(
                context = viewBinding.root.context,
                container = viewBinding.adsContainer,
                id = bannerId
        )
    }

    override fun getLayout(): Int {
        return R.layout.catalog_item_ad_banner
    }

    override fun initializeViewBinding(view: View): CatalogItemAdBannerBinding {
        return CatalogItemAdBannerBinding.bind(view)
    }
}
