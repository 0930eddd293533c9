/*
 * Renders a list header whose spinner filters tracks by category, as a Groupie item bound through
 * view binding. Binding builds an ArrayAdapter from the filter_options string array, colors the
 * dropdown rows through getColorByTypeId, and attaches touch and selection listeners. The two
 * listeners share the spinnerTouched flag. A touch sets it, and the next selection with a non-null
 * view clears it and sends OnFilterTracks with the category from getCategoryByPosition. Selections
 * made without a touch only recolor the card, the spinner tint and the selected text.
 */
package com.cyvafen.babytracker.trackerhome.item

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.cyvafen.babytracker.R
import com.cyvafen.babytracker.databinding.ItemHistoricalFilterHeaderBinding
import com.cyvafen.babytracker.trackerhome.TrackHomeUiAction
import com.cyvafen.utilitiesandroid.babytracker.BabyTrackOption
import com.xwray.groupie.viewbinding.BindableItem

class ItemHistoricalFilterHeader(
    private val uiActionListener: (TrackHomeUiAction) -> Unit,
) : BindableItem<ItemHistoricalFilterHeaderBinding>() {

    /**
     * Set by a touch on the spinner and cleared once a selection has been reported, so selections
     * the spinner makes without a touch are never sent as filter actions.
     */
    private var spinnerTouched = false

    override fun bind(viewBinding: ItemHistoricalFilterHeaderBinding, position: Int) {
        viewBinding.root.context.let { context ->
            setupSpinner(context, viewBinding.spFilter, viewBinding.cardSpinner)
        }
    }

    /**
     * Runs on every bind, replacing the adapter and both listeners and moving the selection back
     * to the first option.
     */
    private fun setupSpinner(context: Context, spinner: Spinner, cardView: CardView) {
        // Array to get options for Spinner
        val spinnerList: Array<out String> = context.resources.getStringArray(SPINNER_LIST_RES)
        // Object to set adapter with custom colors
        val adapter = object : ArrayAdapter<String>(
            context,
            android.R.layout.simple_spinner_item,
            spinnerList
        ) {
            // Colors each dropdown row's text by passing the row position to getColorByTypeId;
            // positions with no matching type id get DEFAULT_COLOR.
            override fun getDropDownView(
                position: Int,
                convertView: View?,
                parent: ViewGroup
            ): View {
                val view = super.getDropDownView(position, convertView, parent) as TextView
                if (position == 0) {
                    view.setTextColor(getColorByTypeId(context, position))
                } else {
                    view.setTextColor(getColorByTypeId(context, position))
                }
                return view
            }
        }
        // Touch listener so the selection listener only reports user-driven changes
        spinner.setOnTouchListener { _, _ ->
            spinnerTouched = true
            // Returning false leaves the touch unconsumed, so the spinner still handles it and
            // opens its dropdown.
            false
        }
        // Set adapter to spinner
        adapter.setDropDownViewResource(android.R.layout.select_dialog_item)
        spinner.adapter = adapter
        // The selection is set without animation, before the selection listener is attached.
        spinner.setSelection(0, false)
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // With a null view nothing is recolored or reported, and spinnerTouched stays set
                // for the next selection.
                if (view != null) {
                    when (position) {
                        // Position 0 gives the unfiltered look: white card and text background,
                        // gray spinner tint and default blue text.
                        0 -> {
                            cardView.setCardBackgroundColor(ContextCompat.getColor(context, WHITE_COLOR))
                            if (view is TextView) {
                                view.setBackgroundColor(
                                    ContextCompat.getColor(
                                        context,
                                        WHITE_COLOR
                                    )
                                )
                                spinner.background.setTint(ContextCompat.getColor(context, ARROW_GRAY))
                                view.setTextColor(ContextCompat.getColor(context, DEFAULT_COLOR))
                            }
                        }
                        else -> {
                            // Any other position tints the spinner white and fills the card and
                            // selected view with that position's color from getColorByTypeId, with
                            // white text.
                            spinner.background.setTint(ContextCompat.getColor(context, WHITE_COLOR))
                            cardView.setCardBackgroundColor(
                                getColorByTypeId(context, position)
                            )
                            if (view is TextView) {
                                view.setBackgroundColor(
                                    getColorByTypeId(
                                        context,
                                        position
                                    )
                                )
                                view.setTextColor(ContextCompat.getColor(context, WHITE_COLOR))
                            }
                        }
                    }
                    // The flag is cleared before invoking, so one touch reports at most one
                    // selection.
                    if (spinnerTouched) {
                        spinnerTouched = false
                        uiActionListener.invoke(
                            TrackHomeUiAction.OnFilterTracks(
                                categoryId = getCategoryByPosition(
                                    position
                                )
                            )
                        )
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                return
            }
        }
        // Set default color
        val textView = spinner.getChildAt(0)
        if (textView != null && textView is TextView) {
            textView.setTextColor(ContextCompat.getColor(context, DEFAULT_COLOR))
        }
    }

    /**
     * Maps a spinner position to the category id sent with OnFilterTracks; for example, position 2
     * gives Feed's typeId, and position 0 or any position above 4 gives 0.
     */
    internal fun getCategoryByPosition(position: Int): Int = when (position) {
        1 -> BabyTrackOption.Sleep.typeId
        2 -> BabyTrackOption.Feed.typeId
        3 -> BabyTrackOption.Growth.typeId
        4 -> BabyTrackOption.Note.typeId
        else -> 0
    }

    /**
     * Unknown type ids fall back to DEFAULT_COLOR. For example, 0 gives newCyvafenBlue.
     */
    internal fun getColorByTypeId(context: Context, typeId: Int): Int {
        // Option colors are color resource ids, resolved to color ints against the given context.
        val colorTrack = when (typeId) {
            BabyTrackOption.Sleep.typeId -> BabyTrackOption.Sleep.color
            BabyTrackOption.Feed.typeId -> BabyTrackOption.Feed.color
            BabyTrackOption.Growth.typeId -> BabyTrackOption.Growth.color
            BabyTrackOption.Note.typeId -> BabyTrackOption.Note.color
            else -> null
        }
        return colorTrack?.let { ContextCompat.getColor(context, it) }
            ?: ContextCompat.getColor(context, DEFAULT_COLOR)
    }

    override fun getLayout(): Int = R.layout.item_historical_filter_header

    override fun initializeViewBinding(view: View): ItemHistoricalFilterHeaderBinding = ItemHistoricalFilterHeaderBinding.bind(view)

    /**
     * Resource ids of the filter option array and of the colors used for text, card background and
     * spinner tint.
     */
    companion object {
        private val SPINNER_LIST_RES = R.array.filter_options
        internal val DEFAULT_COLOR = com.cyvafen.utilitiesandroid.R.color.newCyvafenBlue
        internal val WHITE_COLOR = com.cyvafen.utilitiesandroid.R.color.cyvafenWhite
        internal val ARROW_GRAY = com.cyvafen.utilitiesandroid.R.color.shuttle_gray
    }


}
