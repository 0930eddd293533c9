/*
 * A single shared list row that only inflates the separator layout. Bind does nothing, so the one
 * object can be placed between groups in any list.
 */
package com.cyvafen.catalog.explore.listitems

import android.view.View
import com.cyvafen.catalog.R
import com.cyvafen.catalog.databinding.CatalogExploreListSeparatorBinding
import com.xwray.groupie.viewbinding.BindableItem

object SeparatorItem : BindableItem<CatalogExploreListSeparatorBinding>() {

    override fun getLayout(): Int = R.layout.catalog_explore_list_separator

    override fun initializeViewBinding(view: View) =
        CatalogExploreListSeparatorBinding.bind(view)

    override fun bind(binding: CatalogExploreListSeparatorBinding, position: Int) {}
}
