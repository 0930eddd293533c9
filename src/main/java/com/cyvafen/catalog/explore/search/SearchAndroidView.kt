/*
 * Drives a search-filter screen that builds a Groupie list of option sections (an age slider,
 * content types unless `isToddler`, areas, and skills filtered by age) and keeps one mutable
 * `searchQuery` in step with every chip, slider and text change. Each chip toggle updates two
 * things: the query's raw key sets and a parallel `OptionData` set holding display titles, which
 * later becomes the `ExploreSearchResultOptions` snapshot. `setSearchData` must run first, because
 * it creates the section items that `updateSearchData`, reset and the slider callbacks work on.
 * Pressing apply copies the slider's range into the query and then calls `onSearchApplied` and
 * `onUpdateSearchOptions`, in that order.
 */
package com.cyvafen.catalog.explore.search

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.jakewharton.rxbinding4.widget.textChanges
import com.cyvafen.catalog.R
import com.cyvafen.catalog.databinding.CatalogFragmentSearchBinding
import com.cyvafen.catalog.explore.search.holder.SearchOptionItem
import com.cyvafen.catalog.explore.search.holder.SearchSliderItem
import com.cyvafen.catalog.explore.search.query.ExploreSearchQuery
import com.cyvafen.catalog.explore.search.query.ExploreSearchResultOptions
import com.cyvafen.catalog.explore.search.query.MutableExploreSearchQuery
import com.cyvafen.catalog.explore.search.query.OptionData
import com.cyvafen.catalog.explore.search.query.SearchContentType
import com.cyvafen.catalog.explore.search.query.stringRes
import com.cyvafen.catalog.explore.search.query.toMutableExploreSearchQuery
import com.cyvafen.model.search.SearchSkillGroup
import com.cyvafen.utilitiesandroid.R as cyvafenUtilitiesR
import com.cyvafen.utilitiesandroid.extensions.android.view.hideKeyboard
import com.xwray.groupie.GroupieAdapter
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import java.util.Locale

/**
 * `babyAge` seeds the slider and the initial skill filter, and `isToddler` drops the content-type
 * section. Text-change subscriptions are added to `parentDisposables`, so the caller owns their
 * lifetime.
 */
internal class SearchAndroidView(
    inflater: LayoutInflater,
    group: ViewGroup?,
    private val babyAge: Int,
    parentDisposables: CompositeDisposable,
    private val onBackListener: () -> Unit,
    private val onSearchApplied: (ExploreSearchQuery) -> Unit,
    private val onUpdateSearchOptions: (updatedOptions: ExploreSearchResultOptions) -> Unit,
    private val isToddler: Boolean
) : SearchView {

    /**
     * Inflated without attaching to `group`; the host attaches `viewRoot` itself.
     */
    private val viewBindings = CatalogFragmentSearchBinding.inflate(inflater, group, false)
    /**
     * Assigned only when `setSearchData` receives a skill list, so `updateSkills` checks
     * `isInitialized` before reading it.
     */
    private lateinit var allSkills: SearchSkillGroup
    private var onResetClickedListener: () -> Unit = {}
    /**
     * The live query that the chip, slider and text callbacks mutate in place. `setSearchData` and
     * `updateSearchData` replace it whole with a mutable copy of a previous query.
     */
    private var searchQuery = MutableExploreSearchQuery(
        selectedTypes = mutableSetOf(),
        ageRange = DEFAULT_AGE_RANGE,
        selectedSkills = mutableSetOf(),
        searchTerm = null,
        selectedAreas = mutableSetOf()
    )
    /**
     * Kept so that a slider change can re-select the previous search's skills that still fall in
     * the new age range.
     */
    private var lastPreviousSearch: ExploreSearchQuery? = null
    /**
     * Nullable because `clear()` drops it; any later `contentAdapter?.add` then does nothing.
     */
    private var contentAdapter: GroupieAdapter? = GroupieAdapter()

    /**
     * Area id to title; `areaOptions` mirrors the checked areas as `OptionData` for the result
     * snapshot.
     */
    private var areasMap: Map<Int, String> = emptyMap()
    private var areaOptions: MutableSet<OptionData> = mutableSetOf()
    private var searchOptionAreas: SearchOptionItem<Int>? = null

    /**
     * `SearchContentType.key` to localized label. It is built even for toddlers, so stored type
     * keys can still be resolved.
     */
    private var typeOptionMap: Map<String, String> = emptyMap()
    private var typeOptions: MutableSet<OptionData> = mutableSetOf()
    private var typeContentItem: SearchOptionItem<String>? = null

    private var skillMap: Map<Int, String> = emptyMap()
    private var skillOptions: MutableSet<OptionData> = mutableSetOf()
    private var searchOptionSkills: SearchOptionItem<Int>? = null
    private var ageSliderItem: SearchSliderItem? = null

    init {
        viewBindings.recyclerSearchOptions.apply {
            adapter = contentAdapter
            layoutManager = LinearLayoutManager(context)
        }

        viewBindings.btnSearchApply.setOnClickListener {
            applySearchOptions()
        }

        viewBindings.arrowBackSearch.setOnClickListener {
            onBackListener()
        }

        viewBindings.tvCatalogSearchReset.setOnClickListener {
            clearUiSelection()
            onResetClickedListener()
        }

        // The hint is hidden while the field has focus and restored from resources when focus
        // leaves.
        viewBindings.searchViewInput.onFocusChangeListener =
            View.OnFocusChangeListener { _, focused ->
                viewBindings.searchViewInput.hint = if (focused) {
                    ""
                } else {
                    context.getString(R.string.catalog_filter_apply_hint)
                }
            }

        // `skipInitialValue` ignores the text present at subscription time. Programmatic `setText`
        // calls in reset and `updateSearchData` still pass through this stream as ordinary
        // changes.
        viewBindings.searchViewInput.textChanges()
            .skipInitialValue()
            .map { it.toString().trim() }
            .subscribe(this::onSearchQueryChanged)
            .addTo(parentDisposables)
    }

    override val viewRoot: View
        get() = viewBindings.root

    private fun applySearchOptions() {
        validateSelectedData()
        viewBindings.searchViewInput.hideKeyboard()
    }

    /**
     * Only overwrites `ageRange`, with the slider's initial age; this becomes null if the slider
     * was never created. The query goes out before the options snapshot.
     */
    private fun validateSelectedData() {
        searchQuery.ageRange = ageSliderItem?.getInitialBabyAge()

        this.onSearchApplied(searchQuery)
        this.onUpdateSearchOptions(generateLastResultQueryOptions())
    }

    /**
     * Copies each option set, so the later `clear()` calls in `clearUiSelection` cannot empty a
     * snapshot that has already been handed out.
     */
    private fun generateLastResultQueryOptions(): ExploreSearchResultOptions {
        val collectedTypes = mutableSetOf<OptionData>().apply {
            addAll(typeOptions)
        }
        val collectedAreas = mutableSetOf<OptionData>().apply {
            addAll(areaOptions)
        }
        val collectedSkills = mutableSetOf<OptionData>().apply {
            addAll(skillOptions)
        }
        return ExploreSearchResultOptions(
            searchQuery.searchTerm,
            searchQuery.ageRange,
            collectedAreas,
            collectedSkills,
            collectedTypes
        )
    }

    private fun onSearchQueryChanged(it: String) {
        searchQuery.searchTerm = it

        validateSubmitUiActions()
    }

    /**
     * The term is set to an empty string rather than null. The section items are reset and the
     * three `OptionData` sets are cleared.
     */
    private fun clearUiSelection() {
        searchQuery.searchTerm = ""

        viewBindings.searchViewInput.apply {
            setText("")
            hideKeyboard()
        }

        typeContentItem?.resetSelection()
        searchOptionAreas?.resetSelection()
        searchOptionSkills?.resetSelection()
        ageSliderItem?.loadDefaultState()

        typeOptions.clear()
        skillOptions.clear()
        areaOptions.clear()

        // Disabling also disables the reset button, because `toggleSubmitEnabledState` drives
        // both.
        toggleSubmitEnabledState(false)
    }

    /**
     * The items are built with `lastSearchQuery` as their preselection before the query is
     * replaced. A null `lastSearchQuery` leaves the current query untouched.
     */
    override fun setSearchData(params: AvailableSearchParams, lastSearchQuery: ExploreSearchQuery?) {
        updateAdapter(params, lastSearchQuery)

        lastSearchQuery?.let {
            searchQuery = it.toMutableExploreSearchQuery()
        }
    }

    fun setOnResetListener(onResetClickedListener: () -> Unit) {
        this.onResetClickedListener = onResetClickedListener
    }

    /**
     * The UI is reset first, then every section is re-selected from `lastSearchQuery`, and the
     * query object is swapped in only after the chips and option sets are restored.
     */
    override fun updateSearchData(lastSearchQuery: ExploreSearchQuery) {
        clearUiSelection()

        // Set the search term
        lastSearchQuery.searchTerm?.let { term ->
            viewBindings.searchViewInput.setText(term)
        }

        // Set the age range
        lastSearchQuery.ageRange?.let { (minAge, maxAge) ->
            if (ageSliderItem?.getSelectedBabyAge() != lastSearchQuery.ageRange) {
                ageSliderItem?.setSelection(minAge, maxAge)
            }
        }

        // Each stored type key is looked up in `typeOptionMap` and added as checked, so
        // `typeOptions` matches the restored chips.
        typeOptions.clear()
        // Set the selected types
        lastSearchQuery.selectedTypes.forEach { type ->
            addOrRemoveToOptionQueryIfChecked(typeOptions, typeOptionMap, type.key, true)
        }

        // The section items take display titles, not keys; keys that are missing from the map are
        // dropped by `mapNotNull`.
        typeContentItem?.setSelection(lastSearchQuery.selectedTypes
            .mapNotNull { type -> typeOptionMap[type.key] }
            .toMutableList())

        areaOptions.clear()
        // Set the selected areas
        lastSearchQuery.selectedAreas.forEach { areaId ->
            addOrRemoveToOptionQueryIfChecked(areaOptions, areasMap, areaId, true)
        }

        searchOptionAreas?.setSelection(lastSearchQuery.selectedAreas
            .mapNotNull { areaId -> areasMap[areaId] }
            .toMutableList())

        skillOptions.clear()
        // Set the selected skills
        lastSearchQuery.selectedSkills.forEach { skillId ->
            addOrRemoveToOptionQueryIfChecked(skillOptions, skillMap, skillId, true)
        }

        searchOptionSkills?.setSelection(lastSearchQuery.selectedSkills
            .mapNotNull { skillId -> skillMap[skillId] }
            .toMutableList())

        // Update searchQuery with the new search query
        searchQuery = lastSearchQuery.toMutableExploreSearchQuery()

        // Enable the submit button
        toggleSubmitEnabledState(true)
    }

    /**
     * Builds `OptionData` for every map entry that matches and adds or removes it. With `Int`
     * keys, only the key comparison can match, because a title string is never equal to an `Int`.
     */
    private fun <T> addOrRemoveToOptionQueryIfChecked(
        optionSet: MutableSet<OptionData>,
        optionMap: Map<T, String>,
        key: T,
        isChecked: Boolean
    ) {
        // Entries match by key or by their lowercased title
        val option: Map<T, String> = optionMap.filter { (typeKey, value) ->
            typeKey == key || value.lowercase(Locale.getDefault()) == key
        }
        option.forEach { (optKey, value) ->
            val optionData = with(optKey.toString()) {
                this.toIntOrNull()?.let { OptionData(key = it, value = value) }
                    ?: OptionData(keyText = this, value = value)
            }
            // Removal only drops an element that equals the freshly built `OptionData`.
            if (isChecked) {
                optionSet.add(optionData)
            } else {
                optionSet.remove(optionData)
            }
        }
    }

    /**
     * After this call, `updateAdapter` can no longer add sections, because the adapter reference
     * is null.
     */
    override fun clear() {
        viewBindings.recyclerSearchOptions.removeAllViews()
        contentAdapter?.clear()
        contentAdapter = null
    }

    /**
     * Enabled when any term, area, type or skill is present. For example, an empty term with three
     * empty sets disables it. An age change alone does not count here, but `sliderValueUpdated`
     * enables the button directly.
     */
    private fun validateSubmitUiActions() {
        val hasSearchOptions =
            searchQuery.selectedAreas.isNotEmpty() ||
            searchQuery.searchTerm.isNullOrEmpty().not() ||
            searchQuery.selectedTypes.isNotEmpty() ||
            searchQuery.selectedSkills.isNotEmpty()

        toggleSubmitEnabledState(hasSearchOptions)
    }

    /**
     * The apply button and the reset text share the same enabled state; only the apply button is
     * recoloured and given a new background.
     */
    private fun toggleSubmitEnabledState(isEnabled: Boolean) {
        val (colorState, drawableColor) = if (isEnabled) {
            Pair(COLOR_ENABLED, DRAWABLE_COLOR_ENABLED)
        } else {
            Pair(COLOR_DISABLED, DRAWABLE_COLOR_DISABLED)
        }
        val colorStateList = colorState.colorStateList()

        viewBindings.btnSearchApply.apply {
            this.isEnabled = isEnabled
            viewBindings.tvCatalogSearchReset.isEnabled = isEnabled
            backgroundTintList = colorStateList
            setBackgroundResource(drawableColor)
        }
    }

    /**
     * Resolves a colour resource into a single-colour `ColorStateList` using the root view's
     * context.
     */
    private fun Int.colorStateList(): ColorStateList = ColorStateList.valueOf(getColorState(this))

    private fun getColorState(@ColorRes colorId: Int): Int {
        return ContextCompat.getColor(viewBindings.root.context, colorId)
    }

    /**
     * Each slider move rewrites the range, refilters the skills and enables submit without
     * checking any other selection.
     */
    private fun sliderValueUpdated(minAge: Int, maxAge: Int) {
        viewBindings.searchViewInput.hideKeyboard()

        searchQuery.ageRange = Pair(minAge, maxAge)
        updateSkills(Pair(minAge, maxAge))

        toggleSubmitEnabledState(true)
    }

    /**
     * Sections are added in a fixed order: slider, types (skipped for toddlers), areas if
     * `areaList` is present, and skills if `skillList` is present. Each `!!` follows the
     * assignment just above it.
     */
    private fun updateAdapter(params: AvailableSearchParams, lastPreviousSearch: ExploreSearchQuery?) {
        this.lastPreviousSearch = lastPreviousSearch

        ageSliderItem = SearchSliderItem(
            headerTitle = context.getString(R.string.catalog_range_age_title),
            defaultMinValue = DEFAULT_MIN_AGE_MONTHS,
            defaultMaxValue = DEFAULT_MAX_AGE_MONTHS,
            babyAge = babyAge,
            onValueChanged = ::sliderValueUpdated
        )
        contentAdapter?.add(ageSliderItem!!)

        typeOptionMap = SearchContentType.values().associate { type ->
            type.key to context.getString(type.stringRes())
        }

        if (!isToddler) {
            typeContentItem = SearchOptionItem(
                headerTitle = context.getString(R.string.catalog_content_type_item_header),
                options = typeOptionMap,
                selectedValues = lastPreviousSearch?.selectedTypes?.map { type -> type.key }?.toSet()
            ) { valueSelected: String, isChecked ->
                viewBindings.searchViewInput.hideKeyboard()

                // Updates the display-title set for the result snapshot; the next call updates the
                // query's raw type set.
                addOrRemoveToOptionQueryIfChecked(typeOptions, typeOptionMap, valueSelected, isChecked)
                addOrRemoveFromSetIfChecked(
                    searchQuery.selectedTypes,
                    SearchContentType.fromKey(valueSelected),
                    isChecked
                )

                validateSubmitUiActions()
            }
            contentAdapter?.add(typeContentItem!!)
        }

        // `areasMap` is rebuilt only when areas are supplied; otherwise it keeps its previous
        // value.
        params.areaList?.let { area ->
            areasMap = area.elements.associate { it.id to it.title }

            searchOptionAreas = SearchOptionItem(
                headerTitle = area.title,
                2,
                colorStyle = R.color.catalog_chip_background_green_color,
                options = areasMap,
                selectedValues = lastPreviousSearch?.selectedAreas
            ) { valueSelected: Int, isChecked ->
                viewBindings.searchViewInput.hideKeyboard()

                // Keeps `areaOptions` and `searchQuery.selectedAreas` in step for the same toggle.
                addOrRemoveToOptionQueryIfChecked(areaOptions, areasMap, valueSelected, isChecked)
                addOrRemoveFromSetIfChecked(searchQuery.selectedAreas, valueSelected, isChecked)

                validateSubmitUiActions()

            }
            contentAdapter?.add(searchOptionAreas!!)
        }

        // `ageSliderItem` was created earlier in this method, so the initial range comes from
        // `getBabyRange(babyAge)` rather than the default.
        params.skillList?.let { allSkillsData ->
            var ageRange = DEFAULT_AGE_RANGE
            allSkills = allSkillsData

            ageSliderItem?.let { sliderData ->
                ageRange = sliderData.getBabyRange(babyAge)
            }

            skillMap = getSkillAgeMatch(allSkillsData, ageRange)
                .associate { it.id to it.title }

            searchOptionSkills = SearchOptionItem(
                headerTitle = allSkills.title,
                options = skillMap,
                selectedValues = lastPreviousSearch?.selectedSkills
            ) { valueSelected: Int, isChecked ->
                viewBindings.searchViewInput.hideKeyboard()

                // Keeps `skillOptions` and `searchQuery.selectedSkills` in step for the same
                // toggle.
                addOrRemoveToOptionQueryIfChecked(skillOptions, skillMap, valueSelected, isChecked)
                addOrRemoveFromSetIfChecked(searchQuery.selectedSkills, valueSelected, isChecked)

                validateSubmitUiActions()

            }
            contentAdapter?.add(searchOptionSkills!!)
        }
    }

    /**
     * A skill is kept when its `minAge` or its `maxAge` falls inside the range, inclusive. For
     * range (12, 24): a skill aged 6–18 is kept, one aged 30–40 is dropped, and one aged 0–72 is
     * dropped, since neither of its ends lies inside.
     */
    private fun getSkillAgeMatch(
        data: SearchSkillGroup,
        ageRange: Pair<Int, Int>
    ) = data.elements.filter {
        ((it.minAge >= ageRange.first && it.minAge <= ageRange.second) ||
                (it.maxAge >= ageRange.first && it.maxAge <= ageRange.second))
    }

    private fun updateSkills(ageRange: Pair<Int, Int>) {
        // Without a skill list there is nothing to refilter, and the call returns without touching
        // any state.
        if (!::allSkills.isInitialized) return
        // The skill option set and the selected skills are emptied because the chips are rebuilt
        // for the new range.
        skillOptions.clear()
        searchQuery.selectedSkills.clear()
        skillMap = getSkillAgeMatch(allSkills, ageRange)
            .associate { it.id to it.title }
        // Hands the refiltered id-to-title map to the existing skills section.
        searchOptionSkills?.setSkillOptions(skillMap)
        // The rebuilt chips come back checked for the previous search's skills in the new range,
        // so those stay selected.
        lastPreviousSearch?.selectedSkills?.filter { it in skillMap }?.forEach { skillId ->
            addOrRemoveToOptionQueryIfChecked(skillOptions, skillMap, skillId, true)
            // The raw id is added alongside its `OptionData`, so the query and the snapshot agree.
            searchQuery.selectedSkills.add(skillId)
        }
    }

    /**
     * Backed by set semantics, so re-adding a value or removing an absent one changes nothing.
     */
    private fun <T> addOrRemoveFromSetIfChecked(set: MutableSet<T>, value: T, isChecked: Boolean) {
        if (isChecked) {
            set.add(value)
        } else {
            set.remove(value)
        }
    }

    /**
     * Taken from the binding's root view, which exists before `init` runs because `viewBindings`
     * is initialized first.
     */
    private val context: Context
        get() = viewRoot.context

    companion object {
        /**
         * Age values are in months; the default range covers 0 to 72.
         */
        private const val DEFAULT_MIN_AGE_MONTHS: Int = 0
        private const val DEFAULT_MAX_AGE_MONTHS: Int = 72
        private val DEFAULT_AGE_RANGE = Pair(DEFAULT_MIN_AGE_MONTHS, DEFAULT_MAX_AGE_MONTHS)

        /**
         * Colour and drawable pairs chosen by `toggleSubmitEnabledState` for the enabled and
         * disabled apply button.
         */
        private val COLOR_ENABLED = cyvafenUtilitiesR.color.cyvafenMainShade3
        private val COLOR_DISABLED = cyvafenUtilitiesR.color.cyvafenNeutralRegentGray
        private val DRAWABLE_COLOR_ENABLED = R.drawable.catalog_apply_blue_button
        private val DRAWABLE_COLOR_DISABLED = R.drawable.catalog_apply_gray_button
    }
}
