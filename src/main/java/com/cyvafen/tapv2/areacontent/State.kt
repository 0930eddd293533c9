/*
 * Holds the area content screen state, which starts out loading, with no items, for the physical
 * area.
 */
package com.cyvafen.tapv2.areacontent

import com.cyvafen.dto.plan.Content
import com.cyvafen.model.common.CyvafenArea

data class State(
    val areaId: Int = CyvafenArea.PHYSICAL.id,
    val isLoading: Boolean = true,
    val items: List<Content> = emptyList(),
)
