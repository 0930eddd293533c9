/*
 * Binds one suggestion row for a Groupie list as a button with a text and an unchecked icon.
 * Tapping the row shows the checked icon and passes the row's option id to the callback. The click
 * subscription joins the shared composite and is also kept in a field, so unbind can remove it.
 */
package com.cyvafen.utilitiesandroid.ui.changeactivity.suggest.items

import android.view.View
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.databinding.ItemSuggestionBinding
import com.cyvafen.utilitiesandroid.extensions.android.view.click
import com.xwray.groupie.viewbinding.BindableItem
import com.xwray.groupie.viewbinding.GroupieViewHolder
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo

class SuggestionItem(
    private val option: String,
    private val suggestText: Int,
    private val disposables: CompositeDisposable,
    private val onClickListener: (String) -> Unit
) : BindableItem<ItemSuggestionBinding>() {

    /**
     * Holds the subscription from the latest bind, so unbind removes only this row's subscription
     * from the shared composite.
     */
    private var clickDisposable: Disposable? = null

    override fun initializeViewBinding(view: View): ItemSuggestionBinding {
        return ItemSuggestionBinding.bind(view)
    }

    override fun bind(viewBinding: ItemSuggestionBinding, position: Int) {
        viewBinding.btnSuggestion.text = viewBinding.root.context.getString(suggestText)
        // Reset on every bind because a recycled view may still show a checked icon.
        viewBinding.btnSuggestion.setIconResource(UNCHECK_OPTION_ICON)
        // The subscription lives in the dialog's composite and ends at unbind or when its view is
        // destroyed; the icon changes before the callback dismisses the dialog.
        clickDisposable = viewBinding.root.click().subscribe {
            viewBinding.btnSuggestion.setIconResource(CHECK_OPTION_ICON)
            onClickListener.invoke(option)
        }.addTo(disposables)
    }

    override fun unbind(viewHolder: GroupieViewHolder<ItemSuggestionBinding>) {
        // CompositeDisposable.remove also disposes the subscription, so a rebound view gets only
        // one listener.
        clickDisposable?.let { disposables.remove(it) }
        clickDisposable = null
        super.unbind(viewHolder)
    }

    override fun getLayout() = R.layout.item_suggestion

    companion object {
        private val CHECK_OPTION_ICON = R.drawable.ic_check_activity
        private val UNCHECK_OPTION_ICON = R.drawable.ic_uncheck_activity
    }
}
