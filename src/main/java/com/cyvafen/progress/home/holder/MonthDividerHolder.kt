/*
 * Shows a month divider label. It uses the singular month string only when month is 1 and the
 * plural one otherwise, so both 0 and 6 read as plural.
 */
package com.cyvafen.progress.home.holder

import androidx.recyclerview.widget.RecyclerView
import com.cyvafen.progress.R
import com.cyvafen.progress.databinding.ItemProgressMonthDividerBinding
import com.cyvafen.progress.home.model.ProgressHomeItem

internal class MonthDividerHolder(private val binding: ItemProgressMonthDividerBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bindData(section: ProgressHomeItem.MonthDivider) = with(binding) {
        val monthFormat = if (section.month == 1) root.context.getString(R.string.ph_month, section.month.toString())
        else root.context.getString(R.string.ph_months, section.month.toString())
        tvIpsdMonthDivider.text = monthFormat
    }
}
