/*
 * A Groupie cell for the home search bar: a tap anywhere on its root view sends
 * UiAction.SearchClick to onUiAction. Each bind removes its previous click subscription from the
 * caller's CompositeDisposable before adding a fresh one, so the item never holds more than one.
 */
package com.cyvafen.catalog.explore.home.holder

import android.view.View
import com.jakewharton.rxbinding4.view.clicks
import com.cyvafen.catalog.R
import com.cyvafen.catalog.databinding.CatalogExploreHomeSearchInputBinding
import com.cyvafen.catalog.explore.home.state.UiAction
import com.xwray.groupie.viewbinding.BindableItem
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo
import java.util.concurrent.TimeUnit

class HomeSearchBarItem(
    private val onUiAction: (UiAction) -> Unit,
    private val disposables: CompositeDisposable,
) : BindableItem<CatalogExploreHomeSearchInputBinding>() {

    private var clickDisposable: Disposable? = null

    override fun getLayout(): Int = R.layout.catalog_explore_home_search_input

    override fun initializeViewBinding(view: View): CatalogExploreHomeSearchInputBinding =
        CatalogExploreHomeSearchInputBinding.bind(view)

    override fun bind(binding: CatalogExploreHomeSearchInputBinding, position: Int) {
        // Taps within 800 ms of the first are dropped. The subscription is held by the caller's
        // disposables until the item is bound again.
        clickDisposable?.let { disposables.remove(it) }
        // The whole root is the tap target, not a child card view.
        clickDisposable = binding.root.clicks()
            .throttleFirst(800L, TimeUnit.MILLISECONDS)
            .subscribe { onUiAction(UiAction.SearchClick) }
            .addTo(disposables)
    }

    /**
     * Returns 2 whatever spanCount is, so on a two-span grid the bar fills the row, unlike the
     * one-span collection cards.
     */
    override fun getSpanSize(spanCount: Int, position: Int): Int = 2

    companion object
}
