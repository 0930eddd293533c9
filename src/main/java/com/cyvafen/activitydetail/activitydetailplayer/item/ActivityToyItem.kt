/*
 * Binds a toy row: the name, a fitted image, and a shop label chosen from the toy's URL, with the
 * whole row clickable. Each click sends UiAction.OnToyClick with the toy id and URL. The click
 * subscription is tracked in clickDisposable so that bind and unbind can remove it from the shared
 * CompositeDisposable. unbind clears it before calling super.
 */
package com.cyvafen.activitydetail.activitydetailplayer.item

import android.view.View
import com.cyvafen.activitydetail.R
import com.cyvafen.activitydetail.activitydetailplayer.state.UiAction
import com.cyvafen.activitydetail.databinding.ItemActivityToyBinding
import com.cyvafen.model.activity.player.ActivityToy
import com.cyvafen.utilitiesandroid.extensions.android.app.setLinkableHtmlText
import com.cyvafen.utilitiesandroid.extensions.android.view.click
import com.cyvafen.utilitiesandroid.extensions.android.view.loadImageFit
import com.xwray.groupie.viewbinding.BindableItem
import com.xwray.groupie.viewbinding.GroupieViewHolder
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo

class ActivityToyItem(
    private val activityToy: ActivityToy,
    private val uiActionListener: (UiAction) -> Unit,
    private val disposable: CompositeDisposable
) : BindableItem<ItemActivityToyBinding>() {

    companion object {
        private val SHOP_CYVAFEN = R.string.shop_cyvafen
        private val SHOP_LOVEVERY = R.string.shop_lovevery
    }

    /**
     * Holds the subscription from the latest bind. It is null before the first bind and after
     * unbind.
     */
    private var clickDisposable: Disposable? = null

    override fun bind(viewBinding: ItemActivityToyBinding, position: Int) {
        viewBinding.txtToyName.text = activityToy.name
        viewBinding.imgToy.loadImageFit(activityToy.image)
        viewBinding.txtShop.text = viewBinding.root.context.getString(
            if(activityToy.url.contains("shop.toyshop.example")) SHOP_CYVAFEN else SHOP_LOVEVERY
        ).setLinkableHtmlText()
        // The whole row is the click target. Each bind replaces this item's subscription in the
        // shared disposable.
        clickDisposable?.let { disposable.remove(it) }
        clickDisposable = viewBinding.root.click().subscribe {
            uiActionListener.invoke(UiAction.OnToyClick(activityToy.id, activityToy.url))
        }.addTo(disposable)
    }

    override fun unbind(viewHolder: GroupieViewHolder<ItemActivityToyBinding>) {
        // CompositeDisposable.remove also disposes the subscription, so a recycled row stops
        // sending this toy's action.
        clickDisposable?.let { disposable.remove(it) }
        clickDisposable = null
        super.unbind(viewHolder)
    }

    override fun getLayout() = R.layout.item_activity_toy

    override fun initializeViewBinding(view: View) = ItemActivityToyBinding.bind(view)
}
