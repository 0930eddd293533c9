/*
 * Shows a ranged age slider as a Groupie list item, with a header title and a live range label.
 * bind() removes any listener, sets the title, seeds the thumbs and then attaches the listener
 * again, so the seeding happens with no listener set. The thumbs come from the last committed
 * selection, or else from a window around babyAge. While a thumb is dragged only the label
 * changes. When the change ends, the label updates, onValueChanged gets the whole-number bounds,
 * and the pair is stored for the next bind. Before the first bind, the public accessors return
 * early or return 0 to 72.
 */
package com.cyvafen.catalog.explore.search.holder

import android.content.Context
import android.view.View
import com.github.guilhe.views.SeekBarRangedView
import com.cyvafen.catalog.R
import com.cyvafen.catalog.databinding.CatalogItemSliderBinding
import com.xwray.groupie.viewbinding.BindableItem

class SearchSliderItem(
    private val headerTitle: String,
    private val defaultMinValue: Int,
    private val defaultMaxValue: Int,
    private val babyAge: Int,
    private val onValueChanged: (Int, Int) -> Unit,
) : BindableItem<CatalogItemSliderBinding>() {

    /**
     * Current window bounds. getBabyRange and setInitialAgeData write them, and loadDefaultState
     * reads them back.
     */
    private var minBabyAge: Int = 0
    private var maxBabyAge: Int = 72
    /**
     * Negative values mean nothing has been committed yet, so setInitialAgeData falls back to
     * getBabyRange.
     */
    private var selectedBabyAge: Pair<Int, Int> = (-1 to -1)
    private lateinit var sliderBinding: CatalogItemSliderBinding
    private lateinit var context: Context

    companion object {}

    /**
     * Every instance reports the same id.
     */
    override fun getId() = 99L

    override fun bind(binding: CatalogItemSliderBinding, position: Int) {
        context = binding.root.context
        sliderBinding = binding
        // The listener comes off before setInitialAgeData moves the thumbs, and addListener puts
        // it back afterwards.
        removeListener()

        sliderBinding.tvCatalogSliderHeaderTitle.text = headerTitle
        setInitialAgeData()

        addListener()
    }

    fun getSelectedBabyAge(): Pair<Int, Int> = selectedBabyAge

    // Range of three months around the given age; the upper bound only grows up to an age of 45.
    fun getBabyRange(age: Int): Pair<Int, Int> {
        // Examples: age 10 gives 7 to 13, age 2 gives defaultMinValue to 5, and age 50 gives 47 to
        // 50.
        minBabyAge = if (age >= 3) age - 3 else defaultMinValue
        maxBabyAge =
            if (age <= 45) age + 3 else age
        return minBabyAge to maxBabyAge
    }

    override fun getLayout() = R.layout.catalog_item_slider

    override fun initializeViewBinding(view: View): CatalogItemSliderBinding {
        return CatalogItemSliderBinding.bind(view)
    }

    fun getInitialBabyAge(): Pair<Int, Int> {
        // Before the first bind there is no slider to read, so a fixed 0 to 72 is returned.
        if (!this::sliderBinding.isInitialized) return (0 to 72)

        val minValue = sliderBinding.sliderCatalogAges.selectedMinValue.toInt()
        val maxValue = sliderBinding.sliderCatalogAges.selectedMaxValue.toInt()
        return (minValue to maxValue)
    }

    fun setSelection(minValue: Int, maxValue: Int) {
        if (!this::sliderBinding.isInitialized) return
        sliderBinding.sliderCatalogAges.setSelectedMinValue(minValue.toFloat(), true)
        sliderBinding.sliderCatalogAges.setSelectedMaxValue(maxValue.toFloat(), true)
    }

    fun loadDefaultState() {
        if (!this::sliderBinding.isInitialized) return
        sliderBinding.sliderCatalogAges.minValue = defaultMinValue.toFloat()
        sliderBinding.sliderCatalogAges.maxValue = defaultMaxValue.toFloat()
        // Resets the track to the default bounds. The thumbs go back to the last computed window,
        // and selectedBabyAge is left unchanged.
        sliderBinding.sliderCatalogAges.setSelectedMinValue(minBabyAge.toFloat())
        sliderBinding.sliderCatalogAges.setSelectedMaxValue(maxBabyAge.toFloat())
    }

    private fun updateHeader(minValue: Int, maxValue: Int) {
        // The format string receives two ints: the lower bound, then the upper bound.
        val formatRange = context.getString(R.string.catalog_range_age_months_value)
        sliderBinding.tvCatalogSliderHeaderAges.text =
            String.format(formatRange, minValue, maxValue)
    }

    private fun removeListener() {
        sliderBinding.sliderCatalogAges.setOnSeekBarRangedChangeListener(null)
    }

    private fun addListener() {
        sliderBinding.sliderCatalogAges.setOnSeekBarRangedChangeListener(object :
            SeekBarRangedView.OnSeekBarRangedChangeListener {
            override fun onChanged(
                seekBarRangedView: SeekBarRangedView,
                minValue: Float,
                maxValue: Float,
            ) {
                // Runs when a change ends. It updates the label, notifies the caller and then
                // stores the pair.
                updateHeader(minValue.toInt(), maxValue.toInt())
                onValueChanged.invoke(minValue.toInt(), maxValue.toInt())
                keepLastSelectedBabyValues(minValue, maxValue)
            }

            override fun onChanging(
                seekBarRangedView: SeekBarRangedView,
                minValue: Float,
                maxValue: Float,
            ) {
                // Only the label follows a drag in progress. The caller and the stored selection
                // are not touched.
                updateHeader(minValue.toInt(), maxValue.toInt())
            }
        })
    }

    private fun keepLastSelectedBabyValues(minValue: Float, maxValue: Float) {
        // Float bounds are truncated, so 12.7 becomes 12.
        selectedBabyAge = minValue.toInt() to maxValue.toInt()
    }

    private fun setInitialAgeData() {
        // If either bound is non-negative, the stored selection counts as committed.
        if (selectedBabyAge.first >= 0 || selectedBabyAge.second >= 0) {
            minBabyAge = selectedBabyAge.first
            maxBabyAge = selectedBabyAge.second
        } else {
            // The returned pair is ignored. The call only fills minBabyAge and maxBabyAge.
            getBabyRange(babyAge)
        }

        sliderBinding.sliderCatalogAges.selectedMinValue = minBabyAge.toFloat()
        sliderBinding.sliderCatalogAges.selectedMaxValue = maxBabyAge.toFloat()
        updateHeader(minBabyAge, maxBabyAge)
    }
}
