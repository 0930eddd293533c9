/*
 * Shows one in-dap banner as a Groupie list row and reports what the user does with it to the
 * screen through the `uiAction` callback. Every report is wrapped in an `OnInDapAction` that
 * carries the banner, the constructor `id`, the interaction kind and the adapter position. Click
 * subscriptions go into the `CompositeDisposable` the caller passes in, so disposing them is up to
 * that owner.
 */
package com.cyvafen.classrooms.dap.plan.daily.items

import android.view.View
import com.jakewharton.rxbinding4.view.clicks
import com.cyvafen.classrooms.dap.R
import com.cyvafen.classrooms.dap.databinding.ItemInDapBinding
import com.cyvafen.classrooms.dap.plan.daily.state.ClassroomsDailyUiAction
import com.cyvafen.model.dap.indaps.InTapInDapBannerResponse
import com.cyvafen.model.pendingmessages.Interaction
import com.cyvafen.utilitiesandroid.extensions.android.view.loadImage
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import java.util.concurrent.TimeUnit

class InDapItem(
    private val id: Int,
    private val item: InTapInDapBannerResponse,
    private val uiAction: (ClassroomsDailyUiAction) -> Unit,
    private val disposable: CompositeDisposable,
) : BindableItem<ItemInDapBinding>() {

    override fun bind(viewBinding: ItemInDapBinding, position: Int) {
        // The image is loaded only when the banner has an Android image; otherwise the view is
        // left as it is.
        item.image?.android?.let { viewBinding.image.loadImage(it) }
        // `VIEWED` is sent on every bind, so rebinding the same row reports it again.
        dispatchAction(Interaction.VIEWED, position)
        // `throttleFirst` drops taps for 800 ms after each reported one: taps at 0, 300 and 900 ms
        // report clicks at 0 and 900.
        viewBinding.root.clicks().throttleFirst(800, TimeUnit.MILLISECONDS).subscribe {
            dispatchAction(Interaction.CLICKED, position)
        }.addTo(disposable)
        // The close button is not throttled, so each tap sends `DISMISSED`.
        viewBinding.close.clicks().subscribe {
            dispatchAction(Interaction.DISMISSED, position)
        }.addTo(disposable)
    }

    private fun dispatchAction(interaction: Interaction, position: Int) {
        uiAction.invoke(ClassroomsDailyUiAction.OnInDapAction(item, id, interaction, position))
    }

    /**
     * The stable id comes from the banner's own id, not from the constructor `id`.
     */
    override fun getId(): Long {
        return item.id.toLong()
    }

    /**
     * Two rows count as the same when their banners are equal.
     */
    override fun isSameAs(other: Item<*>): Boolean {
        return other is InDapItem && other.item == this.item
    }

    override fun getLayout() = R.layout.item_in_dap

    override fun initializeViewBinding(view: View) = ItemInDapBinding.bind(view)

    companion object
}
