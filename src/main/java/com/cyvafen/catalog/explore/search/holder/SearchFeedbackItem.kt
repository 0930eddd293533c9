/*
 * A list row that asks the user to rate search results with thumbs up or thumbs down. Each bind
 * sets click listeners on both frames inside the included feedback layout, and those listeners
 * report the choice as a Boolean to the callback given to the constructor.
 */
package com.cyvafen.catalog.explore.search.holder

import android.content.Context
import android.view.View
import com.cyvafen.catalog.R
import com.cyvafen.catalog.databinding.CatalogRateResultsListItemBinding
import com.xwray.groupie.viewbinding.BindableItem

class SearchFeedbackItem(private val onFeedbackClick: (feedback: Boolean) -> Unit) :
    BindableItem<CatalogRateResultsListItemBinding>() {
    private lateinit var context: Context

    override fun getLayout(): Int = R.layout.catalog_rate_results_list_item

    override fun initializeViewBinding(view: View): CatalogRateResultsListItemBinding =
        CatalogRateResultsListItemBinding.bind(view)

    override fun bind(binding: CatalogRateResultsListItemBinding, position: Int) {
        context = binding.root.context

        // Down reports false and up reports true. The listeners are set again on every bind, so a
        // recycled view always calls this item's callback.
        with(binding.includeFeedback) {
            catalogThumbsDownFrame.setOnClickListener {
                onFeedbackClick.invoke(false)
            }

            catalogThumbsUpFrame.setOnClickListener {
                onFeedbackClick.invoke(true)
            }
        }
    }
}
