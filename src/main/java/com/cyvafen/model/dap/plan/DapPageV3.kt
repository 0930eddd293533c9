/*
 * Bundles one day's cards with its day number, date and current-day flag.
 */
package com.cyvafen.model.dap.plan

import java.util.Calendar

data class DapPageV3(
    val currentDay: Boolean,
    val day: Int,
    val items: List<CardItem>,
    val date: Calendar
)
