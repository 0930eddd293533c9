/*
 * A Groupie grid cell that turns taps on its card background into UiAction.AllCollectionsClick for
 * the listener. Each bind removes the previous click subscription from the shared
 * CompositeDisposable and then adds a new one, so a rebound item keeps one live subscription.
 * Clearing that CompositeDisposable, which the caller owns, stops the subscription.
 */
package com.cyvafen.catalog.explore.home.holder

import android.view.View
import com.jakewharton.rxbinding4.view.clicks
import com.cyvafen.catalog.R
import com.cyvafen.catalog.databinding.CatalogExploreHomeAllCollectionsItemBinding
import com.cyvafen.catalog.explore.home.state.UiAction
import com.xwray.groupie.viewbinding.BindableItem
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo
import java.util.concurrent.TimeUnit

class AllCollectionsItem(
    private val onUiActionListener: (UiAction) -> Unit,
    private val disposables: CompositeDisposable,
) : BindableItem<CatalogExploreHomeAllCollectionsItemBinding>() {

    /**
     * Handle from the latest bind, kept so the next bind can remove it from disposables.
     */
    private var clickDisposable: Disposable? = null

    override fun bind(viewBinding: CatalogExploreHomeAllCollectionsItemBinding, position: Int) {
        // throttleFirst lets the first tap through and drops the rest for 800 ms. The subscription
        // lives until the item is bound again or the caller clears disposables.
        clickDisposable?.let { disposables.remove(it) }
        clickDisposable = viewBinding.cardBackground.clicks()
            .throttleFirst(800L, TimeUnit.MILLISECONDS)
            .subscribe { onUiActionListener(UiAction.AllCollectionsClick) }
            .addTo(disposables)
    }

    override fun getLayout(): Int = R.layout.catalog_explore_home_all_collections_item

    override fun initializeViewBinding(view: View): CatalogExploreHomeAllCollectionsItemBinding =
        CatalogExploreHomeAllCollectionsItemBinding.bind(view)

    /**
     * Takes one span whatever spanCount is, unlike the search bar, recommended and title items,
     * which return 2.
     */
    override fun getSpanSize(spanCount: Int, position: Int): Int = 1

    companion object
}
