/*
 * Shows a catalog prompt in which tapping the whole row or its button sends the same CatalogClick
 * action. Each subscription is added to a CompositeDisposable passed in by the caller, so the
 * owner decides when to dispose it.
 */
package com.cyvafen.classrooms.dap.plan.daily.items

import android.view.View
import com.jakewharton.rxbinding4.view.clicks
import com.cyvafen.classrooms.dap.R
import com.cyvafen.classrooms.dap.databinding.ItemExploreCatalogBinding
import com.cyvafen.classrooms.dap.plan.daily.state.ClassroomsDailyUiAction
import com.xwray.groupie.viewbinding.BindableItem
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import java.util.concurrent.TimeUnit

class ExploreCatalogItem(
    private val uiAction: (ClassroomsDailyUiAction) -> Unit,
    private val disposables: CompositeDisposable) : BindableItem<ItemExploreCatalogBinding>() {

    override fun getLayout(): Int = R.layout.item_explore_catalog

    override fun initializeViewBinding(view: View): ItemExploreCatalogBinding = ItemExploreCatalogBinding.bind(view)

    override fun bind(viewBinding: ItemExploreCatalogBinding, position: Int) {
        // throttleFirst lets the first click through and drops further clicks for one second. The
        // row and the button have separate throttles, so tapping each once within a second still
        // sends two actions.
        viewBinding.root.clicks().throttleFirst(1L, TimeUnit.SECONDS)
            .subscribe {
                uiAction(ClassroomsDailyUiAction.CatalogClick)
            }.addTo(disposables)

        viewBinding.exploreCatalogButton.clicks().throttleFirst(1L, TimeUnit.SECONDS)
            .subscribe {
                uiAction(ClassroomsDailyUiAction.CatalogClick)
            }.addTo(disposables)
    }
}
