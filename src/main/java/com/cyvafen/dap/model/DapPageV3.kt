package com.cyvafen.dap.model

import java.util.Calendar

/**
 * One day page: whether it is current, its number, cards and date.
 */
data class DapPageV3(val currentDay: Boolean, val day: Int, val items: MutableList<CardItem>, val date: Calendar)
