/*
 * Shows a date header in the history list. bind parses the date string with the pattern dd MM yyyy
 * in the given language. It then formats the result with the string resource named by
 * TrackConstants.HEADER_ITEM_FORMAT. getId and isSameAs both key on the date text, and isSameAs
 * matches two headers exactly when their date strings are equal.
 */
package com.cyvafen.babytracker.trackerhome.item

import android.view.View
import com.cyvafen.babytracker.R
import com.cyvafen.babytracker.TrackConstants
import com.cyvafen.babytracker.databinding.ItemHistoricalDateHeaderBinding
import com.cyvafen.utilities.convertToDate
import com.cyvafen.utilities.formatAppLanguageTo
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem

class ItemHistoricalDateHeader(
    private val date: String,
    private val language: String
) : BindableItem<ItemHistoricalDateHeaderBinding>() {

    override fun getId(): Long = date.hashCode().toLong()

    override fun isSameAs(other: Item<*>): Boolean {
        return other is ItemHistoricalDateHeader && other.date == date
    }

    override fun bind(viewBinding: ItemHistoricalDateHeaderBinding, position: Int) {
        val formatString = viewBinding.root.context.getString(TrackConstants.HEADER_ITEM_FORMAT)

        // date must follow the day, month, year pattern separated by spaces, and formatting uses
        // the same language as parsing.
        viewBinding.tvDate.text = convertToDate(date, "dd MM yyyy", language).formatAppLanguageTo(
            format = formatString, language = language
        )
    }

    override fun getLayout(): Int = R.layout.item_historical_date_header

    override fun initializeViewBinding(view: View): ItemHistoricalDateHeaderBinding {
        return ItemHistoricalDateHeaderBinding.bind(view)
    }
}
