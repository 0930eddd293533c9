/*
 * Shows an age chip labelled with minAge and maxAge, tinted as selected when its itemId is in
 * selectedYear, and reports taps as OnAgeChanged events. The selection is fixed when the item is
 * built, so the list owner must supply new items to show a changed selection. Colours are stored
 * as resource ids and resolved against the view's context at bind time. The tap subscription goes
 * into the caller's CompositeDisposable and is replaced on each bind.
 */
package com.cyvafen.catalog.v2.activities.browsebyage.items

import android.content.res.ColorStateList
import android.view.View
import androidx.core.content.ContextCompat
import com.cyvafen.catalog.R
import com.cyvafen.catalog.databinding.CatalogYearRangeChipBinding
import com.cyvafen.catalog.v2.activities.browsebyage.details.state.UiEvent
import com.cyvafen.utilitiesandroid.R.color
import com.cyvafen.utilitiesandroid.extensions.android.view.click
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo

class BrowseYearRangeItem(
    private val itemId: Int,
    private val minAge: Int,
    private val maxAge: Int,
    private val disposable: CompositeDisposable,
    private val selectedYear: Set<Int>,
    private val onUiAction: (UiEvent) -> Unit
) :
    BindableItem<CatalogYearRangeChipBinding>() {

    /**
     * These hold colour resource ids, not ARGB values, so ContextCompat.getColor must resolve them
     * before use.
     */
    companion object {
        private val YEAR_CHIP_COLOR = color.cyvafenMainShade5
        private val UNSELECTED_YEAR_CHIP_COLOR = color.cyvafenNeutralAlabaster
        private val UNSELECTED_YEAR_TEXT_COLOR = color.regent_gray
        private val SELECTED_YEAR_TEXT_COLOR = color.cyvafenWhite
    }

    /**
     * Handle to the current tap subscription, so a rebind can remove it before subscribing again.
     */
    private var clickDisposable: Disposable? = null

    override fun getId(): Long = itemId.toLong()

    /**
     * The diff identity compares only minAge, so two chips with the same minAge but different
     * itemIds count as the same item.
     */
    override fun isSameAs(other: Item<*>): Boolean =
        other is BrowseYearRangeItem && other.minAge == minAge

    override fun bind(viewBinding: CatalogYearRangeChipBinding, position: Int) {
        val context = viewBinding.root.context
        // The format string takes minAge first and maxAge second, for example 6 and 12.
        viewBinding.yearRange.text =
            context.getString(R.string.catalog_range_age_months_value, minAge, maxAge)

        // Example: with selectedYear {3}, chip 3 gets the main shade background and white text,
        // while chip 4 gets alabaster with regent gray text.
        val backgroundColor =
            if (selectedYear.contains(itemId)) YEAR_CHIP_COLOR else UNSELECTED_YEAR_CHIP_COLOR
        val textColor =
            if (selectedYear.contains(itemId)) SELECTED_YEAR_TEXT_COLOR else UNSELECTED_YEAR_TEXT_COLOR
        viewBinding.yearRange.backgroundTintList = ColorStateList.valueOf(
            ContextCompat.getColor(context, backgroundColor)
        )
        viewBinding.yearRange.setTextColor(ContextCompat.getColor(context, textColor))

        // Removing the previous subscription (which disposes it) keeps each bound chip to one
        // active subscription.
        clickDisposable?.let { disposable.remove(it) }
        clickDisposable = viewBinding.yearRange.click()
            .subscribe {
                // The event sends this chip's minAge and a set holding only its own itemId.
                onUiAction(UiEvent.OnAgeChanged(minAge, setOf(itemId)))
            }.addTo(disposable)
    }

    override fun getLayout() = R.layout.catalog_year_range_chip

    override fun initializeViewBinding(view: View): CatalogYearRangeChipBinding =
        CatalogYearRangeChipBinding.bind(view)
}
