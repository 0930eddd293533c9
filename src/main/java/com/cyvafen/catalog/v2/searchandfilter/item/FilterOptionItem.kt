/*
 * Renders one collapsible filter group in a Groupie list: a title row with an arrow, and a chip
 * group with one chip per query in filters. Each bind rebuilds every chip, styling it by the
 * query's type and checking it when selectedFilters contains that query, then wires its check
 * changes to onOptionSelected. Tapping the title flips toggleExpand, which lives on the item and
 * so survives rebinds, and swaps the arrow and the chip group's visibility. The title click
 * subscription sits in the shared disposables and is replaced on each bind and removed on unbind,
 * so recycled views do not pile up subscriptions.
 */
package com.cyvafen.catalog.v2.searchandfilter.item

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.ColorRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.google.android.material.chip.Chip
import com.jakewharton.rxbinding4.view.clicks
import com.cyvafen.catalog.R
import com.cyvafen.catalog.databinding.CatalogItemFilterOptionBinding
import com.cyvafen.catalog.v2.searchandfilter.searchresult.query.SearchQuery
import com.cyvafen.model.common.ClassContentType
import com.cyvafen.model.common.CyvafenArea
import com.cyvafen.utilitiesandroid.resources
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import com.xwray.groupie.viewbinding.GroupieViewHolder
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo

/**
 * selectedFilters is only read here: a chip tap changes only that chip and reports the query
 * through onOptionSelected. colorStyle is a starting chip background that validateType overwrites
 * for some query types.
 */
class FilterOptionItem(
        private val selectedFilters: List<SearchQuery>,
        private val visible: Boolean = true,
        private val headerTitle: String,
        private var filters: List<SearchQuery>,
        private var colorStyle: Int = R.color.catalog_chip_background_blue_color,
        private val onOptionSelected: (option: SearchQuery) -> Unit,
        private val disposables: CompositeDisposable
) : BindableItem<CatalogItemFilterOptionBinding>() {
    /**
     * Starts true, so the group first appears expanded with the up arrow.
     */
    private var toggleExpand: Boolean = true
    /**
     * Kept so the previous title subscription can be removed from the shared disposables before a
     * new one is added.
     */
    private var titleClicks: Disposable? = null
    /**
     * Both view and context are set in bind; expandCollapse and initOptions check view first, so
     * they do nothing before the first bind.
     */
    lateinit var view: CatalogItemFilterOptionBinding
    lateinit var context: Context

    /**
     * The id follows the list content, so two items with equal filter lists get the same id.
     */
    override fun getId() = filters.hashCode().toLong()

    override fun getLayout() = R.layout.catalog_item_filter_option

    /**
     * Matches on equal filter lists only, ignoring title, selection and colour.
     */
    override fun isSameAs(other: Item<*>) = other is FilterOptionItem && other.filters == filters

    override fun bind(viewBinding: CatalogItemFilterOptionBinding, position: Int) {
        context = viewBinding.root.context
        // The binding is rebuilt from the root instead of taken from the argument; both look up
        // the same child views.
        view = CatalogItemFilterOptionBinding.bind(viewBinding.root)
        view.groupRoot.isVisible = visible
        // Applies the stored expand state first, so a recycled row shows this item's state and not
        // the previous item's.
        expandCollapse()
        view.tvTitle.text = headerTitle
        // Each bind replaces this item's click subscription in the shared disposables; unbind
        // removes it.
        titleClicks?.let(disposables::remove)
        titleClicks = view.tvTitle.clicks()
            .subscribe {
                // Each tap flips the state: true becomes false, which hides the chips and shows
                // the down arrow, and the next tap restores them.
                toggleExpand = !toggleExpand
                expandCollapse()
            }
            .addTo(disposables)
        initOptions()
    }
    override fun initializeViewBinding(view: View): CatalogItemFilterOptionBinding =
        CatalogItemFilterOptionBinding.bind(view)

    /**
     * Drops the click subscription so taps on a recycled title no longer toggle this item.
     */
    override fun unbind(viewHolder: GroupieViewHolder<CatalogItemFilterOptionBinding>) {
        titleClicks?.let(disposables::remove)
        titleClicks = null
        super.unbind(viewHolder)
    }

    private fun expandCollapse(){
        // Guards against calls made before bind; after bind, both view and context are set.
        if (::view.isInitialized) {
            val arrowRes = if (toggleExpand) R.drawable.catalog_ic_arrow_up_filled else R.drawable.catalog_ic_arrow_down_filled
            view.ivArrow.setImageDrawable(ContextCompat.getDrawable(context, arrowRes))
            view.cgGroup.isVisible = toggleExpand
        }
    }

    private fun initOptions() {
        if (::view.isInitialized) {
            // Clears the old chips so repeated binds do not stack duplicates; every chip, its
            // listener and its checked state are rebuilt from filters and selectedFilters.
            view.cgGroup.removeAllViews()
            filters.forEach(::bindChip)
        }
    }

    private fun bindChip(query: SearchQuery) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated without attaching to the group, so it is added at the end of this method.
        val chip = inflater.inflate(R.layout.catalog_item_filter_chip_option, view.cgGroup, false) as Chip
        // This call must come before the when block, because it may overwrite colorStyle, which
        // sets this chip's background below. colorStyle is not reset between chips, so a query
        // type that sets no colour keeps the last one set. For example, an age chip that follows a
        // cognitive area chip gets the green background.
        query.validateType()
        when (query) {
            is SearchQuery.AgeFilter -> {
                chip.apply {
                    tag = query.data.id
                    text = query.data.range
                    // Both flags follow list membership by equality, so the query must equal an
                    // entry in selectedFilters rather than be the same instance.
                    isSelected = selectedFilters.contains(query)
                    isChecked = selectedFilters.contains(query)
                }
            }
            is SearchQuery.AreaFilter -> {
                chip.apply {
                    tag = query.data.id
                    text = chip.context.getString(query.data.resources().string)
                    isSelected = selectedFilters.contains(query)
                    isChecked = selectedFilters.contains(query)
                }
            }
            is SearchQuery.PrenatalAgeFilter -> {
                chip.apply {
                    tag = query.data.id
                    text = query.data.range
                    isSelected = selectedFilters.contains(query)
                    isChecked = selectedFilters.contains(query)
                }
            }
            is SearchQuery.ClassContentTypeFilter -> {
                chip.apply {
                    // Content-type chips are tall tiles with the icon above the text; Chip takes
                    // this minimum height in pixels.
                    chipMinHeight = 380f
                    compoundDrawablePadding = 0
                    setPaddingRelative(
                        rootView.resources.getDimension(com.cyvafen.utilitiesandroid.R.dimen.horizontal_margin).toInt(),
                        rootView.resources.getDimension(com.cyvafen.utilitiesandroid.R.dimen.margin_larger).toInt(),
                        rootView.resources.getDimension(com.cyvafen.utilitiesandroid.R.dimen.horizontal_margin).toInt(),
                        rootView.resources.getDimension(com.cyvafen.utilitiesandroid.R.dimen.horizontal_margin).toInt(),
                    )
                    tag = query.data.id
                    text = chip.context.getString(query.data.resources().string)
                    setTextColor(
                        AppCompatResources.getColorStateList(
                            rootView.context,
                            getChipWithImageTextColor(query)
                        )
                    )
                    // The arguments are drawable resource ids in left, top, right, bottom order;
                    // only the top slot gets the icon, and 0 leaves a slot empty.
                    setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        query.data.resources().icon,
                        0,
                        0
                    )
                    isSelected = selectedFilters.contains(query)
                    isChecked = selectedFilters.contains(query)
                }
            }
            is SearchQuery.ActivityContentTypeFilter -> {
                chip.apply {
                    chipMinHeight = 380f
                    // Class content-type chips use zero here, but these keep a gap between the
                    // icon and the text.
                    compoundDrawablePadding =
                        rootView.resources.getDimension(com.cyvafen.utilitiesandroid.R.dimen.margin_largest)
                            .toInt()
                    setPaddingRelative(
                        rootView.resources.getDimension(com.cyvafen.utilitiesandroid.R.dimen.margin_largest)
                            .toInt(),
                        rootView.resources.getDimension(com.cyvafen.utilitiesandroid.R.dimen.margin_larger)
                            .toInt(),
                        rootView.resources.getDimension(com.cyvafen.utilitiesandroid.R.dimen.margin_largest)
                            .toInt(),
                        rootView.resources.getDimension(com.cyvafen.utilitiesandroid.R.dimen.horizontal_margin)
                            .toInt(),
                    )
                    tag = query.data.id
                    text = chip.context.getString(query.data.resources().string)
                    // Every activity content type uses blue text, whatever its value.
                    setTextColor(AppCompatResources.getColorStateList(rootView.context, R.color.catalog_chip_state_text_color_blue))
                    setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        query.data.resources().icon,
                        0,
                        0
                    )
                    isSelected = selectedFilters.contains(query)
                    isChecked = selectedFilters.contains(query)
                }
            }
            is SearchQuery.PrenatalCollectionFilter -> {
                chip.apply {
                    tag = query.data.id
                    text = query.data.title
                    isSelected = selectedFilters.contains(query)
                    isChecked = selectedFilters.contains(query)
                }
            }
            is SearchQuery.Query -> {
                chip.apply {
                    // Free-text queries use the typed string as both the tag and the label.
                    tag = query.query
                    text = query.query
                    isSelected = selectedFilters.contains(query)
                    isChecked = selectedFilters.contains(query)
                }
            }
            else -> {}
        }
        // The listener is attached after the initial checked state is set, so setting that state
        // does not call onOptionSelected.
        chip.apply {
            chipBackgroundColor = AppCompatResources.getColorStateList(context, colorStyle)
            setOnCheckedChangeListener { v, isChecked ->
                onOptionSelected.invoke(query)
                // Keeps selected in step with checked, so styles that depend on either state
                // follow the tap.
                v.isSelected = isChecked
                v.isChecked = isChecked
            }
        }

        // The chip is new and not yet attached, so it is appended here, and chips end up in filter
        // order.
        if (view.cgGroup.indexOfChild(chip) == -1) {
            view.cgGroup.addView(chip)
        }
    }

    /**
     * Only updates colorStyle from the query's type and value and never rejects a query. For
     * example, an AreaFilter with HEALTH picks red, and any other area leaves colorStyle as it
     * was.
     */
    private fun SearchQuery.validateType() {
        when (this) {
            is SearchQuery.AreaFilter ->
                when (data) {
                    CyvafenArea.PHYSICAL -> {
                        colorStyle = R.color.catalog_chip_background_blue_color
                    }

                    CyvafenArea.COGNITIVE -> {
                        colorStyle = R.color.catalog_chip_background_green_color
                    }

                    CyvafenArea.LINGUISTIC -> {
                        colorStyle = R.color.catalog_chip_background_orange_color
                    }

                    CyvafenArea.SOCIAL_EMOTIONAL -> {
                        colorStyle = R.color.catalog_chip_background_pink_color
                    }

                    CyvafenArea.HEALTH -> {
                        colorStyle = R.color.catalog_chip_background_red_color
                    }

                    else -> Unit
                }
            is SearchQuery.ClassContentTypeFilter -> {
                // Only on-demand classes and articles pick a translucent colour; other content
                // types keep the current one.
                when (data) {
                    ClassContentType.ON_DEMAND_CLASSES -> {
                        colorStyle = R.color.catalog_chip_background_blue_color_with_opacity_20
                    }

                    ClassContentType.ARTICLES -> {
                        colorStyle = R.color.catalog_chip_background_pink_color_with_opacity_20
                    }

                    else -> Unit
                }
            }
            is SearchQuery.ActivityContentTypeFilter -> {
                // Every activity content type uses the same translucent blue, whatever its value.
                colorStyle = R.color.catalog_chip_background_blue_color_with_opacity_20
            }
            else -> Unit
        }
    }

    @ColorRes
    private fun getChipWithImageTextColor(filter: SearchQuery.ClassContentTypeFilter): Int {
        // For example, ON_DEMAND_CLASSES gives blue, while ARTICLES and any other value give pink.
        return if (filter.data == ClassContentType.ON_DEMAND_CLASSES) {
            R.color.catalog_chip_state_text_color_blue
        } else {
            R.color.catalog_chip_state_text_color_pink
        }
    }
}
