/*
 * Base card row: a type string, an optional plan item and optional day.
 */
package com.cyvafen.dap.model

import com.cyvafen.model.dap.currentplan.Item

open class CardItem constructor(
        val type: String,
        val item: Item?,
        val currentDay: CurrentDay? = null
)
