/*
 * Shows a full-access card in the carousel whose only behaviour is reporting clicks. bind
 * subscribes to root clicks and sends ClickFullAccess to uiActionListener for each one. The
 * subscription is kept both in clickDisposable and in the owner's shared CompositeDisposable, and
 * each rebind or unbind removes the earlier one.
 */
package com.cyvafen.babytracker.trackerhome.item

import android.view.View
import com.cyvafen.babytracker.R
import com.cyvafen.babytracker.databinding.ItemListAllAccessCardBinding
import com.cyvafen.babytracker.trackerhome.TrackHomeUiAction
import com.cyvafen.utilitiesandroid.extensions.android.view.click
import com.xwray.groupie.viewbinding.BindableItem
import com.xwray.groupie.viewbinding.GroupieViewHolder
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo

class ItemFullAccessCarousel(
    private val uiActionListener: (TrackHomeUiAction) -> Unit,
    private val disposables: CompositeDisposable
) : BindableItem<ItemListAllAccessCardBinding>() {

    private var clickDisposable: Disposable? = null

    override fun bind(viewBinding: ItemListAllAccessCardBinding, position: Int) {
        viewBinding.run {
            // Each bind adds a subscription to the shared disposables. It lives until the item
            // is rebound or unbound, or the owner clears them.
            clickDisposable?.let { disposables.remove(it) }
            // remove above also disposes the previous subscription, so only one click handler
            // stays active per card.
            clickDisposable = root.click()
                .subscribe { uiActionListener(TrackHomeUiAction.ClickFullAccess) }
                .addTo(disposables)
        }
    }

    override fun unbind(viewHolder: GroupieViewHolder<ItemListAllAccessCardBinding>) {
        // Clears the handle before super.unbind, so a later rebind starts with nothing to remove.
        clickDisposable?.let { disposables.remove(it) }
        clickDisposable = null
        super.unbind(viewHolder)
    }

    override fun getLayout(): Int = R.layout.item_list_all_access_card

    override fun initializeViewBinding(view: View): ItemListAllAccessCardBinding {
        return ItemListAllAccessCardBinding.bind(view)
    }
}
