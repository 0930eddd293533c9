/*
 * A single shared list row that shows the loading-more layout. It has no data and bind is empty,
 * so the same instance can be added to any list while more results load.
 */
package com.cyvafen.catalog.explore.listitems

import android.view.View
import com.cyvafen.catalog.R
import com.cyvafen.catalog.databinding.CatalogLoadingMoreDataItemBinding
import com.xwray.groupie.viewbinding.BindableItem

object LoadingMoreDataItem : BindableItem<CatalogLoadingMoreDataItemBinding>() {

    override fun getLayout(): Int = R.layout.catalog_loading_more_data_item

    override fun initializeViewBinding(view: View): CatalogLoadingMoreDataItemBinding =
        CatalogLoadingMoreDataItemBinding.bind(view)

    /**
     * Nothing to bind, because the layout alone makes up this row.
     */
    override fun bind(binding: CatalogLoadingMoreDataItemBinding, position: Int) {}
}
