package com.cyvafen.dap.model

import com.cyvafen.model.dap.indaps.InDap

/**
 * In-dap card with a message id, built with no plan item or day.
 */
class InDapCardItem constructor(
        type: String,
        val id: Int,
        val inDap: InDap
) : CardItem(type, null, null)
