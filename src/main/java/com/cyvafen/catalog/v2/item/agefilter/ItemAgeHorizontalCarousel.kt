/*
 * Hosts a horizontal RecyclerView of ItemAge checkboxes and uses their clicks so that, after any
 * click, exactly one age range is checked. The Section and GroupieAdapter are built on the first
 * bind and then reused, so the click handlers keep updating the same view models. Each accepted
 * change notifies this item and reaches onUiEventListener.
 */
package com.cyvafen.catalog.v2.item.agefilter

import android.view.View
import com.cyvafen.catalog.R
import com.cyvafen.catalog.databinding.CatalogListItemAgeBinding
import com.cyvafen.catalog.v2.activities.model.ItemAgeViewModel
import com.cyvafen.catalog.v2.item.agefilter.state.UiEvent
import com.cyvafen.utilitiesandroid.extensions.android.app.isNull
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Item
import com.xwray.groupie.Section
import com.xwray.groupie.viewbinding.BindableItem
import io.reactivex.rxjava3.disposables.CompositeDisposable

class ItemAgeHorizontalCarousel(
    private val itemsList: List<ItemAgeViewModel>,
    private val disposables: CompositeDisposable,
    private val onUiEventListener: (UiEvent) -> Unit,
    ) : BindableItem<CatalogListItemAgeBinding>() {

    /**
     * Built once on the first bind and reused afterwards, so rebinds keep the same ItemAge rows
     * and adapter.
     */
    private var section: Section? = null
    private var adapter: GroupieAdapter? = null

    override fun getId(): Long = itemsList.hashCode().toLong()

    override fun isSameAs(other: Item<*>): Boolean = other is ItemAgeHorizontalCarousel && other.itemsList == this.itemsList

    override fun bind(viewBinding: CatalogListItemAgeBinding, position: Int) {
        bindItems(viewBinding)
    }

    private fun bindItems(binding: CatalogListItemAgeBinding) {
        if (section.isNull()) {
            section = Section().apply {
                setHideWhenEmpty(true)
            }.also {
                it.update(
                    itemsList.map { model ->
                        ItemAge(model, disposables) { uiEvent ->
                            if (model.isChecked.value!!) {
                                // Clicking an already checked row, for example B when A and B are
                                // both checked, turns B off. The first other checked row (A)
                                // survives, and the event is forwarded. If B was the only checked
                                // row, it is forced back on and redrawn, and the event is dropped.
                                if (isSelectionValid((uiEvent as UiEvent.OnAgeChanged).ageRange.id)) {
                                    model.isChecked.value = !model.isChecked.value!!
                                    uncheckRemainingItems(itemsList.first { it.isChecked.value!! && it.item.id != uiEvent.ageRange.id }.item.id)
                                    notifyChanged(model)
                                    onUiEventListener(uiEvent)
                                } else { // Prevent to empty the selection
                                    model.isChecked.value = true
                                    notifyChanged(model)
                                }

                            } else {
                                // Clicking an unchecked row checks it and unchecks every other
                                // row, making it the single selection.
                                model.isChecked.value = !model.isChecked.value!!
                                uncheckRemainingItems((uiEvent as UiEvent.OnAgeChanged).ageRange.id)
                                notifyChanged(model)
                                onUiEventListener(uiEvent)
                            }
                        }
                    }
                )
            }
        }

        if (adapter.isNull()) {
            adapter = GroupieAdapter().apply {
                add(section!!)
            }
        }

        with(binding) {
            rvCarousel.adapter = adapter
            with(rvCarousel) {
                // Scrolls to the first checked row; first throws if no row is checked.
                smoothScrollToPosition(itemsList.indexOf(itemsList.first { it.isChecked.value == true }))
            }

        }
    }

    /**
     * Clears every model except the one with id, whose state is left as it is.
     */
    private fun uncheckRemainingItems(id: Int) {
        itemsList.map { model ->
             if (model.item.id != id) {
                 model.isChecked.value = false
             }
        }
    }

    /**
     * True when some row other than id is checked; used to refuse unchecking the last selection.
     */
    fun isSelectionValid(id: Int): Boolean {
        for (model in itemsList) {
            if (model.isChecked.value!! && model.item.id != id) {
                return true
            }
        }
        return false
    }

    override fun getLayout(): Int = R.layout.catalog_list_item_age

    override fun initializeViewBinding(view: View): CatalogListItemAgeBinding = CatalogListItemAgeBinding.bind(view)
}
