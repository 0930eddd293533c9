/*
 * Renders a titled horizontal carousel row that lists fixed Groupie items, plus a view-all button
 * whose click becomes a UiEvent chosen by the section type. The Section and GroupieAdapter are
 * created on the first bind and reused on later binds of the same instance, so the inner list
 * keeps the items given at construction. Whether the title and button show depends on whether that
 * list is empty. Click subscriptions go into the CompositeDisposable passed in by the caller.
 */
package com.cyvafen.catalog.v2.item

import android.view.View
import com.cyvafen.catalog.R
import com.cyvafen.catalog.databinding.CatalogClassessCarouselBinding
import com.cyvafen.catalog.v2.UiEvent
import com.cyvafen.utilitiesandroid.extensions.android.app.isNull
import com.cyvafen.utilitiesandroid.extensions.android.view.click
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Item
import com.xwray.groupie.Section
import com.xwray.groupie.viewbinding.BindableItem
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo

class ItemClassesHorizontalCarousel(
    private val itemsList: List<Item<*>>,
    private val sectionTitle: String,
    private val showActionButton: Boolean,
    private val disposables: CompositeDisposable,
    private val viewBindingItemType: SectionType,
    private val onUiEventListener: ((UiEvent) -> Unit)
) : BindableItem<CatalogClassessCarouselBinding>() {

    /**
     * Chooses both the button label and the click event; NewContent has no event mapped below.
     */
    enum class SectionType {
        CenterType,
        NewContent,
        InterestType,
        ExpertType,
        ArticleType
    }

    private var classesAdapter: GroupieAdapter? = null
    private var section: Section? = null

    /**
     * The id comes from the list's hash code, so two carousels built from equal lists get the same
     * id.
     */
    override fun getId(): Long = itemsList.hashCode().toLong()

    /**
     * Sameness depends only on the lists being equal element by element; title, type and button
     * flag are not compared.
     */
    override fun isSameAs(other: Item<*>): Boolean {
        return other is ItemClassesHorizontalCarousel &&
                other.itemsList == itemsList
    }

    override fun bind(viewBinding: CatalogClassessCarouselBinding, position: Int) {
        bindItems(viewBinding)
    }

    private fun bindItems(binding: CatalogClassessCarouselBinding) {
        // This runs once per instance, and later binds skip it, so the section keeps the items it
        // got at construction.
        if (section.isNull()) {
            section = Section()
            section?.setHideWhenEmpty(true)
            section?.update(itemsList)
        }

        if (classesAdapter.isNull()) {
            classesAdapter = GroupieAdapter()
            // The !! relies on the section having been assigned in the step just above.
            classesAdapter?.add(section!!)
        }

        binding.tvSectionTitle.text = sectionTitle
        binding.btnViewAll.text = if (viewBindingItemType == SectionType.ArticleType) {
            binding.root.context.getString(R.string.catalog_view_all_articles)
        } else {
            binding.root.context.getString(R.string.catalog_view_all)
        }
        // Example: showActionButton true with an empty list gives GONE; the button shows only when
        // the flag is set and at least one item exists.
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

        binding.rvCarousel.adapter = classesAdapter
        binding.btnViewAll.click().subscribe{
            when(viewBindingItemType){
                SectionType.CenterType -> onUiEventListener.invoke(UiEvent.ViewAllClick.BrowseByCenters)
                SectionType.InterestType -> onUiEventListener.invoke(UiEvent.ViewAllClick.BrowseByInterests)
                SectionType.ExpertType -> onUiEventListener.invoke(UiEvent.ViewAllClick.BrowseByExperts)
                SectionType.ArticleType -> onUiEventListener.invoke(UiEvent.ViewAllClick.ArticleViewAllClicked)
                else -> Unit
            }
        }.addTo(disposables)
    }

    override fun initializeViewBinding(view: View): CatalogClassessCarouselBinding {
        return CatalogClassessCarouselBinding.bind(view)
    }

    override fun getLayout() = R.layout.catalog_classess_carousel
}
