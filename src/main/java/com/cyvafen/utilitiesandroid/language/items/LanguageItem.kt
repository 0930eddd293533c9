/*
 * Shows one Language as a Groupie list row with its name and a translated string from its
 * resource, and sends row clicks to the listener as OnLanguageSelection. The click subscription is
 * kept in a CompositeDisposable passed in from outside, so disposing that container also stops
 * clicks on every bound row.
 */
package com.cyvafen.utilitiesandroid.language.items

import android.view.View
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.databinding.ItemLanguageBinding
import com.cyvafen.utilitiesandroid.extensions.android.view.click
import com.cyvafen.utilitiesandroid.language.Language
import com.cyvafen.utilitiesandroid.language.state.LanguageUiActions
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import com.xwray.groupie.viewbinding.GroupieViewHolder
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo

class LanguageItem(
    private val language: Language,
    private val uiActionListener: (LanguageUiActions) -> Unit,
    private val disposables: CompositeDisposable
) : BindableItem<ItemLanguageBinding>() {

    companion object {
        private val LANGUAGE_ITEM_LAYOUT = R.layout.item_language
    }

    private var clickDisposable: Disposable? = null

    /**
     * The id comes from the language's hashCode, so languages with equal hashCodes get the same
     * id.
     */
    override fun getId(): Long {
        return language.hashCode().toLong()
    }

    /**
     * Whether two items match is decided by equality of the wrapped language, not by id.
     */
    override fun isSameAs(other: Item<*>): Boolean {
        return other is LanguageItem && other.language == language
    }

    override fun bind(viewBinding: ItemLanguageBinding, position: Int) {
        viewBinding.txtLanguage.text = language.name
        viewBinding.txtTranslation.text = viewBinding.root.context.getString(language.resource)
        // Each bind adds a click subscription to the shared disposables, and unbind removes it
        // again.
        clickDisposable = viewBinding.languageItem
            .click()
            .subscribe { uiActionListener.invoke(LanguageUiActions.OnLanguageSelection(language)) }
            .addTo(disposables)
    }

    override fun unbind(viewHolder: GroupieViewHolder<ItemLanguageBinding>) {
        // CompositeDisposable.remove also disposes the subscription, so a recycled view stops
        // calling this item's listener before it is bound again.
        clickDisposable?.let { disposables.remove(it) }
        clickDisposable = null
        super.unbind(viewHolder)
    }

    override fun getLayout(): Int {
        return LANGUAGE_ITEM_LAYOUT
    }

    override fun initializeViewBinding(view: View): ItemLanguageBinding {
        return ItemLanguageBinding.bind(view)
    }

}
