/*
 * Renders a titled horizontal carousel of skill-style rows. A Groupie Section is filled once with
 * the given items and placed in a GroupieAdapter kept on the instance, and the adapter is attached
 * to the RecyclerView on every bind. The title and view-all button hide when the list is empty. A
 * button click is mapped by section type to a UiEvent passed to the listener, and the subscription
 * is kept in the caller's CompositeDisposable.
 */
package com.cyvafen.catalog.v2.item

import android.view.View
import com.cyvafen.catalog.R
import com.cyvafen.catalog.databinding.CatalogListItemSkillBinding
import com.cyvafen.catalog.v2.UiEvent
import com.cyvafen.utilitiesandroid.extensions.android.app.isNull
import com.cyvafen.utilitiesandroid.extensions.android.view.click
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Item
import com.xwray.groupie.Section
import com.xwray.groupie.viewbinding.BindableItem
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo

class ItemHorizontalCarousel(
    private val itemsList: List<Item<*>>,
    private val sectionTitle: String,
    private val showActionButton: Boolean,
    private val disposables: CompositeDisposable,
    private val viewBindingItemType: SectionType,
    private val onUiEventListener: ((UiEvent) -> Unit)
) : BindableItem<CatalogListItemSkillBinding>() {

    /**
     * Only SkillsType, SubjectsType and BrowseAge map to a click event; with
     * FeaturedCollectionsType or NewContent the button sends nothing.
     */
    enum class SectionType {
        SkillsType,
        FeaturedCollectionsType,
        SubjectsType,
        BrowseAge,
        NewContent
    }

    private var skillsAdapter: GroupieAdapter? = null
    private var section: Section? = null

    /**
     * Carousels with equal lists share an id, because the id is the list's hash code widened to
     * Long.
     */
    override fun getId(): Long = itemsList.hashCode().toLong()

    override fun isSameAs(other: Item<*>): Boolean {
        return other is ItemHorizontalCarousel &&
                other.itemsList == itemsList
    }

    override fun bind(viewBinding: CatalogListItemSkillBinding, position: Int) {
        bindItems(viewBinding)
    }

    private fun bindItems(binding: CatalogListItemSkillBinding) {
        // The section is built only on this instance's first bind, so the itemsList set at
        // construction is its whole content.
        if (section.isNull()) {
            section = Section()
            section?.setHideWhenEmpty(true)
            section?.update(itemsList)
        }

        if (skillsAdapter.isNull()) {
            skillsAdapter = GroupieAdapter()
            skillsAdapter?.add(section!!)
        }

        binding.tvSectionTitle.text = sectionTitle
        // The button needs both the flag and at least one item to show; the label text is not set
        // in this method.
        binding.btnViewAll.visibility = if (showActionButton && itemsList.isNotEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }

        binding.tvSectionTitle.visibility = if (itemsList.isEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }

        binding.rvCarousel.adapter = skillsAdapter
        binding.btnViewAll.click().subscribe{
            when(viewBindingItemType){
                SectionType.SkillsType -> onUiEventListener.invoke(UiEvent.ViewAllClick.BrowseBySkill)
                SectionType.SubjectsType -> onUiEventListener.invoke(UiEvent.ViewAllClick.BrowseBySubject)
                SectionType.BrowseAge -> onUiEventListener.invoke(UiEvent.ViewAllClick.BrowseByAge)
                else -> Unit
            }
        }.addTo(disposables)
    }

    override fun initializeViewBinding(view: View): CatalogListItemSkillBinding {
        return CatalogListItemSkillBinding.bind(view)
    }

    override fun getLayout() = R.layout.catalog_list_item_skill
}
