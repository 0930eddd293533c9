/*
 * Shows a skill area as a button whose background and text colours depend on whether its itemId is
 * in selectedAreaId, and reports taps as AreaClick events. Selected areas take their own colour
 * from CyvafenArea resources, except PARENTING and UNKNOWN, which fall back to a shared shade. The
 * selection is fixed at construction, so a changed selection needs new items. The tap subscription
 * lives in the caller's CompositeDisposable and is swapped on each bind.
 */
package com.cyvafen.catalog.v2.activities.browsebyskill.items

import android.content.res.ColorStateList
import android.view.View
import androidx.core.content.ContextCompat
import com.cyvafen.catalog.R
import com.cyvafen.catalog.databinding.CatalogItemAreaBinding
import com.cyvafen.catalog.v2.activities.browsebyskill.state.UiEvent
import com.cyvafen.model.common.CyvafenArea
import com.cyvafen.utilitiesandroid.R.color
import com.cyvafen.utilitiesandroid.extensions.android.view.click
import com.cyvafen.utilitiesandroid.resources
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo

class AreaItem(
    private val name: String,
    private val itemId: Int,
    private val disposable: CompositeDisposable,
    private val selectedAreaId: Set<Int>,
    private val uiEventListener: (UiEvent) -> Unit
) : BindableItem<CatalogItemAreaBinding>() {

    /**
     * SELECTED_AREA_TEXT_COLOR reuses the unselected background value, so selected buttons get
     * white text.
     */
    companion object {
        private val CURRENT_SKILL_AREA_COLOR = color.cyvafenMainShade5
        private val UNSELECTED_AREA_BACKGROUND_COLOR = color.cyvafenWhite
        private val UNSELECTED_AREA_TEXT_COLOR = color.regent_gray
        private val SELECTED_AREA_TEXT_COLOR = UNSELECTED_AREA_BACKGROUND_COLOR
    }

    private var clickDisposable: Disposable? = null

    override fun getId(): Long = itemId.toLong()

    /**
     * The diff treats rows with equal names as the same item, whatever their ids.
     */
    override fun isSameAs(other: Item<*>): Boolean =
        other is AreaItem && other.name == name

    override fun bind(viewBinding: CatalogItemAreaBinding, position: Int) {
        val ctx = viewBinding.root.context
        viewBinding.btnArea.text = name

        // Selected areas other than PARENTING and UNKNOWN get their own area colour. Selected
        // PARENTING or UNKNOWN areas get the main shade, and unselected areas get white. For
        // example, with selectedAreaId {5}, item 5 takes its area colour, or the main shade if 5
        // maps to PARENTING.
        val backgroundColor = if (selectedAreaId.contains(itemId)) {
            if (CyvafenArea.fromId(itemId) != CyvafenArea.PARENTING &&
                CyvafenArea.fromId(itemId) != CyvafenArea.UNKNOWN
            ) {
                CyvafenArea.fromId(itemId).resources().color
            } else CURRENT_SKILL_AREA_COLOR
        } else UNSELECTED_AREA_BACKGROUND_COLOR

        val textColor = if (selectedAreaId.contains(itemId)) {
            SELECTED_AREA_TEXT_COLOR
        } else UNSELECTED_AREA_TEXT_COLOR

        // The tint replaces the button's background colour while keeping its shape drawable.
        viewBinding.btnArea.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(ctx, backgroundColor))
        viewBinding.btnArea.setTextColor(ContextCompat.getColor(ctx, textColor))

        // The previous subscription is removed and disposed first, so a rebound button sends only
        // one event per tap.
        clickDisposable?.let { disposable.remove(it) }
        clickDisposable = viewBinding.btnArea.click()
            .subscribe {
                // The event carries only the id, so whether a tap selects or deselects is decided
                // by the listener, not here.
                uiEventListener(UiEvent.AreaClick(itemId))
            }.addTo(disposable)
    }

    override fun getLayout() = R.layout.catalog_item_area

    override fun initializeViewBinding(view: View): CatalogItemAreaBinding =
        CatalogItemAreaBinding.bind(view)
}
