/*
 * A stateless list row that only inflates the separator layout. Because it is an object, every
 * list shares the same instance, and its bind has nothing to fill in.
 */
package com.cyvafen.catalog.explore.collections.holder

import android.view.View
import com.cyvafen.catalog.R
import com.cyvafen.catalog.databinding.CatalogCollectionListSeparatorBinding
import com.xwray.groupie.viewbinding.BindableItem

object SeparatorItem : BindableItem<CatalogCollectionListSeparatorBinding>() {

    override fun getLayout(): Int {
        return R.layout.catalog_collection_list_separator
    }

    override fun initializeViewBinding(view: View): CatalogCollectionListSeparatorBinding {
        return CatalogCollectionListSeparatorBinding.bind(view)
    }

    override fun bind(viewHolder: CatalogCollectionListSeparatorBinding, position: Int) { }
}
