/*
 * Renders a filter section as a title above a chip group, one chip per option entry, keyed by a
 * generic id and labelled by its text. Chips exist only after bind stores the binding and context,
 * so setOptions, setSelection and resetSelection do nothing before the first bind. Each chip is
 * tagged with its label for lookup. Its background comes from colorStyle, which validateType may
 * overwrite per chip for area options.
 */
package com.cyvafen.catalog.explore.search.holder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import com.google.android.material.chip.Chip
import com.cyvafen.catalog.R
import com.cyvafen.catalog.databinding.CatalogItemFilterOptionBinding
import com.cyvafen.model.common.CyvafenArea
import com.xwray.groupie.viewbinding.BindableItem

/**
 * view holder for the filter item
 * Shows a title and one chip per option; chip selection changes are reported through
 * [onOptionSelected]
 *
 * **/

typealias OnSearchOptionSelected <T> = ((id: T, isSelected: Boolean) -> Unit)

class SearchOptionItem<T>(
    private val headerTitle: String,
    private val optionType: Int = 1,
    private var options: Map<T, String>,
    private val selectedValues: Set<T>? = null,
    private var colorStyle: Int = R.color.catalog_chip_background_blue_color,
    private val onOptionSelected: OnSearchOptionSelected<T>,
) : BindableItem<CatalogItemFilterOptionBinding>() {

    private lateinit var context: Context
    private lateinit var filterBinding: CatalogItemFilterOptionBinding

    override fun getLayout(): Int = R.layout.catalog_item_filter_option

    override fun initializeViewBinding(view: View): CatalogItemFilterOptionBinding {
        return CatalogItemFilterOptionBinding.bind(view)
    }

    // Every bind rebuilds the chips from the current options.
    override fun bind(binding: CatalogItemFilterOptionBinding, position: Int) {
        this.context = binding.root.context
        this.filterBinding = binding
        filterBinding.tvTitle.text = headerTitle
        setOptions(options)
    }

    // Chips are found by tag, which getChip sets to the label, so selectedOptions must hold labels
    // rather than ids. Labels with no chip are skipped because findViewWithTag returns null.
    fun setSelection(selectedOptions: List<String>) {
        if (::filterBinding.isInitialized) {
            filterBinding.cgGroup.clearCheck()
            selectedOptions.map {
                val chip = filterBinding.cgGroup.findViewWithTag<Chip>(it)
                chip?.let { it.isChecked = selectedOptions.contains(it.text) }
            }
        }
    }

    // Stores the new map and redraws at once if bound; otherwise the map is drawn on the next
    // bind.
    fun setSkillOptions(skillMap: Map<Int, String>) {
        options = skillMap as Map<T, String>
        setOptions(skillMap)
    }

    fun resetSelection() {
        if (::filterBinding.isInitialized) {
            filterBinding.cgGroup.clearCheck()
        }
    }

    private fun setOptions(optionsData: Map<T, String>) {
        if (!::filterBinding.isInitialized) {
            return
        }
        // Removing first keeps repeated calls from stacking duplicate chips.
        filterBinding.cgGroup.removeAllViews()
        optionsData.entries.forEach { entry ->
            val chip = getChip(entry.key, entry.value)
            // With selectedValues null or empty, chips keep the check state from the inflated
            // layout. Otherwise a chip is checked exactly when its id is in the set: ids {1, 3}
            // over options 1, 2, 3 check the first and third.
            selectedValues?.let { selected ->
                if (selected.isNotEmpty()) {
                    chip.isChecked = selected.contains(entry.key)
                }
            }
            filterBinding.cgGroup.addView(chip)
        }
    }

    private fun getChip(id: T, text: String): Chip {
        val chip = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.catalog_item_filter_chip_option, filterBinding.cgGroup, false) as Chip
        // This must run before the background is set below, because for area options it changes
        // the colorStyle read there.
        validateType(optionType, id)
        chip.apply {
            tag = text
            chipBackgroundColor = AppCompatResources.getColorStateList(context, colorStyle)
            setText(text)
            setOnCheckedChangeListener { viewButton, isChecked ->
                if (viewButton.isPressed) {
                    onOptionSelected(id, isChecked)
                }
            }
        }
        return chip
    }

    // Area options (type 2) take the chip color of their area
    private fun validateType(i: Int, id: T) {
        // Only optionType 2 treats ids as Int area ids. An id matching none of the five listed
        // areas leaves colorStyle as the previous chip or the constructor set it.
        if (i == 2) {
            val cyvafenArea = CyvafenArea.fromId(id as Int)
            when (cyvafenArea) {
                CyvafenArea.PHYSICAL -> {
                    colorStyle = R.color.catalog_chip_background_blue_color
                }
                CyvafenArea.HEALTH -> {
                    colorStyle = R.color.catalog_chip_background_red_color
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
                else -> {}
            }
        }
    }

    companion object
}
