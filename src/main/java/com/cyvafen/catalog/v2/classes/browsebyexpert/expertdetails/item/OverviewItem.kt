/*
 * Groupie list row that puts one given text string into the title view of the overview layout.
 */
package com.cyvafen.catalog.v2.classes.browsebyexpert.expertdetails.item

import android.view.View
import com.cyvafen.catalog.R
import com.cyvafen.catalog.databinding.CatalogItemOverviewBinding
import com.xwray.groupie.viewbinding.BindableItem

class OverviewItem(private val data: String) : BindableItem<CatalogItemOverviewBinding>() {
    override fun getLayout(): Int {
        return R.layout.catalog_item_overview
    }

    /**
     * Only sets text, so this row adds no listeners and has nothing to release in unbind.
     */
    override fun bind(viewBinding: CatalogItemOverviewBinding, position: Int) {
        viewBinding.tvTitle.text = data
    }

    override fun initializeViewBinding(view: View): CatalogItemOverviewBinding {
        return CatalogItemOverviewBinding.bind(view)
    }

}
