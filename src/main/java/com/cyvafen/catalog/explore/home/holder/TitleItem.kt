/*
 * A full-width section header cell that shows a string resource passed in as an id; it has no
 * click handling or subscriptions.
 */
package com.cyvafen.catalog.explore.home.holder

import android.view.View
import androidx.annotation.StringRes
import com.cyvafen.catalog.R
import com.cyvafen.catalog.databinding.CatalogExploreHomeTitleItemBinding
import com.xwray.groupie.viewbinding.BindableItem

class TitleItem(
    @StringRes private val title: Int,
) : BindableItem<CatalogExploreHomeTitleItemBinding>() {

    override fun bind(viewBinding: CatalogExploreHomeTitleItemBinding, position: Int) {
        val context = viewBinding.root.context
        // The resource id is resolved at bind time with the view's context, so the item holds only
        // the Int.
        viewBinding.title.text = context.getString(title)
    }

    override fun getLayout(): Int = R.layout.catalog_explore_home_title_item

    override fun initializeViewBinding(view: View): CatalogExploreHomeTitleItemBinding =
        CatalogExploreHomeTitleItemBinding.bind(view)

    override fun getSpanSize(spanCount: Int, position: Int): Int = 2

    companion object
}
