/*
 * Shows a list row with two buttons that send fixed actions to the screen: one opens the catalog
 * and the other opens past plans. Each button's clicks are throttled and passed to the `uiAction`
 * callback. The subscriptions go into the caller's `CompositeDisposable`, which keeps them alive
 * until that owner clears it.
 */
package com.cyvafen.classrooms.dap.plan.daily.items

import android.view.View
import com.jakewharton.rxbinding4.view.clicks
import com.cyvafen.classrooms.dap.R
import com.cyvafen.classrooms.dap.databinding.ItemLearnPlanButtonsBinding
import com.cyvafen.classrooms.dap.plan.daily.state.ClassroomsDailyUiAction
import com.xwray.groupie.viewbinding.BindableItem
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import java.util.concurrent.TimeUnit.MILLISECONDS

class ItemLearnPlanButtons(
    private val uiAction: (ClassroomsDailyUiAction) -> Unit,
    private val disposables: CompositeDisposable,
) : BindableItem<ItemLearnPlanButtonsBinding>() {
    override fun bind(viewBinding: ItemLearnPlanButtonsBinding, position: Int) {
        // Taps within 500 ms after a reported one are dropped: taps at 0, 200 and 600 ms send
        // `CatalogClick` twice.
        viewBinding.btnLearnCollections.clicks().throttleFirst(500, MILLISECONDS).subscribe {
            uiAction.invoke(ClassroomsDailyUiAction.CatalogClick)
        }.addTo(disposables)
        viewBinding.btnPastPlans.clicks().throttleFirst(500, MILLISECONDS).subscribe {
            uiAction.invoke(ClassroomsDailyUiAction.PastPlansClick)
        }.addTo(disposables)
    }

    /**
     * The row holds no data, so every instance binds the same way.
     */
    override fun getLayout() = R.layout.item_learn_plan_buttons

    override fun initializeViewBinding(view: View) = ItemLearnPlanButtonsBinding.bind(view)

    companion object
}
